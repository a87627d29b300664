/*
 * Shows three pull-to-refresh demos stacked in one column, each 200 dp tall, plus a button that
 * flips a shared language setting. Two demos use the custom PullToRefreshLayout and
 * VerticalRefreshableLayout. Their refresh callbacks wait 2000 ms on GlobalScope, then set the
 * RefreshLayoutState they receive to RefreshState.Stop. The third demo uses Material3
 * PullToRefreshBox with a remembered boolean that its callback sets true and a coroutine clears
 * after the same delay. The custom layouts read language.value during composition, so each button
 * press recomposes them with the other RefreshModifierState.
 */
package com.zenverio.groundservice.composewidget.usage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import base.BaseComposeActivity
import compose.widget.VerticalSpacer as Spacer
import config.RefreshModifierState
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.refresh.PullToRefreshLayout
import ui.refresh.RefreshState
import ui.refresh.RefreshLayoutState
import ui.refresh.RefreshLayoutStateKt.rememberRefreshLayoutState
import ui.refresh.VerticalRefreshableLayout

class RefreshActivity : BaseComposeActivity() {

    /**
     * Held on the activity as Compose state rather than remembered, so it lasts as long as this
     * activity instance; it starts at ZH and the button alternates it with EN.
     */
    private val language: MutableState<RefreshModifierState> = mutableStateOf(RefreshModifierState.ZH)

    @OptIn(DelicateCoroutinesApi::class)
    @Composable
    private fun PullRefreshPage() {
        // The refresh callback receives the layout's state as its argument and casts it to
        // RefreshLayoutState before calling setState; Stop is set 2000 ms after the callback runs,
        // which is how long the simulated refresh lasts.
        PullToRefreshLayout(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            refreshLayoutState = rememberRefreshLayoutState({
                GlobalScope.launch {
                    delay(2000)
                    (it as RefreshLayoutState).setState(RefreshState.Stop)
                }
            }, currentComposer, 0),
            refreshModifierState = language.value,
            content = {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    items(10){
                        Text("DATA")
                    }
                }
            }
        )
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalMaterial3Api::class)
    @Composable
    private fun PullToRefreshBoxPage() {
        // remember keeps the flag across recompositions of this page; without it, mutableStateOf
        // would start again at false on every recomposition.
        val isRefreshing = remember { mutableStateOf(false) }
        // PullToRefreshBox shows its indicator from isRefreshing alone, so onRefresh must set the
        // flag true itself, and the launched coroutine must set it back to false for the indicator
        // to clear.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                GlobalScope.launch {
                    delay(2000)
                    isRefreshing.value = false
                }
            },
            modifier = Modifier.fillMaxWidth().height(200.dp),
            content = {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    items(10){
                        Text("DATA")
                    }
                }
            }
        )
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Composable
    fun PullToRefreshAndLoadMore() {
        // Top and bottom each get their own RefreshLayoutState built from the same 2000 ms
        // callback, so each edge's refresh is stopped by its own state; bottomIndicatorEnabled is
        // false for this layout.
        VerticalRefreshableLayout(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            topRefreshLayoutState = rememberRefreshLayoutState({
                GlobalScope.launch {
                    delay(2000)
                    (it as RefreshLayoutState).setState(RefreshState.Stop)
                }
            }, currentComposer, 0),
            bottomRefreshLayoutState = rememberRefreshLayoutState({
                GlobalScope.launch {
                    delay(2000)
                    (it as RefreshLayoutState).setState(RefreshState.Stop)
                }
            }, currentComposer, 0),
            refreshModifierState = language.value,
            bottomIndicatorEnabled = false,
            content = {
                LazyColumn(
                    Modifier.fillMaxWidth().background(Color.Magenta),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // 100 rows overflow the 200 dp height, so the list can be scrolled to both its
                    // top and bottom edges.
                    items(100){
                        Text("Data")
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column {
                PullRefreshPage()
                Spacer(20.dp)
                PullToRefreshBoxPage()
                Spacer(20.dp)
                PullToRefreshAndLoadMore()
                Spacer(20.dp)
                // Any value other than ZH, EN included, goes back to ZH, so repeated presses
                // alternate between the two.
                Button(onClick = {
                    if (language.value == RefreshModifierState.ZH) {
                        language.value = RefreshModifierState.EN
                    } else {
                        language.value = RefreshModifierState.ZH
                    }
                }, content = { Text("切换语言",) } )
            }
        }
    }
}
