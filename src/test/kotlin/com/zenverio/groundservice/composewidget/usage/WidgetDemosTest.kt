/*
 * Robolectric tests start each demo activity through a Compose test rule and check what a user
 * would see: which activity a launcher button starts, which toasts clicks raise, how rows and
 * pages move under swipes, and pixel colours read from the drawn window. DemoTest holds the shared
 * rule, the toast reader and the centre-pixel capture, and each subclass passes its activity class
 * so the rule launches it before every test. Some tests replace the activity's content on the UI
 * thread to try one composable alone, then wait for idle before touching it.
 */
package com.zenverio.groundservice.composewidget.usage

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipe
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.swipe.SlideMenu
import app.valueselector.ValueSelectState
import app.valueselector.ValueSelector
import com.elmefen.latestToastText
import org.junit.Assert.assertEquals
import widget.ComposePosition
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Calendar

/** Runs one demo screen; [screen] is the screen under test. */
abstract class DemoTest<A : ComponentActivity>(type: Class<A>) {
    /**
     * JUnit 4 only sees a public rule, and a Kotlin property's backing field is private, so the
     * annotation targets the getter.
     */
    @get:Rule
    val rule = createAndroidComposeRule(type)

    /**
     * Tests expect null when no toast has appeared since the activity started.
     */
    fun toast() = latestToastText()

    /**
     * Draws the whole decor view into a software bitmap, so the result is real colour only under
     * GraphicsMode NATIVE, as the pager and viewer tests set.
     */
    fun centrePixel(): Int {
        val root = rule.activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // Integer halves pick the centre, so a 1081-pixel width samples column 540.
        return shot.getPixel(shot.width / 2, shot.height / 2)
    }
}

@RunWith(RobolectricTestRunner::class)
class LauncherTest : DemoTest<ComposeTestEntryActivity>(ComposeTestEntryActivity::class.java) {
    @Test
    fun eachButtonOpensItsDemo() {
        val demos = listOf(BannerActivity::class, ComposePagerActivity::class, FlowLayoutActivity::class, MenuFabActivity::class,
            SlideMenuActivity::class, ImageViewerActivity::class, DateSelectorActivity::class, RefreshActivity::class)
        // Clickable node i must be the button for demos[i]; performScrollTo reaches buttons laid
        // out below the visible area.
        demos.forEachIndexed { i, demo ->
            rule.onAllNodes(hasClickAction())[i].performScrollTo().performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the start
            // its own click caused; the !! fails the test for an intent with no component.
            assertEquals(demo.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowLayoutDemoTest : DemoTest<FlowLayoutActivity>(FlowLayoutActivity::class.java) {
    @Test
    fun plainSampleShowsLabelsAndCappedSampleToastsOnTheFourth() {
        rule.onNodeWithText("333333333333333333333333").assertExists()
        // No node shows the text "Image".
        assertEquals(0, rule.onAllNodesWithText("Image").fetchSemanticsNodes().size)
        // labels "1".."4" of the samples showing indexes: single choice [0], multi choice [1], capped [2]
        for (label in listOf("1", "2", "3", "4")) rule.onAllNodesWithText(label)[1].performClick()
        // Four picks in the multi-choice sample raise no toast.
        assertEquals(null, toast())
        // the capped sample: three are fine, the fourth is refused
        for (label in listOf("1", "2", "3")) rule.onAllNodesWithText(label)[2].performClick()
        assertEquals(null, toast())
        // The fourth pick in the capped sample is the first refused one, so it alone toasts.
        rule.onAllNodesWithText("4")[2].performClick()
        assertEquals("超过选择上限了", toast())
    }
}

@RunWith(RobolectricTestRunner::class)
class MenuFabDemoTest : DemoTest<MenuFabActivity>(MenuFabActivity::class.java) {
    @Test
    fun fabExpandsAndEachItemToastsItsLabel() {
        // The menu items are not in the tree until the button expands it.
        assertEquals(0, rule.onAllNodesWithText("删除").fetchSemanticsNodes().size)
        for (label in listOf("删除", "更新")) {
            // The last clickable node is taken as the floating button; the count is fetched again
            // on each pass because expanding changes how many clickable nodes exist.
            rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size.let { rule.onAllNodes(hasClickAction())[it - 1].performClick() }
            rule.onNodeWithText(label).performClick()
            assertEquals(label, toast())
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SlideMenuDemoTest : DemoTest<SlideMenuActivity>(SlideMenuActivity::class.java) {
    @Test
    fun rowsOpenTheirDeleteMenuAndStarsReportTheirCount() {
        for (label in listOf("左滑 内容移动", "右滑 内容移动", "下滑 内容固定", "上滑 内容移动")) rule.onNodeWithText(label).assertExists()
        // Swiping the first row left reveals its menu, whose item is the first "删除" node.
        rule.onNodeWithText("左滑 内容移动").performTouchInput { swipeLeft() }
        rule.onAllNodesWithText("删除")[0].performClick()
        assertEquals("删除", toast())
        // The star control's report is read from standard output, so output goes to a buffer for
        // the click only.
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            rule.onAllNodesWithContentDescription("star")[2].performClick()
        } finally {
            // Restored in finally so a failing click does not leave later tests writing into the
            // buffer.
            System.setOut(stdout)
        }
        // Index 2 is the third star, hence the count 3; the captured output is the failure
        // message.
        assertTrue(out.toString(), out.toString().contains("star=3"))
    }

    @Test
    fun aShortSlowDragLetsTheRowSettleBack() {
        val row = rule.onNodeWithText("左滑 内容移动")
        val rest = row.getBoundsInRoot()
        // A 20-pixel drag over 400 ms is short and slow.
        row.performTouchInput { swipe(Offset(centerX, centerY), Offset(centerX - 20f, centerY), 400) }
        rule.waitForIdle()
        // Equal bounds mean the row has returned to where it rested.
        assertEquals(rest, row.getBoundsInRoot())
    }

    @Test
    fun aStartMenuLetGoPartlyOpenIsReportedSettled() {
        val settled = mutableListOf<Float>()
        // setContent must run on the main thread, so the demo's content is swapped there for a
        // lone Start-side menu.
        rule.runOnUiThread {
            rule.activity.setContent {
                SlideMenu(0.dp, 80.dp, { Text("菜单") }, Modifier.size(160.dp, 60.dp), position = ComposePosition.Start,
                    onSettle = { settled += it.fraction }) { Text("行", Modifier.fillMaxSize()) }
            }
        }
        // Drags right by 20 pixels, releasing with the menu only partly open.
        rule.onNodeWithText("行").performTouchInput { swipe(Offset(centerX, centerY), Offset(centerX + 20f, centerY), 400) }
        rule.waitForIdle()
        // onSettle must fire exactly once; the fraction it received is collected but not checked.
        assertEquals(1, settled.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class DateSelectorDemoTest : DemoTest<DateSelectorActivity>(DateSelectorActivity::class.java) {
    @Test
    fun buttonsToastTheSelectedValueAndDate() {
        rule.onAllNodesWithText("获取当前值")[0].performClick()
        assertEquals("10", toast())
        // The second button lies further down, so it is scrolled into view before the click.
        rule.onAllNodesWithText("获取当前值")[1].performScrollTo().performClick()
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0 and nothing is zero-padded, so month index 2 and day 5 end
        // in ".3.5".
        assertEquals("${now.get(Calendar.YEAR)}.${now.get(Calendar.MONTH) + 1}.${now.get(Calendar.DAY_OF_MONTH)}", toast())
    }

    @Test
    fun wrapAroundSelectorToastsItsFirstValue() {
        val values = arrayListOf("0", "1", "2")
        val state = ValueSelectState()
        rule.runOnUiThread { rule.activity.setContent { ValueSelector(values, state, wrapAround = true) } }
        // Lets the selector finish composing before the action runs against the same list and
        // state.
        rule.waitForIdle()
        ValueClickAction(values, state).invoke()
        assertEquals("0", toast())
    }
}

@RunWith(RobolectricTestRunner::class)
class BannerDemoTest : DemoTest<BannerActivity>(BannerActivity::class.java) {
    @Test
    fun swipingTheHorizontalBannerTurnsThePage() {
        // With auto-advance off, time moves only by advanceTimeBy, so the swipe and the settling
        // run on a clock the test controls.
        rule.mainClock.autoAdvance = false
        // the horizontal banner fills the top half
        rule.onRoot().performTouchInput { swipe(Offset(right - 10f, height / 4f), Offset(left + 10f, height / 4f), 200) }
        rule.mainClock.advanceTimeBy(1000)
        // ShadowLog keeps Log calls; a message ending in "---1" under tag "111" is taken as the
        // sign the page turned.
        assertTrue(ShadowLog.getLogsForTag("111").any { it.msg.endsWith("---1") })
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PagerDemoTest : DemoTest<ComposePagerActivity>(ComposePagerActivity::class.java) {
    @Test
    fun firstPageHasItsOwnColourAndTheNextIsGrey() {
        // The literal is a Long above Int.MAX_VALUE; toInt gives -36797, the signed value getPixel
        // returns for that ARGB colour.
        assertEquals(0xFFFF7043.toInt(), centrePixel())
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.waitForIdle()
        assertEquals(0xFFCCCCCC.toInt(), centrePixel())
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewerDemoTest : DemoTest<ImageViewerActivity>(ImageViewerActivity::class.java) {
    @Test
    fun viewerFillsTheScreenInBlack() {
        // An opaque black pixel at the centre.
        assertEquals(0xFF000000.toInt(), centrePixel())
    }
}

@RunWith(RobolectricTestRunner::class)
class RefreshDemoTest : DemoTest<RefreshActivity>(RefreshActivity::class.java) {
    @Test
    fun pullRefreshesAndStopsAndTheButtonSwitchesTheTexts() {
        rule.onAllNodesWithText("下拉刷新")[0].assertExists()
        // Drags from 5 pixels below the top of the first "DATA" node to 600 pixels below it.
        rule.onAllNodesWithText("DATA")[0].performTouchInput { swipe(Offset(centerX, top + 5f), Offset(centerX, top + 600f), 300) }
        // Waits up to 3 s for the refreshing text to appear, then up to 5 s for it to go, so the
        // refresh must both start and end on its own.
        rule.waitUntil(3000) { rule.onAllNodesWithText("正在刷新...").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5000) { rule.onAllNodesWithText("正在刷新...").fetchSemanticsNodes().isEmpty() }

        // Invokes the node's click handler directly with no touch input, so the node needs no
        // position on screen.
        rule.onNodeWithText("切换语言").performSemanticsAction(SemanticsActions.OnClick) // below the screen's end
        rule.onAllNodesWithText("Pull down to refresh")[0].assertExists()
        // After the switch, no Chinese header is left.
        assertEquals(0, rule.onAllNodesWithText("下拉刷新").fetchSemanticsNodes().size)
    }
}
