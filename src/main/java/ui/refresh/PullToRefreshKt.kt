package ui.refresh

import app.refreshlayout.PullToRefreshContent
import com.zenverio.groundservice.composewidget.R
import compose.util.toComposeColor
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import refreshstyle.RefreshConfigStore
import refreshstyle.RefreshModifierState

/**
 * The default indicator uses the color and icon parameters. A custom indicator leaves them unused.
 * refreshModifierState is read only by the effect below.
 */
@Composable
fun PullToRefreshLayout(
    // layout params
    modifier: Modifier = Modifier,
    refreshLayoutState: RefreshLayoutState,
    // indicator view params
    backgroundColor: Long = toComposeColor(R.color.refresh_default),
    indicatorColor: Long = toComposeColor(R.color.refresh_default),
    spinnerColor: Long = toComposeColor(R.color.refresh_default),
    shadowColor: Long = toComposeColor(R.color.refresh_default),
    indicatorIconId: Int = R.drawable.ic_pull_refresh_indicator,
    arrowIconId: Int = R.drawable.ic_pull_refresh_arrow,
    refreshModifierState: RefreshModifierState = RefreshModifierState.ZH,
    // indicator view(area)
    indicator: @Composable RefreshLayoutState.() -> Unit = {
        PullToRefreshContent(
            //  refresh layout state
            state = this,
            // indicator view params
            backgroundColor = backgroundColor,
            indicatorColor = indicatorColor,
            spinnerColor = spinnerColor,
            shadowColor = shadowColor,
            indicatorIconId = indicatorIconId,
            arrowIconId = arrowIconId,
        )
    },
    // refresh content
    content: @Composable () -> Unit,
) {
    // 刷新布局
    RefreshableContent(
        state = refreshLayoutState,
        modifier = modifier,
        indicator = indicator,
        content = content
    )

    // 样式变化时同步全局刷新配置
    LaunchedEffect(refreshModifierState) {
        // Keyed on refreshModifierState, so the global config is written on first composition and
        // again only when the style changes, not on every recomposition.
        RefreshConfigStore.setConfig(refreshModifierState.toWidgetConfig())
    }
}
