/*
 * Stacks two refreshable containers so one layout handles both pull-down refresh and pull-up
 * loading. The outer container is driven by topRefreshLayoutState and shows topContent. Its
 * content is the inner container, which is driven by bottomRefreshLayoutState, shows bottomContent
 * and wraps the caller's content. The default slots draw the stock header and footer from the
 * color and drawable parameters. After composition, an effect sends refreshModifierState's code to
 * Controller.
 */
package ui.refresh

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenverio.groundservice.composewidget.R
import compose.util.toComposeColor
import app.refreshlayout.PullToRefreshContentKt
import app.refreshfooter.RefreshFooterContent
import config.Controller
import config.RefreshModifierState
import refresh.model.RefreshAlignment

/**
 * 带下拉刷新和上滑加载的布局容器。
 *
 * @param modifier          传递给外层可刷新内容区域的 [Modifier]。
 * @param topRefreshLayoutState 顶部（下拉）刷新状态。
 * @param bottomRefreshLayoutState 底部（上滑加载）刷新状态。
 * @param topContentColor   默认顶部内容使用的颜色，默认 refresh_default。
 * @param topIndicatorColor 默认顶部与底部内容使用的颜色，默认 refresh_default。
 * @param bottomContentColor 默认顶部内容使用的颜色，默认 refresh_default。
 * @param bottomIndicatorColor 默认顶部内容使用的颜色，默认 refresh_default。
 * @param footerColor       默认底部内容使用的颜色，默认 refresh_default。
 * @param topDrawable       默认顶部内容的图标，默认 ic_arrow_transform7。
 * @param bottomDrawable    默认顶部内容的第二个图标，默认 ic_arrow_transform8。
 * @param footerDrawable    默认底部内容的图标，默认 ic_arrow_transform8。
 * @param refreshModifierState 变化时同步给 [Controller] 的状态。
 * @param topContent        顶部刷新内容插槽，接收当前 [RefreshLayoutState]。
 * @param bottomIndicatorEnabled 传递给默认底部内容的开关。
 * @param bottomContent     底部加载内容插槽，接收当前 [RefreshLayoutState]。
 * @param topEnabled        外层（顶部）刷新容器的开关。
 * @param bottomEnabled     内层（底部）刷新容器的开关。
 * @param content           主体内容，位于底部刷新容器内部。
 */
@Composable
fun VerticalRefreshableLayout(
    modifier: Modifier = Modifier,
    topRefreshLayoutState: RefreshLayoutState,
    bottomRefreshLayoutState: RefreshLayoutState,
    topContentColor: Color = R.color.refresh_default.toComposeColor(),
    topIndicatorColor: Color = R.color.refresh_default.toComposeColor(),
    bottomContentColor: Color = R.color.refresh_default.toComposeColor(),
    bottomIndicatorColor: Color = R.color.refresh_default.toComposeColor(),
    footerColor: Color = R.color.refresh_default.toComposeColor(),
    topDrawable: Int = R.drawable.ic_arrow_transform7,
    bottomDrawable: Int = R.drawable.ic_arrow_transform8,
    footerDrawable: Int = R.drawable.ic_arrow_transform8,
    refreshModifierState: RefreshModifierState = RefreshModifierState.ZH,
    topContent: @Composable (RefreshLayoutState) -> Unit = {
        PullToRefreshContentKt.PullToRefreshContent(
            it,
            topContentColor.value.toLong(),
            topIndicatorColor.value.toLong(),
            bottomContentColor.value.toLong(),
            bottomIndicatorColor.value.toLong(),
            topDrawable,
            bottomDrawable, currentComposer, 0,
        )
    },
    bottomIndicatorEnabled: Boolean = false,
    bottomContent: @Composable (RefreshLayoutState) -> Unit = {
        RefreshFooterContent(
            refreshLayoutState = it,
            bottomIndicatorEnabled = bottomIndicatorEnabled,
            contentColor = topIndicatorColor,
            footerColor = footerColor,
            footerDrawable = footerDrawable
        )
    },
    topEnabled: Boolean = true,
    bottomEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The outer container takes the caller's modifier and topEnabled, and its content lambda holds
    // the whole inner container. So the top header sits around both the bottom footer and the main
    // content, and switching off topEnabled leaves bottom loading under bottomEnabled alone.
    RefreshableContent(
        refreshableContent = topContent,
        refreshLayoutState = topRefreshLayoutState,
        modifier = modifier,
        enabled = topEnabled,
    ) {
        // Using fillMaxSize makes the inner container take all the space the outer one gives it.
        // RefreshAlignment.Bottom places its refresh wrapper at the bottom edge, and it reads its
        // own state object passed in as bottomRefreshLayoutState.
        RefreshableContent(
            refreshableContent = bottomContent,
            refreshLayoutState = bottomRefreshLayoutState,
            modifier = Modifier.fillMaxSize(),
            wrapperAlignment = RefreshAlignment.Bottom,
            enabled = bottomEnabled,
            content = content,
        )
    }
    // The effect is keyed on refreshModifierState, so it runs on first composition and again only
    // when a different value arrives. A recomposition with an equal value does not call Controller
    // again.
    LaunchedEffect(refreshModifierState) {
        // Only the state's code is passed on. Because the parameter defaults to ZH, that code is
        // sent on first composition even when the caller never sets the parameter.
        Controller.update(refreshModifierState.code)
    }
}
