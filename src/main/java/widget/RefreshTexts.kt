/*
 * Holds the refresh header and footer strings as Compose state, starting in Chinese; only
 * setEnglish changes them, and each write recomposes whatever reads them.
 */
package widget

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Texts of the refresh header and footer in the current language; Controller.update switches them, and what shows them recomposes. */
object RefreshTexts {
    var stopText by mutableStateOf("下拉刷新"); private set
    var pullText by mutableStateOf("下拉刷新"); private set
    var releaseText by mutableStateOf("释放立即刷新"); private set
    var refreshingText by mutableStateOf("正在刷新..."); private set
    var updateTimeLabel by mutableStateOf("最后更新:"); private set
    var loadMoreText by mutableStateOf("上拉加载更多"); private set
    var releaseLoadText by mutableStateOf("释放立即加载"); private set
    var loadingText by mutableStateOf("正在加载..."); private set

    /**
     * Every text is rewritten on each call, so calling with false restores the initial values.
     */
    fun setEnglish(english: Boolean) {
        stopText = if (english) "Pull down to refresh" else "下拉刷新"
        // The pull text is copied from the stop text, so the two stay equal.
        pullText = stopText
        releaseText = if (english) "Release to refresh" else "释放立即刷新"
        refreshingText = if (english) "Refreshing..." else "正在刷新..."
        updateTimeLabel = if (english) "Last updated:" else "最后更新:"
        loadMoreText = if (english) "Pull up to load more" else "上拉加载更多"
        releaseLoadText = if (english) "Release to load" else "释放立即加载"
        loadingText = if (english) "Loading..." else "正在加载..."
    }
}
