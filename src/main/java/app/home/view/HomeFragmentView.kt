/*
 * Draws the home screen's picture banner, the customer-service button, the four-tab section and
 * the queue lines shown on its pages. singleton is an unchecked cast that lets the
 * HomeComposableSingletons lambdas be used at their composable types; dot and activeDot cast again
 * on every read and are shared with the flight pages. myTab starts the queue-time and
 * live-situation loads once. For the chosen tab it then filters menuTypes by category into
 * fixed-height grids and pages the queue and live items.
 */
package app.home.view

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.CustomButton
import app.home.HomeViewModel
import app.util.PainterExtensionKt
import banner.Banner
import banner.BannerScope
import banner.rememberBannerState
import coil.compose.AsyncImage
import com.elmefen.R
import com.elmefen.model.DepServiceQueueTimeItemBO
import com.elmefen.model.HomeBannerItemBO
import com.elmefen.model.LiveSituationDetailBO
import com.elmefen.model.MenuType
import com.elmefen.model.MenuTypeItemBO
import com.elmefen.model.MyFlightItemBO
import com.elmefen.model.SecurityWaitTimesItemBO
import compose.util.ComposeViewKt
import compose.widget.HorizontalSpacer
import compose.widget.VerticalSpacer
import indicator.BannerIndicator
import pager.PagerIndicatorScope

// The home screen's banner, followed-flight, service-tab and customer-service sections, built from
// the leftover pieces of HomeFragmentView.kt in this package.

@Suppress("UNCHECKED_CAST")
internal fun <T> singleton(lambda: Any): T = lambda as T

/** An inactive page dot (HomeComposableSingletons lambda1/lambda5). */
internal val dot: @Composable (Int) -> Unit get() = singleton(HomeComposableSingletons.lambda1)

/** The active page dot (lambda2/lambda6). */
internal val activeDot: @Composable PagerIndicatorScope.() -> Unit get() = singleton(HomeComposableSingletons.lambda2)

/**
 * The banner pictures, paged automatically with the dots bottomPadding above the bottom. A tap goes
 * through HomeBannerClick (the banner's click event, then onClick). rounded clips each picture.
 */
@Composable
fun horizontalBanner(list: List<HomeBannerItemBO>, rounded: Boolean = false, onClick: () -> Unit, bottomPadding: Dp) {
    // No pictures means no box: the function returns before any state is remembered.
    if (list.isEmpty()) return
    val state = rememberBannerState()
    // One lastClick serves all pages, so HomeBannerClick objects on different pages share it.
    val lastClick = remember { mutableLongStateOf(0L) }
    Box(modifier = Modifier.fillMaxSize()) {
        Banner(count = list.size, modifier = Modifier.fillMaxSize(), state = state) {
            val banner = list[index]
            // With rounded false the clip uses 0.dp corners, which leaves the picture square.
            val shape = RoundedCornerShape(if (rounded) dimenDp(R.dimen.home_card_radius) else 0.dp)
            // picture is the image model and title its content description. The placeholder shows
            // while loading and on failure, and Crop fills the box, trimming any overflow.
            AsyncImage(
                banner.picture, banner.title,
                Modifier.fillMaxSize().clip(shape).testTag("home_banner_$index").clickable(onClick = HomeBannerClick(500, lastClick, banner, onClick)),
                placeholder = placeholderPainter(), error = placeholderPainter(), contentScale = ContentScale.Crop
            )
        }
        if (list.size > 1) {
            // The dots sit bottom-centred, lifted by bottomPadding and spaced by spacing_small.
            BannerIndicator(
                list.size, state.startState, state.endState, dot, activeDot,
                Modifier.align(Alignment.BottomCenter).padding(bottom = bottomPadding), dimenDp(R.dimen.spacing_small)
            )
        }
    }
}

/** The floating customer-service button; the "need help?" tip beside it hides while the page scrolls. */
@Composable
fun customerService(popupVisible: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.testTag("home_customer_service")) {
        Image(painter(PainterExtensionKt::kefuIcon), strings().serviceTitle, Modifier.size(dimenDp(R.dimen.home_icon_large)))
        // The tip lambda shows only while popupVisible is false, using AnimatedVisibility's
        // default enter and exit animations.
        AnimatedVisibility(visible = !popupVisible, content = singleton<@Composable AnimatedVisibilityScope.() -> Unit>(HomeComposableSingletons.lambda3))
    }
}

/**
 * The departure / arrival / transfer / pickup tabs. Each shows its menu (with or without a followed
 * flight), departure and arrival also the queue times and live situation and their service menu.
 */
@Composable
fun myTab(hasFlights: Boolean) {
    // This is the same HomeViewModel instance as flightInfoRow's when both sit under one
    // ViewModelStoreOwner.
    val vm: HomeViewModel = viewModel()
    val s = strings()
    // The tab index: 0 is departure, 1 arrival, 2 transfer, and anything else pickup, matching the
    // label order given to titleTabs. It uses plain remember, so it resets to departure when myTab
    // leaves composition.
    val selected = remember { mutableIntStateOf(0) }
    val contentHeight = remember { mutableIntStateOf(0) }
    // Keyed on Unit, so both loads start once when myTab enters composition, not on each tab
    // switch.
    LaunchedEffect(Unit) {
        vm.loadDepQueueTime()
        vm.loadLiveSituation()
    }
    @Suppress("UNCHECKED_CAST")
    val menus = (vm.menuTypes.value as List<MenuTypeItemBO>?).orEmpty()
    val live = vm.liveSituation.value as LiveSituationDetailBO?
    VerticalSpacer(dimenDp(R.dimen.home_space_normal))
    Column(modifier = sectionModifier()) {
        titleTabs(listOf(s.departureTitle, s.arrivalTitle, s.transfersTitle, s.pickupTitle), selected, {}, "home_tab")
        VerticalSpacer(dimenDp(R.dimen.home_space_small))
        // Measures the tab content with the incoming constraints and keeps its size. Placing is
        // left to LayoutPlaceLambda, which also gets contentHeight.
        Column(modifier = Modifier.fillMaxWidth().layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) { LayoutPlaceLambda(placeable, contentHeight).placeContent(this) }
        }) {
            // Keeps the menus whose categoryId equals the type's type value, in their original
            // order.
            fun of(type: MenuType) = menus.filter { it.categoryId == type.type }
            when (selected.intValue) {
                0 -> {
                    // hasFlights picks between the with-flight and no-flight departure menus; the
                    // arrival tab below does the same.
                    menuGrid(of(if (hasFlights) MenuType.DEP_FLIGHT else MenuType.DEP_NO_FLIGHT), "（首页出发入口）")
                    @Suppress("UNCHECKED_CAST")
                    val queue = (vm.queueTime.value as List<DepServiceQueueTimeItemBO>?).orEmpty()
                    // Queue times come first, then the departure live situation. E.g. 2 queue
                    // items and 3 live entries make 5 pages in that order; a null live adds
                    // nothing.
                    queuePages(queue + live?.getDepLiveSituation().orEmpty(), false)
                    serviceGrid(of(MenuType.DEP_SERVICE), "（首页出发服务入口）")
                }
                1 -> {
                    menuGrid(of(if (hasFlights) MenuType.ARR_FLIGHT else MenuType.ARR_NO_FLIGHT), "（首页到达入口）")
                    queuePages(live?.getArrLiveSituation().orEmpty(), true)
                    serviceGrid(of(MenuType.ARR_SERVICE), "（首页到达服务入口）")
                }
                // Transfer and pickup show only a menu, with no queue pages or service grid.
                2 -> menuGrid(of(MenuType.TRANSFER), "（首页中转入口）")
                else -> menuGrid(of(MenuType.PICK_UP), "（首页接送机入口）")
            }
        }
    }
}

/**
 * Used both for the grid's columns and for the row count, so the two always agree.
 */
private const val MENU_COLUMNS = 4

/** A menu of the tab (MenuGridContent), as tall as its rows since the page scrolls. */
@Composable
private fun menuGrid(items: List<MenuTypeItemBO>, extName: String) {
    // MenuGridContent fills the lazy grid scope with the items and extName.
    fixedGrid(items.size) { MenuGridContent(items, extName).buildGrid(this) }
}

/** A service menu (DepMenuGridCell), keyed like the tab menus. */
@Composable
private fun serviceGrid(items: List<MenuTypeItemBO>, extName: String) {
    fixedGrid(items.size) {
        // Keys come through DepIndexedKeyMapper from DepMenuItemIdSelector of each item. A lazy
        // grid rejects a key used twice, so the keys must differ across items.
        items(
            items.size,
            DepIndexedKeyMapper(keyFn = { DepMenuItemIdSelector(it as MenuTypeItemBO) }, items = items)::mapItem,
            null,
            DepIndexedContentTypeMapper(typeFn = DepNullKeyLambda::invoke, items = items)::mapItem
        ) {
            // drawCell gets the item scope and the index of the cell.
            DepMenuGridCell(items, extName).drawCell(this, it)
        }
    }
}

@Composable
private fun fixedGrid(count: Int, content: LazyGridScope.() -> Unit) {
    // With no items there is no grid, so nothing takes up space.
    if (count == 0) return
    // Ceiling division: 5 items give (5+3)/4 = 2 rows, 4 give 1 row and 8 give 2.
    val rows = (count + MENU_COLUMNS - 1) / MENU_COLUMNS
    // The height is the item height times the rows, a bounded height a lazy grid needs. Scrolling
    // is off, and every row fits in that height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(MENU_COLUMNS),
        modifier = Modifier.fillMaxWidth().height(dimenDp(R.dimen.home_menu_item_height) * rows),
        userScrollEnabled = false,
        content = content
    )
}

/** One menu entry: its icon over its name; compact (the service menus) draws a smaller icon. */
@Composable
fun menuTypeItem(item: MenuTypeItemBO, onClick: () -> Unit, compact: Boolean) {
    // Its height equals the one fixedGrid multiplies by the row count, so each row fits exactly.
    Column(
        modifier = Modifier.height(dimenDp(R.dimen.home_menu_item_height)).testTag("home_menu_${item.id}").throttledClick(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val size = if (compact) R.dimen.home_icon_small else R.dimen.home_avatar_size
        // The placeholder painter fills in while the icon loads and if loading fails.
        AsyncImage(item.icon, null, Modifier.size(dimenDp(size)), placeholder = placeholderPainter(), error = placeholderPainter())
        // The name stays on one line and ends in an ellipsis when it is too long.
        Text(item.menuName, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_tip_size), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The queue times and live situation of the tab, a page each (ArriveDepServiceItemContent); a tap is traced. */
@Composable
private fun queuePages(items: List<Any>, isArrival: Boolean) {
    // With no items there is no box and no click target.
    if (items.isEmpty()) return
    // Remembered, so QueueStatusTraceAction, built anew on each tap, sees the value left by
    // earlier taps.
    val clock = remember { mutableLongStateOf(0L) }
    val state = rememberBannerState()
    val content = ArriveDepServiceItemContent(items)
    // The whole rounded box is one click target; each tap runs through a fresh
    // QueueStatusTraceAction with clock and isArrival.
    Box(
        modifier = Modifier.fillMaxWidth().height(dimenDp(R.dimen.home_queue_height)).padding(vertical = dimenDp(R.dimen.home_space_tiny))
            .clip(RoundedCornerShape(dimenDp(R.dimen.home_card_radius))).background(colorRes(R.color.x))
            .testTag(if (isArrival) "home_queue_arrival" else "home_queue_departure")
            .throttledClick(0) { QueueStatusTraceAction(500, clock, isArrival).traceIfDue() }
    ) {
        // Every page is drawn by the same ArriveDepServiceItemContent, which is rebuilt from items
        // on each recomposition.
        Banner(count = items.size, modifier = Modifier.fillMaxSize(), state = state) { content.drawItem(this) }
        if (items.size > 1) {
            // Uses lambda5 and lambda6 and the tiny spacing, unlike the home banner's dot and
            // activeDot.
            BannerIndicator(
                items.size, state.startState, state.endState, singleton(HomeComposableSingletons.lambda5), singleton(HomeComposableSingletons.lambda6),
                Modifier.align(Alignment.BottomCenter).padding(bottom = dimenDp(R.dimen.home_space_tiny)), dimenDp(R.dimen.home_space_tiny)
            )
        }
    }
}

/** A departure area's queue time: "<area> 排队 小于3分钟". */
@Composable
fun depServiceQueueTime(item: DepServiceQueueTimeItemBO) {
    // Tip, time and unit are joined with no separators, so any spacing has to come from those
    // values.
    queueLine(item.areaName, "${item.getTimeTip()}${item.getTime()}${item.getUnit()}")
}

/** A security channel's (or the taxi rank's) expected wait and queue length. */
@Composable
fun securityWaitTimes(item: SecurityWaitTimesItemBO) {
    // An empty alias falls back to areaName. E.g. a wait of 5 and a line length of 12 read "5分钟 ·
    // 12人".
    queueLine(item.aliasAreaName.ifEmpty { item.areaName }, "${item.expectWaitTime}分钟 · ${item.lineLength}人")
}

@Composable
private fun queueLine(name: String, value: String) {
    // The name takes the remaining width and is cut with an ellipsis; the bold value keeps its
    // full width at the end.
    Row(modifier = Modifier.fillMaxSize().padding(horizontal = dimenDp(R.dimen.home_space_normal)), verticalAlignment = Alignment.CenterVertically) {
        Text(name, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size), modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(value, color = colorRes(R.color.home_accent), fontSize = dimenSp(R.dimen.home_title_size), fontWeight = FontWeight.Bold)
    }
}
