package app.compose.singletons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import callback.Callback
import app.home.HomeViewModel
import app.util.LanguageTheme
import app.util.CommonExtKt
import app.util.PainterExtensionKt
import app.util.toLocale
import coil.compose.AsyncImage
import com.elmefen.R
import com.elmefen.model.AirportMsgItemBO
import com.elmefen.model.FlightMsgItemBO
import compose.util.DividerLine
import compose.util.HtmlText
import compose.util.HtmlWebView
import compose.util.dimenToDp
import compose.util.dimenToSp
import compose.util.formatMessageText
import compose.util.toComposeColor
import compose.widget.HorizontalSpacer
import compose.widget.VerticalSpacer
import ui.refresh.RefreshState
import ui.refresh.VerticalRefreshableLayout
import ui.refresh.RefreshLayoutStateKt.rememberRefreshLayoutState

/**机场消息*/
@Composable
private fun AirportMsgList() {
    val viewModel: HomeViewModel = viewModel()
    val page = remember { mutableIntStateOf(1) }
    val reloadFlag = remember { mutableStateOf(false) } // 用于刷新数据
    val refreshing = remember { mutableStateOf(false) }

    val source = remember { mutableStateListOf<AirportMsgItemBO>() }
    val refreshState = rememberRefreshLayoutState({
        // Page and reload flag change together in one callback, so the effect restarts once, with
        // page 1, even when page was higher.
        page.intValue = 1
        // Resetting this turns pull-to-refresh off again until a later page comes back empty. It
        // also starts as false, so refresh is off at first.
        refreshing.value = false
        reloadFlag.value = !reloadFlag.value
    }, currentComposer, 0)
    // Load-more only bumps the page. The fetch itself is done by the effect keyed on page.
    val loadMoreState = rememberRefreshLayoutState({ page.intValue++ }, currentComposer, 0)


    // The effect restarts when the page number or the reload flag changes. Pull-to-refresh flips
    // reloadFlag so a reload still runs when page is already 1, because setting page to 1 again
    // would leave that key unchanged.
    LaunchedEffect(page.intValue, reloadFlag.value) {
        viewModel.loadAirportMessages(page.intValue, object : Callback {
            override fun onResult(result: Any) {
                super.onResult(result)
                val newList = result as List<AirportMsgItemBO>
                // Page 1 replaces the whole list, so a refresh discards every page loaded before
                // it. Later pages append. Each branch stops only the indicator that began the
                // request.
                if (page.intValue == 1) {
                    source.clear()
                    source.addAll(newList)
                    refreshState.setState(RefreshState.Stop)
                } else {
                    // An empty later page appends nothing and sets refreshing to true, which turns
                    // on pull-to-refresh through refreshEnable. Page keeps the number that came
                    // back empty.
                    if (newList.isNotEmpty()) source.addAll(newList) else refreshing.value = true
                    loadMoreState.setState(RefreshState.Stop)
                }
            }
        })
    }


    VerticalRefreshableLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        topRefreshLayoutState = refreshState,
        bottomRefreshLayoutState = loadMoreState,
        refreshModifierState = LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 0).language.toLocale(),
        topEnabled = refreshing.value,
        bottomEnabled = source.isNotEmpty(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = R.dimen.k.dimenToDp()),
            verticalArrangement = Arrangement.spacedBy(R.dimen.k.dimenToDp())
        ) {
            // leading item, so the list starts with one spacing gap
            item { }
            // Items are keyed by id, and LazyColumn requires unique keys, so an id repeated across
            // pages throws.
            items(source, key = { it.id }) { bo ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(R.dimen.g0.dimenToDp()),
                    colors = CardDefaults.cardColors(containerColor = R.color.G.toComposeColor()),
                    elevation = CardDefaults.cardElevation(defaultElevation = R.dimen.a.dimenToDp()),
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(R.dimen.e.dimenToDp())) {
                        Row(verticalAlignment = Alignment.CenterVertically,) {
                            AsyncImage(
                                model = bo.icon,
                                contentDescription = "",
                                modifier = Modifier.size(R.dimen.y.dimenToDp()).clip(CircleShape),
                                placeholder = PainterExtensionKt.defaultAvatarIcon(currentComposer, 0),
                                error = PainterExtensionKt.placeholderErrorIcon(currentComposer, 0),
                                contentScale = ContentScale.Crop,
                            )
                            HorizontalSpacer(R.dimen.g0.dimenToDp())
                            // Weight gives the title the remaining width, so the time stays at the
                            // right edge even for long titles.
                            Text(
                                text = formatMessageText(bo.title),
                                modifier = Modifier.weight(1f),
                                fontSize = R.dimen.i.dimenToSp(),
                                fontWeight = FontWeight.SemiBold,
                                color = R.color.a.toComposeColor(),
                            )
                            HorizontalSpacer(R.dimen.V.dimenToDp())
                            Text(
                                text = bo.time,
                                fontSize = R.dimen.e.dimenToSp(),
                                fontWeight = FontWeight.Normal,
                                color = R.color.q.toComposeColor(),
                            )
                        }
                        VerticalSpacer(R.dimen.e.dimenToDp())
                        // 消息内容
                        if (!bo.msg.contains("img src=") && !bo.msg.contains("http")) {
                            val context = LocalContext.current
                            HtmlText(
                                HtmlCompat.fromHtml(bo.msg, HtmlCompat.FROM_HTML_MODE_COMPACT),
                                Modifier.animateContentSize(),
                                CommonExtKt.getColorRes(R.color.b, context),
                                CommonExtKt.getDimenPixelSize(R.dimen.h, context).toFloat(),
                                1000,
                            )
                        } else {
                            HtmlWebView(bo.msg, Modifier.animateContentSize())
                        }
                    }
                }
            }
        }
    }

}


/**航班消息*/
@Composable
private fun FlightMsgList() {
    val viewModel: HomeViewModel = viewModel()

    val page = remember { mutableIntStateOf(1) }
    val reloadFlag = remember { mutableStateOf(false) } // 用于刷新数据
    val refreshing = remember { mutableStateOf(false) }
    val source = remember { mutableStateListOf<FlightMsgItemBO>() }
    val refreshState = rememberRefreshLayoutState({
        page.intValue = 1
        refreshing.value = false
        reloadFlag.value = !reloadFlag.value
    }, currentComposer, 0)
    val loadMoreState = rememberRefreshLayoutState({ page.intValue++ }, currentComposer, 0)

    // Same paging and refresh rules as AirportMsgList, loaded through loadOpinions.
    LaunchedEffect(page.intValue, reloadFlag.value,) {
        viewModel.loadFlightMessages(page.intValue, object : Callback {
            override fun onResult(result: Any) {
                super.onResult(result)
                val newList = result as List<FlightMsgItemBO>
                if (page.intValue == 1) {
                    source.clear()
                    source.addAll(newList)
                    refreshState.setState(RefreshState.Stop)
                } else {
                    if (newList.isNotEmpty()) source.addAll(newList) else refreshing.value = true
                    loadMoreState.setState(RefreshState.Stop)
                }
            }
        })
    }


    VerticalRefreshableLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        topRefreshLayoutState = refreshState,
        bottomRefreshLayoutState = loadMoreState,
        refreshModifierState = LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 0).language.toLocale(),
        topEnabled = refreshing.value,
        bottomEnabled = source.isNotEmpty(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = R.dimen.k.dimenToDp()),
            verticalArrangement = Arrangement.spacedBy(R.dimen.k.dimenToDp())
        ) {
            // leading item, so the list starts with one spacing gap
            item { }
            items(source, key = { it.id }) { bo ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(R.dimen.g0.dimenToDp()),
                    colors = CardDefaults.cardColors(containerColor = R.color.G.toComposeColor()),
                    elevation = CardDefaults.cardElevation(defaultElevation = R.dimen.a.dimenToDp()),
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(R.dimen.e.dimenToDp())) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = PainterExtensionKt.defaultAvatarIcon(currentComposer, 0),
                                contentDescription = "",
                                modifier = Modifier.size(R.dimen.y.dimenToDp()).clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                            HorizontalSpacer(R.dimen.g0.dimenToDp())
                            Text(
                                text = "航班消息",
                                fontSize = R.dimen.i.dimenToSp(),
                                fontWeight = FontWeight.SemiBold,
                                color = R.color.a.toComposeColor(),
                            )
                            // Takes up the free width to push the time to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = bo.getTime(),
                                fontSize = R.dimen.e.dimenToSp(),
                                fontWeight = FontWeight.Normal,
                                color = R.color.q.toComposeColor(),
                            )
                        }
                        VerticalSpacer(R.dimen.e.dimenToDp())
                        Text(
                            text = bo.msgContent,
                            fontSize = R.dimen.i.dimenToSp(),
                            fontWeight = FontWeight.Normal,
                            color = R.color.b.toComposeColor(),
                        )
                    }

                }
            }
        }
    }


}

/**= TabRow 自定义 TAB */
@Composable
fun MyTab(index: Int) {
    // Tab order here fixes the meaning of selectedIndex below: 0 is flight messages, 1 is airport
    // messages.
    val tabs = listOf(LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 0).flightMsgTitle, LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 0).airportNoticeTitle,)
    // Remembered without a key, so a later change to index after the first composition does not
    // move the selection.
    val selectedIndex = remember { mutableIntStateOf(index) }

    Row(
        modifier = Modifier.fillMaxWidth()
            .background(color = R.color.G.toComposeColor())
            .padding(top = R.dimen.b.dimenToDp()),
    ) {
        tabs.forEachIndexed { idx, title ->
            val isSelected = selectedIndex.intValue == idx
            // Remembered inside the loop, so each tab keeps its own last-click time, and a tap on
            // the other tab is never held back by this one.
            val lastClickTime = remember { mutableLongStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Column(
                modifier = Modifier.weight(1f).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                ) {
                    // ignore taps that come within 500 ms of the last accepted one
                    val currentTimeMillis = System.currentTimeMillis()
                    // The first tap always passes because lastClickTime starts at 0. Example: last
                    // accepted at 10,000 ms, a tap at 10,400 is ignored and one at 10,500 is
                    // accepted.
                    if (currentTimeMillis - 500 >= lastClickTime.longValue) {
                        selectedIndex.intValue = idx
                        lastClickTime.longValue = currentTimeMillis
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //文字
                Text(
                    text = title,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    color = animateColorAsState(
                        targetValue = if (isSelected) R.color.H.toComposeColor() else
                            R.color.e.toComposeColor(),
                        label = "",
                    ).value,
                    fontSize = R.dimen.k.dimenToSp(),
                )

                VerticalSpacer(R.dimen.g0.dimenToDp())

                // The unselected bar keeps its size but is transparent, so the title above does
                // not shift when the selection changes.
                Box(
                    modifier = Modifier.size(R.dimen.y.dimenToDp(), R.dimen.O.dimenToDp())
                        .background(
                        color =
                            if (isSelected) R.color.H.toComposeColor() else Color.Transparent,
                        shape = CircleShape,
                    )
                )

            }

        }

    }

    DividerLine(R.color.a.toComposeColor().copy(alpha = 0.1f))

    // Only the selected list stays in composition. Switching tabs drops the other list's
    // remembered pages and items, so it starts again from page 1 when shown.
    when (selectedIndex.intValue) {
        0 -> FlightMsgList()
        1 -> AirportMsgList()
    }

}
