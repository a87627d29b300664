/*
 * Shows a full-screen scrolling column of buttons, one for each label and activity-class pair held
 * in entries, and opens the matching activity when one is tapped. onCreate sets Compose content
 * whose LazyColumn runs LazyColumnContent as its builder. That builder reads the list through
 * getEntries and emits one EntryItemsContent row per index. Each row's button runs
 * EntryClickAction when clicked.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function2;

import androidx.activity.compose.ComponentActivityKt;
import android.os.Bundle;

import base.BaseComposeActivity;

import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ComposeTestEntryActivity extends BaseComposeActivity {

    /**
     * Pairs of label string and KClass, built once in the constructor. Their order is the
     * on-screen order, because rows index straight into this list.
     */
    private final List entries;

    public ComposeTestEntryActivity() {
        // Eight pairs, and every second element is a KClass, which EntryClickAction casts back
        // when a row is tapped.
        this.entries = CollectionsKt.listOf(new kotlin.Pair[]{TuplesKt.to("", Reflection.getOrCreateKotlinClass(BannerActivity.class)), TuplesKt.to("ViewPager功能", Reflection.getOrCreateKotlinClass(ComposePagerActivity.class)), TuplesKt.to("FlowLayout功能", Reflection.getOrCreateKotlinClass(FlowLayoutActivity.class)), TuplesKt.to("", Reflection.getOrCreateKotlinClass(MenuFabActivity.class)), TuplesKt.to("", Reflection.getOrCreateKotlinClass(SlideMenuActivity.class)), TuplesKt.to("", Reflection.getOrCreateKotlinClass(ImageViewerActivity.class)), TuplesKt.to("", Reflection.getOrCreateKotlinClass(DateSelectorActivity.class)), TuplesKt.to("", Reflection.getOrCreateKotlinClass(RefreshActivity.class))});
    }

    // Gives the list content access to the private entries.
    public static final List getEntries(ComposeTestEntryActivity activity) {
        // Returns the field itself rather than a copy, so the item count and every row read the
        // same list.
        return activity.entries;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class Content extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            Content() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                // Skips the body when the flags masked with 11 equal 2 and the composer allows
                // skipping. The first composition cannot skip, so the column is built then.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1829954748, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposeTestEntryActivity.onCreate.<anonymous> (ComposeTestEntryActivity.kt:34)");
                }
                // The column fills the screen. Its items come from LazyColumnContent, which gets
                // this activity so it can reach entries and open activities.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, null, false, null, null, null, false, new LazyColumnContent(ComposeTestEntryActivity.this), composer, 6, 254);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1829954748, true, new Content()));
    }
}
