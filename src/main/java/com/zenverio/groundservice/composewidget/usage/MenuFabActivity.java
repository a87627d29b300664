/*
 * Shows a MenuFab with the filled Add icon in the bottom-end corner of a full-size Box. The
 * constructor fills the item list once. onCreate installs a content lambda that emits the Box node
 * by hand (create or reuse it, then set measure policy, composition locals, key hash and
 * modifier), calls MenuFab inside it and closes the node. MenuFab reads the items through
 * getMenuItems and uses the shared MenuItemClick instance, which shows the tapped item's label as
 * a toast.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.activity.compose.ComponentActivityKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import base.BaseComposeActivity;

import kotlin.jvm.internal.Lambda;

import composables.MenuFabLambdas;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import menufab.MenuFabItem;
import menufab.MenuFabKt;

import kotlin.Unit;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;

public final class MenuFabActivity extends BaseComposeActivity {

    /**
     * Two entries added by the constructor; passed to MenuFab on each composition.
     */
    private final ArrayList<MenuFabItem> menuItems;

    public MenuFabActivity() {
        this.menuItems = new ArrayList();
        ArrayList $this$apply = this.menuItems;
        // The mask 60 = 4 + 8 + 16 + 32 marks the four 0L arguments, in positions three to six, as
        // defaulted, so MenuFabItem's own defaults replace those zeros; only the lambda and the
        // label are really given.
        $this$apply.add(new MenuFabItem(MenuFabLambdas.INSTANCE.getMenuLambda1(), "\u5220\u9664", 0L, 0L, 0L, 0L, 60, null));
        $this$apply.add(new MenuFabItem(MenuFabLambdas.INSTANCE.getMenuLambda2(), "\u66f4\u65b0", 0L, 0L, 0L, 0L, 60, null));
    }

    /**
     * Returns the live list, not a copy; the content lambda reads the items through it.
     */
    public static final ArrayList<MenuFabItem> getMenuItems(MenuFabActivity activity) {
        return activity.menuItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(Composer $composer, int $changed) {
                // If the masked flags equal 2 and the composer is skipping, the previous Box and
                // MenuFab are kept as they are.
                if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-972513962, $changed, -1, "com.zenverio.groundservice.composewidget.usage.MenuFabActivity.onCreate.<anonymous> (MenuFabActivity.kt:63)");
                    }

                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f);
                    MenuFabActivity $this$setContent = MenuFabActivity.this;
                    MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap materialized = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier($composer, fillModifier);
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 factory = nodeFactory.getConstructor();
                    // A composer whose applier is not an Applier is reported through
                    // invalidApplier before any node work starts.
                    if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        ComposablesKt.invalidApplier();
                    }

                    $composer.startReusableNode();
                    // On first composition a new layout node is created from the factory; later
                    // the existing node is reused, so the setters below update it in place.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }

                    Composer $this$this_run = $composer;
                    JavaCompose.set($this$this_run, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
                    JavaCompose.set($this$this_run, materialized, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 function2 = nodeFactory.getSetCompositeKeyHash();
                    // The key hash is applied only when inserting or when it differs from the
                    // remembered copy, and that copy is updated to the last applied value.
                    if ($this$this_run.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$this_run.rememberedValue(), currentCompositeKeyHash)) {
                        $this$this_run.updateRememberedValue(currentCompositeKeyHash);
                        $this$this_run.apply(currentCompositeKeyHash, function2);
                    }

                    JavaCompose.set($this$this_run, modifier, nodeFactory.getSetModifier());
                    androidx.compose.foundation.layout.BoxScope $this$MenuFabActivity_u24lambda_u240_u24lambda_u239_u24lambda_u237 = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The trailing 120 = 8 + 16 + 32 + 64 marks the null, 0L, 0L and false
                    // arguments in positions four to seven as defaulted; the icon, the items, the
                    // bottom-end-aligned modifier and the click handler are given.
                    MenuFabKt.MenuFab(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE), MenuFabActivity.getMenuItems($this$setContent), JavaCompose.padding($this$MenuFabActivity_u24lambda_u240_u24lambda_u239_u24lambda_u237.align(companion, androidx.compose.ui.Alignment.Companion.getBottomEnd()), 0.0f, 0.0f, 0.0f, 30), null, 0L, 0L, false, MenuItemClick.instance, $composer, 12582976, 120);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    $composer.endNode();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }

                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // -972513962 matches the key given to androidx.compose.runtime.ComposerKt.Q in invoke.
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-972513962, true, new ScreenContent()));
    }
}
