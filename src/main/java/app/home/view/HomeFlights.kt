/*
 * Lays out the followed-flight section. attentionFlightLayout shows either a title with the
 * add-flight button or one AttentionFlightCard per page, and every card gets the same context,
 * View holder, count state, list and onAdd. The other public composables draw the parts of a card:
 * the header with its share action, the route between the two airports, the date and airport
 * facts, a divider, the arrival row that loads the nearest exit through HomeViewModel, and the
 * departure trip link. Click handlers are small objects rebuilt on each recomposition; the state
 * they share lives in remembered values.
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

// The followed-flight cards over the top banner (Chinese only), built from AttentionFlightCard/Row
// and the share, trip and add-flight actions in this package.

/**
 * The followed flights (Chinese only) over the bottom of the top banner: one card a page, each with
 * its actions; with none, the add-flight button. onAdd opens the flight page.
 */
@Composable
fun attentionFlightLayout(flights: List<MyFlightItemBO>, onAdd: () -> Unit) {
    VerticalSpacer(dimenDp(R.dimen.home_flight_card_top))
    Column(modifier = Modifier.padding(horizontal = dimenDp(R.dimen.home_space_normal))) {
        // With no flights only the title and the add-flight button are drawn. return@Column leaves
        // the Column's content, and since nothing follows the Column, the whole function ends
        // there.
        if (flights.isEmpty()) {
            Column(modifier = sectionModifier().testTag("home_flights_empty")) {
                Text(strings().myFlightTitle, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_title_size), fontWeight = FontWeight.Bold)
                VerticalSpacer(dimenDp(R.dimen.home_space_small))
                addFlightButton(onAdd)
            }
            return@Column
        }
        // Read once during composition and handed to every card.
        val context = LocalContext.current
        // One holder for a View, kept across recompositions and shared by all pages, since the
        // same object goes to each card.
        val viewState = remember { mutableStateOf<View?>(null) }
        // Rebuilt only when flights changes by equals, so a new list with the same flights keeps
        // the old state. flights is not snapshot state, so the derived size is fixed for each
        // list.
        val flightCount = remember(flights) { derivedStateOf { flights.size } }
        // Remembered, so the current page survives recomposition; the indicator below reads its
        // start and end states.
        val state = rememberBannerState()
        // autoScroll is switched off here, while horizontalBanner leaves it at Banner's default.
        Banner(count = flights.size, modifier = Modifier.fillMaxWidth(), state = state, autoScroll = false) {
            // index comes from the banner's page scope; the tags read home_flight_0, home_flight_1
            // and so on.
            Column(modifier = sectionModifier().testTag("home_flight_$index")) {
                // A card object is built for each page on each recomposition, then invoked with
                // this Column's scope.
                AttentionFlightCard(flights[index], flightCount, context, viewState, flights, onAdd)(this)
            }
        }
        // With a single flight there is nothing to page between, so no dots are drawn.
        if (flights.size > 1) {
            BannerIndicator(
                flights.size, state.startState, state.endState, dot, activeDot,
                Modifier.align(Alignment.CenterHorizontally).padding(top = dimenDp(R.dimen.home_space_tiny)), dimenDp(R.dimen.spacing_small)
            )
        }
    }
}

/** The add-flight button (CustomButton with the icon and label of HomeComposableSingletons lambda4). */
@Composable
private fun addFlightButton(onAdd: () -> Unit) {
    // Remembered per button, so whatever MainAddFlightClick keeps in it outlives the handler
    // object, which is rebuilt on each recomposition.
    val lastClick = remember { mutableLongStateOf(0L) }
    // The background is a two-color list: the accent color, then the same accent at 80% alpha.
    CustomButton(
        modifier = Modifier.fillMaxWidth().height(dimenDp(R.dimen.home_search_height)).testTag("home_add_flight"),
        backgroundColors = listOf(colorRes(R.color.home_accent), colorRes(R.color.home_accent).copy(alpha = 0.8f)),
        shape = RoundedCornerShape(dimenDp(R.dimen.home_card_radius)),
        onClick = MainAddFlightClick(500, lastClick, onAdd),
        content = singleton<@Composable BoxScope.() -> Unit>(HomeComposableSingletons.lambda4)
    )
}

/** A composable drawn into its own view, which captureSetView receives (the flight card is shared as a picture of it). */
@Composable
fun imageCard(content: @Composable () -> Unit, captureSetView: (View) -> Unit) =
    ComposeViewKt.captureComposeView(singleton(content), captureSetView, currentComposer, 0)

/** The flight card's bottom row: how many flights are followed, and the add-flight button. */
@Composable
fun actionRow(count: Int, onAdd: () -> Unit) {
    // Both children weigh 1f, so the count text and the button each take half the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // E.g. three followed flights show the title followed by "(3)".
        Text("${strings().myFlightTitle} ($count)", color = colorRes(R.color.home_text_secondary), fontSize = dimenSp(R.dimen.home_text_size), modifier = Modifier.weight(1f))
        Box(modifier = Modifier.weight(1f)) { addFlightButton(onAdd) }
    }
}

/** Flight number, airline, status and the share button. */
@Composable
fun flightHeader(bo: MyFlightItemBO, shareAction: ShareScreenshotAction) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painter(PainterExtensionKt::myFlightPlaneIcon), null, Modifier.size(dimenDp(R.dimen.home_icon_small)))
        HorizontalSpacer(dimenDp(R.dimen.home_space_tiny))
        // Airline name, a space, then the flight number, all in one bold line.
        Text("${bo.airlineName} ${bo.fltNo}", color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size), fontWeight = FontWeight.Bold)
        HorizontalSpacer(dimenDp(R.dimen.home_space_small))
        // getFlightStatusBgColor gives a color resource, which colorRes resolves for the badge
        // behind the status.
        Text(
            bo.status, color = Color.White, fontSize = dimenSp(R.dimen.home_tip_size),
            modifier = Modifier.background(colorRes(bo.getFlightStatusBgColor()), RoundedCornerShape(dimenDp(R.dimen.home_space_tiny)))
                .padding(horizontal = dimenDp(R.dimen.home_space_tiny))
        )
        // An empty weighted box takes the free space and pushes the share icon to the end of the
        // row.
        Box(modifier = Modifier.weight(1f))
        // captureAndShare runs through throttledClick rather than a plain clickable.
        Image(painter(PainterExtensionKt::shareIcon), null, Modifier.size(dimenDp(R.dimen.home_icon_small)).testTag("home_flight_share").throttledClick { shareAction.captureAndShare() })
    }
}

/** Departure and arrival: city, scheduled time, terminal, with the route line between. */
@Composable
fun flightDetail(bo: MyFlightItemBO, modifier: Modifier) {
    // The caller's modifier comes first. The two ends and the line each weigh 1f, so they split in
    // thirds whatever width the dots leave.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Departure aligns to the start and arrival to the end, so their texts sit against the
        // row's outer edges.
        flightEnd(bo.depAirportCity, bo.std, bo.depTerm, Alignment.Start, Modifier.weight(1f))
        Image(painter(PainterExtensionKt::flightStatusDotLeftIcon), null, Modifier.size(dimenDp(R.dimen.home_space_small)))
        HorizontalDivider(Modifier.weight(1f), color = colorRes(R.color.home_text_secondary))
        Image(painter(PainterExtensionKt::flightStatusDotRightIcon), null, Modifier.size(dimenDp(R.dimen.home_space_small)))
        flightEnd(bo.arrAirportCity, bo.sta, bo.arrTerm, Alignment.End, Modifier.weight(1f))
    }
}

/**
 * The scheduled time in bold, over city and terminal; the second line is cut with an ellipsis
 * rather than wrapped.
 */
@Composable
private fun flightEnd(city: String, time: String, terminal: String, alignment: Alignment.Horizontal, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = alignment) {
        Text(time, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_title_size), fontWeight = FontWeight.Bold)
        Text("$city $terminal", color = colorRes(R.color.home_text_secondary), fontSize = dimenSp(R.dimen.home_tip_size), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Date and the departure facts: check-in deadline, counters, gate, boarding deadline. */
@Composable
fun flightSummary(bo: MyFlightItemBO) {
    VerticalSpacer(dimenDp(R.dimen.home_space_small))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        flightFact("日期", bo.fltDate)
        // inFlight switches from the four departure facts to the luggageCarousel and arrPark
        // facts; the date is shown either way.
        if (bo.inFlight) {
            flightFact("行李转盘", bo.luggageCarousel)
            flightFact("停机位", displayOrDash(bo.arrPark))
        } else {
            flightFact("值机截止", displayOrDash(bo.calculateCheckInDeadLine))
            flightFact("值机柜台", displayOrDash(bo.counterDisp))
            flightFact("登机口", displayOrDash(bo.gateDisp))
            flightFact("登机截止", displayOrDash(bo.calculateBoardStopTime))
        }
    }
}

/**
 * What null or empty text becomes is decided by orPlaceholder.
 */
private fun displayOrDash(text: String?): String = compose.util.MessageExtensionKt.orPlaceholder(text)

/**
 * Label over value, centred; the caller's SpaceBetween row spreads the facts across its width.
 */
@Composable
private fun flightFact(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = colorRes(R.color.home_text_secondary), fontSize = dimenSp(R.dimen.home_tip_size))
        Text(value, color = colorRes(R.color.home_text), fontSize = dimenSp(R.dimen.home_text_size))
    }
}

/** The thin line between the flight facts and the actions. */
@Composable
fun divider() {
    // The vertical padding puts equal space above and below the line.
    HorizontalDivider(Modifier.padding(vertical = dimenDp(R.dimen.home_space_small)), color = colorRes(R.color.s))
}

/**
 * For an arriving flight: the exit nearest its baggage belt (loaded through the view model), then
 * the card's action row.
 */
@Composable
fun flightInfoRow(trueState: Int, bo: MyFlightItemBO, content: @Composable () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so under one owner
    // this is the same HomeViewModel that myTab uses.
    val vm: HomeViewModel = viewModel()
    // Keyed on fltId: when the card shows another flight, the exit resets to empty instead of
    // keeping the previous flight's.
    val exit = remember(bo.fltId) { mutableStateOf("") }
    val belt = bo.beltDisp
    // Restarts, cancelling any running load, when fltId or trueState changes; e.g. trueState going
    // from 1 to 2 reloads the same flight's exit.
    LaunchedEffect(bo.fltId, trueState) {
        // There is no lookup for a missing belt or for the HOLD value. ResultStateCallback is
        // handed the exit state for the answer.
        if (!belt.isNullOrEmpty() && belt != "HOLD") vm.loadNearestExit(belt, ResultStateCallback(exit))
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        flightFact("行李转盘", bo.luggageCarousel)
        // Until an answer arrives exit is empty, so displayOrDash decides what is shown.
        flightFact("最近出口", displayOrDash(exit.value))
    }
    VerticalSpacer(dimenDp(R.dimen.home_space_small))
    content()
}

/** For a departing flight: the trip page (FlightTripNavigator), then the card's action row. */
@Composable
fun flightActions(bo: MyFlightItemBO, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Remembered, so FlightTripNavigator, which is rebuilt each recomposition with the flight and
    // context, keeps using one lastClick.
    val lastClick = remember { mutableLongStateOf(0L) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "查看行程 >", color = colorRes(R.color.home_accent), fontSize = dimenSp(R.dimen.home_text_size),
            modifier = Modifier.testTag("home_flight_trip").clickable(onClick = FlightTripNavigator(500, lastClick, bo, context))
        )
        // The caller's content goes below the trip link, in the same full-width column.
        content()
    }
}

