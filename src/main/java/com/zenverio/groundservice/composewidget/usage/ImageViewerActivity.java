/*
 * Shows one image viewer filling the screen on a black rectangle. onCreate sets a Content lambda
 * that calls ImagePreview. ImagePreview emits a Box layout node by hand and places ImageViewer
 * inside it as its only child, passing the imageUrl field. ImagePreview compares the activity
 * instance to decide whether it can skip, and it registers a restart lambda so it can be
 * recomposed on its own.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import androidx.compose.ui.layout.MeasurePolicy;

import base.BaseComposeActivity;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import imageviewer.ImageViewerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;

public final class ImageViewerActivity extends BaseComposeActivity {
    /**
     * The source handed to ImageViewer on every composition. It is a final constant, so it gives
     * no reason to recompose.
     */
    private final String imageUrl = "";

    /**
     * Composable body. changed carries the caller's flags, and bit 1 forces a run.
     */
    private final void ImagePreview(Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(-596172049);
        int dirty;
        // If the caller did not report the activity's state, the composer compares this instance:
        // 4 when it changed, 2 when not.
        if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: called from Content with 0 on a later pass, an unchanged activity gives dirty
        // 2, and 2 & 11 == 2, so the body skips if skipping is allowed. A restart passes bit 1,
        // which breaks the match and forces the run.
        if ((dirty & 11) != 2 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-596172049, dirty, -1, "com.zenverio.groundservice.composewidget.usage.ImageViewerActivity.ImagePreview (ImageViewerActivity.kt:30)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Box measure policy with the content anchored at the top-start corner.
            androidx.compose.ui.Alignment contentAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            // The key hash and composition locals are captured before the node opens and are
            // written into it below.
            int hash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            // The Box itself gets an empty modifier; only the child fills the screen.
            Modifier materialized = ComposedModifierKt.materializeModifier(startedComposer, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.getConstructor();
            if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Opens the Box node. It is created while inserting and reused otherwise, and
            // everything emitted until endNode becomes its child.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(factory);
            } else {
                startedComposer.useNode();
            }
            Composer updater = startedComposer;
            JavaCompose.set(updater, measurePolicy, node.getSetMeasurePolicy());
            JavaCompose.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setHash = node.getSetCompositeKeyHash();
            // The hash is written when the node is new or differs from the remembered hash. It is
            // then remembered, so a pass with the same hash skips the write.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(hash))) {
                updater.updateRememberedValue(Integer.valueOf(hash));
                updater.apply(Integer.valueOf(hash), setHash);
            }
            JavaCompose.set(updater, materialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The viewer fills the screen over an opaque black (0xFF000000) rectangular
            // background.
            ImageViewerKt.ImageViewer(this.imageUrl, JavaCompose.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f), ColorKt.Color(0xFF000000), RectangleShapeKt.getRectangleShape()), null, null, null, null, true, startedComposer, 1572912, 60);
            // Closes the Box. It must come after ImageViewer so the viewer is its child.
            startedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // When a scope is returned, the restart lambda re-calls ImagePreview with bit 1 set, so
        // the re-run does not skip.
        ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
        if (restartScope != null) {
            final class ImagePreviewRestart extends kotlin.jvm.internal.Lambda implements Function2 {
                ImagePreviewRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int ignoredChanged) {
                    ImageViewerActivity.this.ImagePreview(composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            Function2 function2 = new ImagePreviewRestart();
            restartScope.updateScope(function2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class Content extends kotlin.jvm.internal.Lambda implements Function2 {
            Content() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                // Skips when the masked flags equal 2 and skipping is allowed. Otherwise it calls
                // ImagePreview with 0, leaving the activity comparison to it.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1300892874, changed, -1, "com.zenverio.groundservice.composewidget.usage.ImageViewerActivity.onCreate.<anonymous> (ImageViewerActivity.kt:25)");
                }
                ImagePreview(composer, 0);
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
        // Keyed content lambda; traceEventStart in Content uses the same key.
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1300892874, true, new Content()));
    }
}
