/*
 * Shows two image carousels stacked in a column with equal weight. The top one pages horizontally
 * with its indicator at bottom center, and the bottom one pages vertically with its indicator at
 * center end. Both take their page count from imageUrls and draw each page by indexing that list.
 * onCreate installs BannerScreenContent, which reaches the private horizontalBanner and
 * verticalBanner through static bridges. Each of those composables opens a restart group and works
 * out dirty flags. It then either emits a Box holding a Banner and a BannerIndicator or skips, and
 * finally registers an updater lambda so the runtime can rerun just that method.
 */
package com.zenverio.groundservice.composewidget.usage;

import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.activity.compose.ComponentActivityKt;

import banner.BannerScope;
import banner.BannerState;
import banner.BannerStates;

import base.BaseComposeActivity;

import composables.BannerActivityLambdas;

import kotlin.Unit;

import androidx.compose.foundation.gestures.Orientation;

import app.compose.image.CustomAsyncImageKt;

import indicator.BannerIndicatorKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import pager.PageState;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import banner.BannerKt;

public final class BannerActivity extends BaseComposeActivity {
	/**
	 * Snapshot-backed list, so composables that read its size or entries are recomposed when it
	 * changes. Both banners read it for page count and item images, so its size and the indices a
	 * BannerScope reports must stay in step.
	 */
	private final SnapshotStateList imageUrls;

	public BannerActivity() {
		super();
		// Seeds four image URLs, giving each banner four pages and each indicator four positions.
		this.imageUrls = SnapshotStateKt.mutableStateListOf(new String[]{"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2F66b7ce397068c1f4710cafe4e1827ab5f7565180.jpg&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1665065304&t=c45a94bbac62a3bd502dc53e40afc583", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2Fc0793b2877f09ded49e96e3b3e05781d4f1e2e9e.jpg&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1665065303&t=86940ecb5bf20d1c90b5fb1c1f0afb06", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2F79c593c97cb1aef62160a7c6165ea3ecdc60f064.jpg&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1665065301&t=0d840bcfe779bcac4ea65db6d257c417", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2F2726b76584c11dc75449024ad6105893be1edd0f.jpg&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1665065300&t=7afae3a8eccb498fb37d54ff54d2016b"});
	}

	/**
	 * Static accessor so the item lambdas, which live in separate classes, can read the private
	 * list.
	 */
	public static final SnapshotStateList getImageUrls(BannerActivity activity) {
		return activity.imageUrls;
	}

	/**
	 * Static bridge used by BannerScreenContent to reach the private composable; the arguments
	 * pass straight through.
	 */
	public static final void drawHorizontalBanner(BannerActivity activity, Modifier modifier, Composer composer, int changed) {
		activity.horizontalBanner(modifier, composer, changed);
	}

	public static final void drawVerticalBanner(BannerActivity activity, Modifier modifier, Composer composer, int changed) {
		activity.verticalBanner(modifier, composer, changed);
	}

	/**
	 * Horizontal banner filling the given modifier's area, with a page indicator overlaid along
	 * the bottom edge; the modifier comes from the caller's column and carries its weight.
	 */
	private final void horizontalBanner(final Modifier modifier, Composer composer, int changed) {
		int dirty;
		// The restart group opened here must be closed by endRestartGroup on both the emit and the
		// skip paths, or the composer's group stack goes out of balance.
		Composer restartComposer = composer.startRestartGroup(1701699917);
		// Bits 14 hold the modifier's change state; when the caller left them zero, the composer
		// is asked and sets 4 for changed or 2 for unchanged.
		if ((changed & 14) == 0) {
			dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
		} else {
			dirty = changed;
		}
		// Bits 112 do the same for this activity, with 32 for changed and 16 for unchanged.
		if ((changed & 112) == 0) {
			dirty |= restartComposer.changed(this) ? 32 : 16;
		}
		// Skips only when both inputs are known unchanged and the composer allows it. For example,
		// changed 0 with the same modifier and activity gives dirty 2 | 16 = 18, and 18 & 91 = 18,
		// so the previous output is kept. A changed modifier gives 4 | 16 = 20, and the body runs.
		if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1701699917, dirty, -1, "com.zenverio.groundservice.composewidget.usage.BannerActivity.horizontalBanner (BannerActivity.kt:88)");
			}
			// The remembered banner state survives recomposition and is shared with the Banner,
			// the item lambda and the indicator's start and end states.
			final BannerState pagerState = BannerStates.rememberBannerState(restartComposer, 0);
			Alignment.Companion alignment = Alignment.Companion;
			// Box measure policy with top-start alignment and no propagated minimum constraints;
			// the Banner and the indicator below are its children.
			MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
			int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
			CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
			Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
			ComposeUiNode.Companion node = ComposeUiNode.Companion;
			Function0 nodeConstructor = node.getConstructor();
			if (!(restartComposer.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}
			restartComposer.startReusableNode();
			// On first composition a new layout node is created; on later passes the existing node
			// is reused and only changed properties are written below.
			if (restartComposer.getInserting()) {
				restartComposer.createNode(nodeConstructor);
			} else {
				restartComposer.useNode();
			}
			Composer updater = restartComposer;
			JavaCompose.set(updater, boxPolicy, node.getSetMeasurePolicy());
			JavaCompose.set(updater, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
			Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
			// The composite key hash is written to the node only on insert or when it differs from
			// the remembered one, which avoids redundant node updates.
			if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
				updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
				updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
			}
			JavaCompose.set(updater, materializedModifier, node.getSetModifier());
			BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
			int size = this.imageUrls.size();
			// The page count equals the list size read just above, which keeps every index handed
			// to HorizontalBannerItem inside the list; the item lambda is remembered so its
			// instance persists across recompositions.
			BannerKt.Banner(size, androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), pagerState, Orientation.Horizontal, false, false, 0L, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-965494356, true, new HorizontalBannerItem(pagerState, this), restartComposer, 54), restartComposer, 100863024, 208);
			int count = this.imageUrls.size();
			restartComposer.startReplaceGroup(1325333077);
			Object startValue = restartComposer.rememberedValue();
			Composer.Companion composerCompanion = Composer.Companion;
			// rememberedValue returns the Empty sentinel only when nothing is stored yet, so the
			// start state is taken from pagerState once and the stored object is reused on every
			// later pass.
			if (startValue == composerCompanion.getEmpty()) {
				startValue = pagerState.getStartState();
				restartComposer.updateRememberedValue(startValue);
			}
			PageState startState = (PageState) startValue;
			restartComposer.endReplaceGroup();
			// The same once-only lookup for the end state, in its own replace group so each
			// remembered slot keeps its own position.
			restartComposer.startReplaceGroup(1325335986);
			Object endValue = restartComposer.rememberedValue();
			if (endValue == composerCompanion.getEmpty()) {
				endValue = pagerState.getEndState();
				restartComposer.updateRememberedValue(endValue);
			}
			PageState endState = (PageState) endValue;
			restartComposer.endReplaceGroup();
			BannerActivityLambdas bannerLambdas = BannerActivityLambdas.INSTANCE;
			// The indicator is sized by the same page count and aligned to the Box's bottom center
			// with padding 10. Its orientation is horizontal, so it tracks the top banner's pages.
			BannerIndicatorKt.BannerIndicator(count, startState, endState, bannerLambdas.getBannerLambda3(), bannerLambdas.getBannerLambda4(), JavaCompose.padding(boxScope.align(Modifier.Companion, alignment.getBottomCenter()), (float) 10), 0.0f, Orientation.Horizontal, false, restartComposer, 12611136, 320);
			// Closes the Box node started above; it must pair with startReusableNode.
			restartComposer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Skipped: the composer keeps everything this group emitted last time.
			restartComposer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
		// A null scope means nothing read inside can invalidate this group; otherwise the updater
		// re-invokes this method with the same modifier and flags when the group is invalidated.
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new HorizontalBannerUpdater(this, modifier, changed));
		}
	}

	/**
	 * Vertical counterpart of horizontalBanner with the same group handling and Box layout. Here
	 * pages move vertically, the item lambda gets no banner state, and the indicator sits at
	 * center end.
	 */
	private final void verticalBanner(final Modifier modifier, Composer composer, int changed) {
		int dirty;
		// Uses its own group key, distinct from horizontalBanner's, so the two groups are told
		// apart.
		Composer restartComposer = composer.startRestartGroup(1976331295);
		if ((changed & 14) == 0) {
			dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
		} else {
			dirty = changed;
		}
		if ((changed & 112) == 0) {
			dirty |= restartComposer.changed(this) ? 32 : 16;
		}
		if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1976331295, dirty, -1, "com.zenverio.groundservice.composewidget.usage.BannerActivity.verticalBanner (BannerActivity.kt:55)");
			}
			final BannerState pagerState = BannerStates.rememberBannerState(restartComposer, 0);
			Alignment.Companion alignment = Alignment.Companion;
			MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
			int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
			CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
			Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
			ComposeUiNode.Companion node = ComposeUiNode.Companion;
			Function0 nodeConstructor = node.getConstructor();
			if (!(restartComposer.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}
			restartComposer.startReusableNode();
			if (restartComposer.getInserting()) {
				restartComposer.createNode(nodeConstructor);
			} else {
				restartComposer.useNode();
			}
			Composer updater = restartComposer;
			JavaCompose.set(updater, boxPolicy, node.getSetMeasurePolicy());
			JavaCompose.set(updater, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
			Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
			if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
				updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
				updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
			}
			JavaCompose.set(updater, materializedModifier, node.getSetModifier());
			BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
			int count = this.imageUrls.size();
			// The item content here is VerticalBannerItemContent, which needs only the activity to
			// index imageUrls.
			BannerKt.Banner(count, androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), pagerState, Orientation.Vertical, false, false, 0L, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1624952894, true, new VerticalBannerItemContent(this), restartComposer, 54), restartComposer, 100666416, 240);
			int count2 = this.imageUrls.size();
			restartComposer.startReplaceGroup(441195271);
			Object startValue = restartComposer.rememberedValue();
			Composer.Companion composerCompanion = Composer.Companion;
			if (startValue == composerCompanion.getEmpty()) {
				startValue = pagerState.getStartState();
				restartComposer.updateRememberedValue(startValue);
			}
			PageState startState = (PageState) startValue;
			restartComposer.endReplaceGroup();
			restartComposer.startReplaceGroup(441198180);
			Object endValue = restartComposer.rememberedValue();
			if (endValue == composerCompanion.getEmpty()) {
				endValue = pagerState.getEndState();
				restartComposer.updateRememberedValue(endValue);
			}
			PageState endState = (PageState) endValue;
			restartComposer.endReplaceGroup();
			BannerActivityLambdas bannerActivityLambdas = BannerActivityLambdas.INSTANCE;
			// The indicator uses the first two shared lambdas rather than the third and fourth, is
			// aligned to center end with padding 10 and runs vertically.
			BannerIndicatorKt.BannerIndicator(count2, startState, endState, bannerActivityLambdas.getBannerLambda1(), bannerActivityLambdas.getBannerLambda2(), JavaCompose.padding(boxScope.align(Modifier.Companion, alignment.getCenterEnd()), (float) 10), 0.0f, Orientation.Vertical, false, restartComposer, 12611136, 320);
			restartComposer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			restartComposer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
		if (endRestartGroup != null) {
			// Registers VerticalBannerUpdater so an invalidation reruns only this method.
			endRestartGroup.updateScope(new VerticalBannerUpdater(this, modifier, changed));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs the root composable with no parent composition; the lambda instance holds the
		// activity so its banners can reach imageUrls.
		ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-676049464, true, new BannerScreenContent(this)));
	}

	/**
	 * Root content: a Column that gives the horizontal and the vertical banner equal shares of its
	 * height.
	 */
	static final class BannerScreenContent extends Lambda implements Function2 {
		final BannerActivity bannerActivity;

		BannerScreenContent(BannerActivity activity) {
			super(2);
			this.bannerActivity = activity;
		}

		public final void invoke(Composer composer, int changed) {
			// With no parameters of its own, only the composer's change bits are checked: when
			// they mask to 2 and skipping is allowed, the previous column is kept.
			if ((changed & 11) != 2 || !composer.getSkipping()) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-676049464, changed, -1, "com.zenverio.groundservice.composewidget.usage.BannerActivity.onCreate.<anonymous> (BannerActivity.kt:47)");
				}
				BannerActivity activity = this.bannerActivity;
				Modifier.Companion modifier = Modifier.Companion;
				// Column policy with top arrangement and start alignment, emitted as a node the
				// same way the banners emit their Box.
				MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
				int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
				CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
				Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
				ComposeUiNode.Companion node = ComposeUiNode.Companion;
				Function0 nodeConstructor = node.getConstructor();
				if (!(composer.getApplier() instanceof Applier)) {
					ComposablesKt.invalidApplier();
				}
				composer.startReusableNode();
				if (composer.getInserting()) {
					composer.createNode(nodeConstructor);
				} else {
					composer.useNode();
				}
				Composer updater = composer;
				JavaCompose.set(updater, columnPolicy, node.getSetMeasurePolicy());
				JavaCompose.set(updater, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
				Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
				if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
					updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
					updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
				}
				JavaCompose.set(updater, materializedModifier, node.getSetModifier());
				ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
				// Each banner gets full width and weight 1 with fill true, so the two split the
				// column height equally, and call order puts the horizontal one on top. Passing 0
				// as changed makes each banner ask the composer about its modifier and activity.
				BannerActivity.drawHorizontalBanner(activity, columnScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 1.0f, true), composer, 0);
				BannerActivity.drawVerticalBanner(activity, columnScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 1.0f, true), composer, 0);
				composer.endNode();
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			} else {
				composer.skipToGroupEnd();
			}
		}

		@Override
		public Object invoke(Object obj, Object obj2) {
			invoke((Composer) obj, ((Number) obj2).intValue());
			return Unit.INSTANCE;
		}
	}

	/**
	 * Page content for the vertical banner: draws the image at the page index with crop scaling.
	 */
	static final class VerticalBannerItemContent extends Lambda implements Function3 {
		final BannerActivity bannerActivity;

		VerticalBannerItemContent(BannerActivity activity) {
			super(3);
			this.bannerActivity = activity;
		}

		public final void invoke(BannerScope bannerScope, Composer composer, int changed) {
			int changed2;
			// Fails fast if the banner scope receiver is null.
			Intrinsics.checkNotNullParameter(bannerScope, "$this$Banner");
			if ((changed & 14) == 0) {
				changed2 = changed | (composer.changed(bannerScope) ? 4 : 2);
			} else {
				changed2 = changed;
			}
			// Same skip rule as the banners, with the scope's state in bits 14 as set just above.
			if ((changed2 & 91) != 18 || !composer.getSkipping()) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(1624952894, changed2, -1, "com.zenverio.groundservice.composewidget.usage.BannerActivity.verticalBanner.<anonymous>.<anonymous> (BannerActivity.kt:64)");
				}
				// getIndex must lie between 0 and size - 1, which holds while Banner's page count
				// is the list size; Crop fills the page and trims overflow.
				CustomAsyncImageKt.CustomAsyncImage(BannerActivity.getImageUrls(this.bannerActivity).get(bannerScope.getIndex()), null, null, null, null, null, ContentScale.Companion.getCrop(), composer, 1573248, 58);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			} else {
				composer.skipToGroupEnd();
			}
		}

		@Override
		public Object invoke(Object p1, Object p2, Object p3) {
			invoke((BannerScope) p1, (Composer) p2, ((Number) p3).intValue());
			return Unit.INSTANCE;
		}
	}

	/**
	 * Restart callback for horizontalBanner, capturing the activity, modifier and flags it was
	 * first called with.
	 */
	static final class HorizontalBannerUpdater extends Lambda implements Function2 {
		final BannerActivity bannerActivity;
		final Modifier modifier;
		final int changed;

		HorizontalBannerUpdater(BannerActivity activity, Modifier modifier, int changed) {
			super(2);
			this.bannerActivity = activity;
			this.modifier = modifier;
			this.changed = changed;
		}

		public final void invoke(Composer composer, int force) {
			// ORs in bit 1, the force flag, so the rerun's dirty value is odd and never equals 18
			// under the 91 mask; the body is therefore always re-executed.
			this.bannerActivity.horizontalBanner(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		}

		@Override
		public Object invoke(Object obj, Object obj2) {
			invoke((Composer) obj, ((Number) obj2).intValue());
			return Unit.INSTANCE;
		}
	}

	static final class VerticalBannerUpdater extends Lambda implements Function2 {
		final BannerActivity bannerActivity;
		final Modifier modifier;
		final int changed;

		VerticalBannerUpdater(BannerActivity activity, Modifier modifier, int changed) {
			super(2);
			this.bannerActivity = activity;
			this.modifier = modifier;
			this.changed = changed;
		}

		public final void invoke(Composer composer, int force) {
			// As in the horizontal updater, the force bit makes the rerun redraw the vertical
			// banner.
			this.bannerActivity.verticalBanner(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		}

		@Override
		public Object invoke(Object obj, Object obj2) {
			invoke((Composer) obj, ((Number) obj2).intValue());
			return Unit.INSTANCE;
		}
	}
}
