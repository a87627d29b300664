/*
 * Shows the message centre as a Jetpack Compose screen hosted in a ComposeView. onCreate sets the
 * content to ThemedContent, which wraps ScreenContent in AppTheme.LanguageTheme using the language
 * fixed at construction from AppConstants.regionCode. ScreenContent calls initView, which builds a
 * full-screen column. The column holds a title bar whose back action finishes the activity and a
 * MyTab strip opened at the tab from the "index" extra. initView closes its own restart group, so
 * Compose can rerun it alone, and the static access methods let the nested lambdas reach private
 * members.
 */
package com.elmefen;

import android.os.Bundle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;

import compose.util.ColorExtensionKt;
import compose.util.ComposeBridges;

import com.blankj.utilcode.util.BarUtils;

import app.entry.AppConstants;

import app.compose.singletons.NewMsgActivityKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import titlebar.CommonHeaderViewKt;

import app.util.AppTheme;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.LanguageTheme;

public final class NewMsgActivity extends BaseActivity {


    /**
     * Converted from AppConstants.regionCode once, when the activity is constructed, so a later
     * regionCode change affects only newly created instances.
     */
    private final LanguageTheme.Language messageData;


    /**
     * Lazy because getIntent() is usable only after the activity is attached, which happens after
     * the constructor. The first getIndex call during composition reads the "index" extra,
     * defaulting to 0, and caches it.
     */
    private final Lazy indexLazy;

    public NewMsgActivity() {
        messageData = FlightUtilsKt.toLanguage(AppConstants.regionCode);
        // 读取传入的标签页索引，默认为0
        final class IndexProvider extends Lambda implements Function0 {
            IndexProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return getIntent().getIntExtra("index", 0);
            }
        }
        indexLazy = LazyKt.lazy(new IndexProvider());
    }


    /**
     * Emits one Column layout node by hand. The restart group key 1984490482 identifies this call
     * site, and the group closes after the node so Compose can later rerun just this method.
     */
    private final void initView(Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(1984490482);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1984490482, changed, -1, "com.elmefen.NewMsgActivity.InitView (NewMsgActivity.kt:95)");
        }
        // The column fills the whole screen and paints colour R.color.C behind everything. The
        // measure policy on the next line stacks children from the top, aligned to the start edge.
        Modifier backgroundModifier = ComposeBridges.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorExtensionKt.toComposeColor(R.color.C, startedComposer, 0));
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startedComposer, 0);
        int uniqueKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap currentCompositionLocalMap = startedComposer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(startedComposer, backgroundModifier);
        ComposeUiNode.Companion nodeBuilder = ComposeUiNode.Companion;
        Function0 createNode = nodeBuilder.getConstructor();
        // Fails through invalidApplier before any node is touched when the composer's applier is
        // not of the expected type.
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        // On first composition a new node is created from the constructor. On recomposition the
        // existing node is reused, and only its properties are updated below.
        if (startedComposer.getInserting()) {
            startedComposer.createNode(createNode);
        } else {
            startedComposer.useNode();
        }
        Composer updater = startedComposer;
        ComposeBridges.set(updater, measurePolicy, nodeBuilder.getSetMeasurePolicy());
        ComposeBridges.set(updater, currentCompositionLocalMap, nodeBuilder.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeBuilder.getSetCompositeKeyHash();
        // The composite key hash is written only when inserting or when it differs from the
        // remembered value, which avoids a redundant set on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), uniqueKey)) {
            updater.updateRememberedValue(uniqueKey);
            updater.apply(uniqueKey, setCompositeKeyHash);
        }
        ComposeBridges.set(updater, materializedModifier, nodeBuilder.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void onBack() {
                finish();
            }

            @Override
            public Object invoke() {
                onBack();
                return Unit.INSTANCE;
            }
        }
        // The header takes the localized message-centre title from the current LanguageTheme,
        // colour and dimension resources, and BackAction, which finishes the activity. The mask
        // 160 is 32 + 128, i.e. bits 5 and 7, the positions of the two null arguments, so those
        // take their declared defaults.
        CommonHeaderViewKt.commonTitleView(LanguageTheme.INSTANCE.getLanguageTxt(startedComposer, 6).getMsgCenterTitle(), R.color.a, R.color.G, R.dimen.Q, R.color.f, null, new BackAction(), null, startedComposer, 0, 160);
        // MyTab opens at the tab index read lazily from the intent.
        NewMsgActivityKt.MyTab(getIndex(), startedComposer, 0);
        startedComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this group can be invalidated. Restart then
        // reruns initView with updateChangedFlags(changed | 1), so the rerun is forced rather than
        // skipped.
        ScopeUpdateScope endRestartGroup = startedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int ignored) {
                    NewMsgActivity.this.initView(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }

    /**
     * These static accessors let the nested lambda classes call the private initView and read the
     * private messageData field.
     */
    public static final void access$initView(NewMsgActivity newMsgActivity, Composer composer, int changed) {
        newMsgActivity.initView(composer, changed);
    }

    public static final LanguageTheme.Language access$getMessageData$p(NewMsgActivity newMsgActivity) {
        return newMsgActivity.messageData;
    }

    private final int getIndex() {
        return ((Number) indexLazy.getValue()).intValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);

        // The status bar is coloured with R.color.G, the same colour passed to the header, and
        // light mode gives it dark icons.
        BarUtils.setStatusBarColor(this, CommonExtKt.getColorRes(R.color.G, this), true);

        ComposeView composeView = new ComposeView(this);
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                // changed & 11 keeps the low flag bits; when they equal 2 (nothing changed) and
                // the composer is skipping, the body is skipped. For example, changed 2 skips,
                // while changed 0 gives 0, not 2, and composes.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-222084705, changed, -1, "com.elmefen.NewMsgActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (NewMsgActivity.kt:86)");
                    }
                    NewMsgActivity.access$initView(NewMsgActivity.this, composer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        final class ThemedContent extends Lambda implements Function2 {
            ThemedContent() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(222850202, changed, -1, "com.elmefen.NewMsgActivity.onCreate.<anonymous>.<anonymous> (NewMsgActivity.kt:85)");
                    }

                    // rememberComposableLambda keeps one ScreenContent instance under key
                    // -222084705 across recompositions. LanguageTheme provides messageData to
                    // everything initView draws.
                    AppTheme.LanguageTheme(NewMsgActivity.access$getMessageData$p(NewMsgActivity.this), (Function2) ComposableLambdaKt.rememberComposableLambda(-222084705, true, new ScreenContent(), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // composableLambdaInstance wraps ThemedContent under key 222850202 outside any
        // composition. setContentView then makes the ComposeView the entire window content.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(222850202, true, new ThemedContent()));
        setContentView(composeView);
    }
}
