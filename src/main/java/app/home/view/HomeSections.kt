/*
 * Builds the home screen's Compose sections: the search bar, the latest notice, the fixed entries,
 * the recommend question and the explore/opinions tabs. They share a set of helpers that turn
 * resource ids into dp, sp and colours and add a throttled click without a ripple. Most sections
 * only forward taps to callbacks the caller passes. RecommendView and exploreAirportAndOpinions
 * get HomeViewModel through viewModel() and call it themselves. RecommendView guards its submits
 * with a remembered loading flag, so a tap while that flag is set does nothing.
 */
package app.home.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.CustomeDlgKt
import app.entry.MainEntry
import app.home.HomeViewModel
import app.util.CommonExtKt.postEvent
import app.util.LanguageTheme
import app.util.LocalizedStrings
import app.util.PainterExtensionKt
import app.util.TraceEvent
import callback.Callback
import coil.compose.AsyncImage
import com.elmefen.R
import com.elmefen.model.ExploreAirportItemBO
import com.elmefen.model.NewsItemBO
import com.elmefen.model.OpinionsItemBO
import com.elmefen.model.OpinionsType
import com.elmefen.model.TraceBO
import compose.util.dimenToDp
import compose.util.dimenToSp
import compose.util.toComposeColor
import compose.widget.HorizontalSpacer
import compose.widget.VerticalSpacer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// The home screen's sections that NewHomeFragment lays out (the missing HomeFragmentView.kt), and
// the helpers the leftover pieces in this package call by their short names.

/** A dimension resource in dp. */
@Composable
fun dimenDp(id: Int): Dp = id.dimenToDp()

/** A dimension resource as a font size. */
@Composable
fun dimenSp(id: Int): TextUnit = id.dimenToSp()

/** A colour resource. */
@Composable
fun colorRes(id: Int): Color = id.toComposeColor()

/** The image shown while a picture loads or when it fails. */
@Composable
fun placeholderPainter(): Painter = PainterExtensionKt.placeholderErrorIcon(currentComposer, 0)

/** The labels of the current language (LanguageTheme). */
@Composable
internal fun strings(): LocalizedStrings = LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 6)

/**
 * Calls a painter function that takes a Composer and an Int, such as a PainterExtensionKt icon
 * getter passed by reference, with the current composer and 0. This lets callers write
 * painter(PainterExtensionKt::searchIcon).
 */
@Composable
internal fun painter(icon: (androidx.compose.runtime.Composer, Int) -> Painter): Painter = icon(currentComposer, 0)

/** Runs onClick at most once per intervalMs, without a ripple. */
@Composable
internal fun Modifier.throttledClick(intervalMs: Int = 500, onClick: () -> Unit): Modifier {
    // Remembered so the time of the last accepted click survives recompositions; starting at 0
    // lets the first click pass.
    val lastClick = remember { mutableLongStateOf(0L) }
    // The remembered interaction source with a null indication means no ripple is drawn on press.
    return clickable(remember { MutableInteractionSource() }, null) {
        val now = System.currentTimeMillis()
        // With 500 ms: a click at t=1000 passes and stores 1000; one at 1300 gives 800 < 1000 and
        // is dropped; one at 1500 gives 1000 >= 1000 and passes. The time is stored only after
        // onClick returns.
        if (now - intervalMs >= lastClick.longValue) {
            onClick()
            lastClick.longValue = now
        }
    }
}

/**
 * Card look shared by the sections. Clip comes before background so the white fill has rounded
 * corners, and padding comes last so it lies inside the card.
 */
@Composable
internal fun sectionModifier(): Modifier = Modifier.fillMaxWidth()
    .clip(RoundedCornerShape(dimenDp(R.dimen.home_card_radius)))
    .background(Color.White)
    .padding(dimenDp(R.dimen.home_card_padding))

/** A row of titles; the selected one is bold in the accent colour. Selecting goes through IndexSelectionAction. */
@Composable
internal fun titleTabs(titles: List<String>, selected: MutableIntState, onSelect: (Int) -> Unit, tagPrefix: String) {
    // A new IndexSelectionAction is built on each recomposition around the same selected state and
    // onSelect; a tap calls its selectAndNotify with the tapped index.
    val action = IndexSelectionAction(selected, onSelect)
    Row(horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.home_space_normal))) {
        titles.forEachIndexed { index, title ->
            val isSelected = selected.intValue == index
            // Selection is matched by position, so the order of titles defines the tab numbers;
            // each test tag is tagPrefix plus that index, e.g. home_explore_tab0.
            Text(
                title,
                color = if (isSelected) colorRes(R.color.home_accent) else colorRes(R.color.home_text_secondary),
                fontSize = dimenSp(if (isSelected) R.dimen.home_title_size else R.dimen.home_text_size),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.testTag("$tagPrefix$index").clickable { action.selectAndNotify(index) }
            )
        }
    }
}

/**
 * The search bar over the top banner: the search pill, then the CN/EN switch, the accessible (elder)
 * version and the settings, each an icon over its label.
 */
@Composable
fun searchLayout(onSearch: () -> Unit, onSwitchLanguage: () -> Unit, onAccessible: () -> Unit, onSetting: () -> Unit) {
    val s = strings()
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding()
            .padding(horizontal = dimenDp(R.dimen.home_space_normal), vertical = dimenDp(R.dimen.home_space_small)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the pill all the width the three actions leave. Clip comes before the
        // white background so the fill is rounded, and the inner padding comes after the click so
        // the padded area is tappable too.
        Row(
            modifier = Modifier.weight(1f).height(dimenDp(R.dimen.home_search_height))
                .clip(CircleShape).background(Color.White).testTag("home_search").throttledClick(onClick = onSearch)
                .padding(horizontal = dimenDp(R.dimen.home_space_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter(PainterExtensionKt::searchIcon), null, Modifier.size(dimenDp(R.dimen.home_icon_small)), colorRes(R.color.home_text_secondary))
            HorizontalSpacer(dimenDp(R.dimen.home_space_tiny))
            Text(s.homeSearchTip, color = colorRes(R.color.home_text_secondary), fontSize = dimenSp(R.dimen.home_text_size), maxLines = 1)
        }
        // The language and accessible entries share searchAction. The settings column below is
        // built the same way but draws the Material settings vector as an Icon tinted home_text.
        searchAction(painter(PainterExtensionKt::cnEnSwitchIcon), s.chineseEnglishSwitchTip, "home_language", onSwitchLanguage)
        searchAction(painter(PainterExtensionKt::barrierFreeIcon), s.barrierFreeTip, "home_accessible", onAccessible)
        Column(
            modifier = Modifier.padding(start = dimenDp(R.dimen.home_space_small)).testTag("home_setting").throttledClick(onClick = onSetting),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Filled.Settings, s.settingTip, Modifier.size(dimenDp(R.dimen.home_icon_small)), colorRes(R.color.home_text))
            Text(s.settingTip, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_tip_size))
        }
    }
}

/**
 * One icon-over-label action. The start padding comes before the click, so the gap to the previous
 * item is not tappable; the label doubles as the image's content description.
 */
@Composable
private fun searchAction(icon: Painter, label: String, tag: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(start = dimenDp(R.dimen.home_space_small)).testTag(tag).throttledClick(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(icon, label, Modifier.size(dimenDp(R.dimen.home_icon_small)))
        Text(label, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_tip_size), maxLines = 1)
    }
}

/**
 * The latest notice: its title opens the announcement (onNotice), the message-centre link the
 * latest news list (onList). Nothing shows before a notice has loaded.
 */
@Composable
fun lastNews(news: NewsItemBO?, onNotice: () -> Unit, onList: () -> Unit) {
    // Returning before any emission also skips the spacer, so no empty gap is left while no notice
    // has loaded.
    if (news == null) return
    VerticalSpacer(dimenDp(R.dimen.home_space_small))
    Row(modifier = sectionModifier(), verticalAlignment = Alignment.CenterVertically) {
        Image(painter(PainterExtensionKt::lastNewsIcon), null, Modifier.size(dimenDp(R.dimen.home_icon_small)))
        HorizontalSpacer(dimenDp(R.dimen.home_space_tiny))
        // weight(1f) gives the title the space the link leaves, and one ellipsised line keeps a
        // long title from pushing the message-centre link off the row.
        Text(
            news.title, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size),
            maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).testTag("home_news").throttledClick(onClick = onNotice)
        )
        HorizontalSpacer(dimenDp(R.dimen.home_space_tiny))
        Text(
            strings().msgCenterTitle, color = colorRes(R.color.home_accent), fontSize = dimenSp(R.dimen.home_tip_size),
            modifier = Modifier.testTag("home_news_list").throttledClick(onClick = onList)
        )
    }
}

/** The two fixed entries under the service tabs: the coupon centre and the 兴先送 delivery. */
@Composable
fun fixEnter(onCoupon: () -> Unit, onDelivery: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.home_space_small))) {
        // Both pictures share this modifier, so they get equal halves of the row with the same
        // height and corners; Crop fills each box and cuts off what overflows.
        val modifier = Modifier.weight(1f).height(dimenDp(R.dimen.home_fix_enter_height)).clip(RoundedCornerShape(dimenDp(R.dimen.home_card_radius)))
        Image(painter(PainterExtensionKt::discountIcon), null, modifier.testTag("home_coupon").throttledClick(onClick = onCoupon), contentScale = ContentScale.Crop)
        Image(painter(PainterExtensionKt::xxsIcon), null, modifier.testTag("home_delivery").throttledClick(onClick = onDelivery), contentScale = ContentScale.Crop)
    }
}

/**
 * The recommend question: 愿意 opens the thanks dialog, 不愿意 the feedback dialog. Both dialogs
 * submit the answer (the feedback text with a no); once the server took it, the recommend state is
 * loaded again, which hides this view.
 */
@Composable
fun RecommendView() {
    val vm: HomeViewModel = viewModel()
    val s = strings()
    val scope = rememberCoroutineScope()
    // Blocks a second submit while one is in flight; the flag is handed on to
    // LoadingResetWithCallback and ResetLoadingCoroutine.
    val loading = remember { mutableStateOf(false) }
    val showWill = remember { mutableStateOf(false) }
    val showDoNotWill = remember { mutableStateOf(false) }
    // Holds the keyboard-hiding function that showDoNotWillDlg hands back through its last lambda;
    // it is null until then, and the submit path calls it only if set.
    val hideKeyboard = remember { Ref.ObjectRef<() -> Unit?>() }
    // Ignores taps while loading is true. Otherwise it sets the flag, wraps the dialog's close
    // function in an ObjectRef and sends the answer to the view model. When onFinish arrives, a
    // LoadingResetWithCallback built from that ref, the flag and the view model is invoked in this
    // composition's scope.
    val submit = { recommend: Boolean, opinion: String?, close: () -> Unit ->
        if (!loading.value) {
            loading.value = true
            val action = Ref.ObjectRef<() -> Unit>().apply { element = close }
            vm.submitRecommendState(recommend, opinion, object : Callback {
                override fun onFinish() {
                    scope.launch { LoadingResetWithCallback(action, loading, vm)() }
                }
            })
        }
    }
    // Never calls the view model: it only launches ResetLoadingCoroutine with the close ref and
    // the flag. The trailing Unit makes the lambda return Unit rather than the launched Job.
    val cancel = { close: () -> Unit ->
        val action = Ref.ObjectRef<() -> Unit>().apply { element = close }
        scope.launch { ResetLoadingCoroutine(action, loading)() }
        Unit
    }
    VerticalSpacer(dimenDp(R.dimen.home_space_normal))
    Column(modifier = sectionModifier(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(s.recommendTitle, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_title_size), fontWeight = FontWeight.Bold)
        VerticalSpacer(dimenDp(R.dimen.home_space_small))
        Row(horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.home_space_normal))) {
            recommendButton(s.willingTitle, "home_recommend_yes") {
                // Each answer is traced with its MainEntry label before its dialog is opened.
                postEvent(TraceEvent(TraceBO(MainEntry.MAIN_RECOMMEND_YES.label)))
                showWill.value = true
            }
            recommendButton(s.unWillingTitle, "home_recommend_no") {
                postEvent(TraceEvent(TraceBO(MainEntry.MAIN_RECOMMEND_NO.label)))
                showDoNotWill.value = true
            }
        }
    }
    val closeWill = { showWill.value = false }
    // Both actions of the thanks dialog submit a yes with no opinion, passing closeWill as the
    // function that hides the dialog.
    CustomeDlgKt.showWillDlg(showWill.value, { submit(true, null, closeWill) }, { submit(true, null, closeWill) }, currentComposer, 0, 0)
    val closeDoNotWill = { showDoNotWill.value = false }
    // For the feedback dialog, the first lambda cancels. The second hides the keyboard, if a hider
    // is known, and then submits a no with the typed text. The third stores the dialog's keyboard
    // hider.
    CustomeDlgKt.showDoNotWillDlg(showDoNotWill.value, { cancel(closeDoNotWill) }, { text: String ->
        hideKeyboard.element?.invoke()
        submit(false, text, closeDoNotWill)
    }, { hide: () -> Unit? -> hideKeyboard.element = hide }, currentComposer, 0, 0)
}

/**
 * Pill-shaped accent button; the padding follows the click, so the whole padded pill is tappable.
 */
@Composable
private fun recommendButton(label: String, tag: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.clip(CircleShape).background(colorRes(R.color.home_accent)).testTag(tag).throttledClick(onClick = onClick)
            .padding(horizontal = dimenDp(R.dimen.home_space_normal), vertical = dimenDp(R.dimen.home_space_tiny))
    ) {
        Text(label, color = Color.White, fontSize = dimenSp(R.dimen.home_text_size))
    }
}

/**
 * The explore-airport and opinions tabs. Explore shows the picture grid (loaded here); opinions the
 * type chips (onSelect gets the chip's index among the types without COMPLAIN) and the list the
 * fragment pages in. onIndex gets the tab (1 = opinions, where the fragment loads more).
 */
@Composable
fun exploreAirportAndOpinions(list: SnapshotStateList<Any>, onSelect: (Int) -> Unit, onIndex: (Int) -> Unit) {
    val vm: HomeViewModel = viewModel()
    val s = strings()
    // tab is the selected title (0 explore, 1 opinions) and type is the selected chip index. Both
    // are remembered only in this composition, so they start at 0 again whenever it re-enters.
    val tab = remember { mutableIntStateOf(0) }
    val type = remember { mutableIntStateOf(0) }
    // Keyed on Unit, so the explore load starts once when the section enters composition, not on
    // each recomposition or tab switch.
    LaunchedEffect(Unit) { vm.loadExploreAirport() }
    VerticalSpacer(dimenDp(R.dimen.home_space_normal))
    // Traces the chosen tab before passing it to onIndex: index 0 uses the explore entry, and any
    // other index uses the opinions entry.
    titleTabs(listOf(s.exploreAirportTitle, s.opinionsTitle), tab, {
        postEvent(TraceEvent(TraceBO((if (it == 0) MainEntry.MAIN_EXPLORE_AIRPORT else MainEntry.MAIN_HAVE_SOMETHING_TO_SAY).label)))
        onIndex(it)
    }, "home_explore_tab")
    VerticalSpacer(dimenDp(R.dimen.home_space_small))
    if (tab.intValue == 0) {
        // The view model's value is cast unchecked to a nullable list; orEmpty turns null into an
        // empty grid.
        @Suppress("UNCHECKED_CAST")
        val items = (vm.exploreAirport.value as List<ExploreAirportItemBO>?).orEmpty()
        exploreGrid(items)
    } else {
        // With COMPLAIN removed, chip indexes follow the remaining OpinionsType entries in
        // declaration order, and that index is what onSelect receives. labels is matched to the
        // types by position and falls back to the type's own title past the third type.
        val types = OpinionsType.entries.filter { it != OpinionsType.COMPLAIN }
        val labels = listOf(s.upvoteTitle, s.adviseTitle, s.consultTitle)
        Row(horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.home_space_small))) {
            types.forEachIndexed { index, opinionsType ->
                val selected = type.intValue == index
                // A chip click sets type before calling onSelect, so the highlight moves without
                // waiting for the caller.
                Row(
                    modifier = Modifier.clip(CircleShape)
                        .background(if (selected) colorRes(R.color.home_accent) else Color.White)
                        .testTag("home_opinion_type$index")
                        .clickable { type.intValue = index; onSelect(index) }
                        .padding(horizontal = dimenDp(R.dimen.home_space_small), vertical = dimenDp(R.dimen.home_space_tiny)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(PainterExtensionKt.typeIcon(opinionsType.type.icon, currentComposer, 0), null, Modifier.size(dimenDp(R.dimen.home_icon_small)))
                    Text(labels.getOrElse(index) { opinionsType.type.title }, color = if (selected) Color.White else colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size))
                }
            }
        }
        // The list can hold other element types; only OpinionsItemBO entries are drawn, each as
        // its own card in list order.
        list.forEach { if (it is OpinionsItemBO) opinionItem(it) }
    }
}

/** The explore pictures two to a row, through the leftover grid pieces. The grid is as tall as its rows, since the page scrolls. */
@Composable
private fun exploreGrid(items: List<ExploreAirportItemBO>) {
    // Rows round up: 5 items give (5+1)/2 = 3 rows, 4 give 2, and 0 give 0.
    val rows = (items.size + 1) / 2
    val spacing = dimenDp(R.dimen.home_space_small)
    // The height is rows times (R.dimen.g plus spacing), e.g. 3 rows give three such steps.
    // Together with user scrolling turned off, this fixed height lets the lazy grid sit inside the
    // page's scroll, where an unbounded height would fail.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth().height((dimenDp(R.dimen.g) + spacing) * rows),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false
    ) {
        // keys maps an index to a key through ExploreAirportIdMapper, and a null key falls back to
        // the index. ExploreItemSelector with NullLambda fills the contentType slot, and cell
        // draws each item.
        val cell = ExploreAirportItemGrid(items)
        val keys = ExploreItemMapper(ExploreAirportIdMapper, items)
        items(items.size, { keys(it) ?: it }, null, ExploreItemSelector(NullLambda, items)) {
            cell(this, it)
        }
    }
}

/**
 * One opinion card. Coil loads the avatar, with the default avatar as both placeholder and error
 * image; a null nickname shows as - -.
 */
@Composable
private fun opinionItem(item: OpinionsItemBO) {
    VerticalSpacer(dimenDp(R.dimen.home_space_small))
    Row(modifier = sectionModifier()) {
        AsyncImage(
            item.getAvtar(), null, Modifier.size(dimenDp(R.dimen.home_avatar_size)).clip(CircleShape),
            placeholder = painter(PainterExtensionKt::defaultAvatarIcon), error = painter(PainterExtensionKt::defaultAvatarIcon)
        )
        HorizontalSpacer(dimenDp(R.dimen.home_space_small))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.nickName ?: "- -", color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size), modifier = Modifier.weight(1f))
                Text(item.getTime(), color = colorRes(R.color.home_text_secondary), fontSize = dimenSp(R.dimen.home_tip_size))
            }
            // Shows the first detail entry whose rmessage is not empty, in at most three lines; a
            // null list, or no such entry, leaves the text out.
            val message = item.complaintOrderDetailList?.firstOrNull { !it.rmessage.isNullOrEmpty() }?.rmessage
            if (message != null) {
                Text(message, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size), maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            // The reply icon is drawn only when getReply() is true.
            if (item.getReply()) {
                Image(painter(PainterExtensionKt::replyIcon), null, Modifier.size(dimenDp(R.dimen.home_icon_small)))
            }
        }
    }
}
