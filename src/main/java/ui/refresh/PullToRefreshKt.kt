/*
 * Wraps content in a refreshable container whose indicator slot defaults to a styled
 * pull-to-refresh view, and keeps a global controller in step with the chosen style. The layout
 * state is shared by the container and the indicator, which receives it as its lambda receiver.
 * The colour and icon parameters are used only by the default indicator, so passing a custom
 * indicator leaves them unused.
 */
package ui.refresh

import app.refreshlayout.PullToRefreshContentKt
import com.zenverio.groundservice.composewidget.R
import compose.util.ColorExtensionKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import config.Controller
import config.RefreshModifierState

@Composable
fun PullToRefreshLayout(
    // layout params
    modifier: Modifier = Modifier,
    refreshLayoutState: RefreshLayoutState,
    // indicator view params
    backgroundColor: Long = ColorExtensionKt.toComposeColor(R.color.refresh_default, currentComposer, 0),
    indicatorColor: Long = ColorExtensionKt.toComposeColor(R.color.refresh_default, currentComposer, 0),
    spinnerColor: Long = ColorExtensionKt.toComposeColor(R.color.refresh_default, currentComposer, 0),
    shadowColor: Long = ColorExtensionKt.toComposeColor(R.color.refresh_default, currentComposer, 0),
    indicatorIconId: Int = R.drawable.ic_pull_refresh_indicator,
    arrowIconId: Int = R.drawable.ic_pull_refresh_arrow,
    refreshModifierState: RefreshModifierState = RefreshModifierState.ZH,
    // indicator view(area)
    indicator: @Composable RefreshLayoutState.() -> Unit = {
        PullToRefreshContentKt.PullToRefreshContent(
            //  refresh layout state
            this,
            // indicator view params
            backgroundColor,
            indicatorColor,
            spinnerColor,
            shadowColor,
            indicatorIconId,
            arrowIconId, currentComposer, 0,
        )
    },
    // refresh content
    content: @Composable () -> Unit,
) {
    // 刷新布局
    RefreshableContent(
        refreshLayoutState = refreshLayoutState,
        modifier = modifier,
        refreshableContent = indicator,
        content = content
    )

    // 样式变化时同步全局刷新配置
    LaunchedEffect(refreshModifierState) {
        // The effect is keyed on the style, so update runs on first composition and again only
        // when a different value is passed, not on every recomposition.
        Controller.update(refreshModifierState.code)
    }
}
