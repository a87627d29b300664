/*
 * Drives the home tab of the main screen under Robolectric against a local stub backend. Before
 * each test, serve starts the server and registers canned JSON replies by path. The tests open the
 * screen through MainScreen and poll with await until expected texts appear. They then act through
 * Compose semantics and check what the server recorded, which web URLs or activities were started
 * and which mini-program request was sent. A later put for a path replaces its reply, which is how
 * the refresh and paging tests change what the next load sees.
 */
package newhome

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import app.entry.AppConstants
import app.util.CustomerServiceTraceEvent
import app.util.TraceEvent
import backend.BackendServer
import com.elmefen.Backend
import com.elmefen.MainScreen
import com.elmefen.NewMsgActivity
import com.elmefen.R
import com.elmefen.SettingActivity
import com.elmefen.model.TraceBO
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home tab (page 0 of MainActivity) on data put into the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * An empty rule launches no activity: MainScreen.open supplies the activity, and the rule only
     * gives access to its Compose tree.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer

    /**
     * The data fragment is pasted in verbatim, so it must already be valid JSON: ok("[]") gives
     * {"code":200,"msg":"ok","data":[]}.
     */
    private fun ok(data: String) = """{"code":200,"msg":"ok","data":$data}"""
    /**
     * A non-failing probe for use inside await: it is true as soon as at least one node in the
     * merged tree carries the text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Searches the unmerged tree so a tag set on a child that is merged into a clickable parent
     * can still be found.
     */
    private fun tag(tag: String) = compose.onNodeWithTag(tag, useUnmergedTree = true)
    /**
     * True if any recorded request to the path has the title in its body, so neither the order nor
     * the number of uploads matters.
     */
    private fun uploaded(path: String, title: String) = server.requests(path).any { it.bodyText().contains(title) }
    /**
     * Polls for at most 5 seconds of wall-clock time. Each pass runs the main looper's pending
     * tasks, lets Compose settle and sleeps 20 ms, so that replies arriving on other threads can
     * reach the UI. When the time runs out, check throws with the name of what was awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /** Scrolled into view, then tapped through its click action: a touch at the top edge would land on the search bar laid over the page. */
    private fun SemanticsNodeInteraction.tap() = performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Builds one page of opinions with one entry per nickname, where the name also serves as the
     * id. For example, opinions("旅客甲") gives a pageList with a single unanswered entry.
     */
    private fun opinions(vararg nickNames: String) = """{"code":0,"msg":"ok","data":{"pageList":[""" + nickNames.joinToString(",") {
        """{"id":"$it","nickName":"$it","createTime":"2026-12-01 08:00:00","isReply":0,"complaintOrderDetailList":[]}""" } + "]}}"

    /**
     * Runs after every test, including one that fails, so the screen that was opened is closed.
     */
    @After
    fun close() = MainScreen.close()

    @Before
    fun serve() {
        server = Backend.start()
        // The top banner carries a web link. The middle one carries an appid and a mini-program
        // path, and the banner test expects it to launch a mini-program rather than a page.
        server.put("applet/wx/index/banner/list", ok("""[{"id":"t","title":"顶部横幅","appLink":"https://app.airport.example/#/top","picture":"","type":2,"sort":1},""" +
            """{"id":"m","title":"中部横幅","appid":"wxmid","miniLink":"pages/mid","picture":"","type":1,"sort":1}]"""))
        // Reuses the stub backend's subscribed-flight file with its flight number replaced, so a
        // card that reads "东方航空 HU7001" can only come from this reply.
        server.put("service/subscribe/getFltBySubScribe", File("stubs/backend/data/service/subscribe/getFltBySubScribe.json").readText().replace("MU5401", "HU7001"))
        server.put("applet/wx/airportNotice/getLastNotice", ok("""{"id":3,"title":"今日公告"}"""))
        server.put("applet/wx/menu/getMenuList", ok("""[{"id":5,"menuName":"值机办理","appLink":"https://app.airport.example/#/checkin","categoryId":1}]"""))
        server.put("applet/wx/queue/duration/list", ok("""[{"areaId":"A","areaName":"北安检口","ruleMinutes":7,"ruleMinutesVo":"7"}]"""))
        // With check false, the question "您愿意把我推荐给朋友吗？" is shown; the first test answers it and
        // then expects it to be gone.
        server.put("applet/wx/index/recommend/check", ok("""{"check":false}"""))
        server.put("applet/wx/novelty/list", ok("""[{"id":1,"content":"天台花园","appLink":"https://app.airport.example/#/garden","photoUrl":"","title":"花园"}]"""))
        server.put("service/complaint/queryLeaveMessage", opinions("旅客甲"))
    }

    @Test
    fun opensAndPullToRefreshLoadEverySectionHideTheAnsweredQuestionAndLoadMorePagesTheOpinions() {
        MainScreen.open()
        // Every section must appear before the test goes on, since each one loads from a separate
        // path.
        await("the sections") { listOf("今日公告", "值机办理", "北安检口", "天台花园", "您愿意把我推荐给朋友吗？").all(::shown) }
        assertTrue(shown("东方航空 HU7001"))
        // Each banner appears exactly once, so a duplicated banner would fail here.
        assertEquals(1, compose.onAllNodesWithContentDescription("顶部横幅").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithContentDescription("中部横幅").fetchSemanticsNodes().size)

        // The new notice is put in place before the pull, so only a real reload can show "刷新后的公告".
        server.put("applet/wx/airportNotice/getLastNotice", ok("""{"id":4,"title":"刷新后的公告"}"""))
        tag("home_recommend_yes").tap()
        await("the thanks dialog") { shown("推荐给好友") }
        compose.onNodeWithText("推荐给好友").performClick()
        // The answer counts only once the add request has reached the server, and exactly one such
        // request is expected.
        await("the answer") { server.requests("applet/wx/index/recommend/add").size == 1 }
        // The scrollable node that holds the explore section; all swipes for the refresh and for
        // paging go to it.
        val page = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("探索机场")))
        // Opinion loads are counted before the pull, so the refresh is detected by a rise in this
        // count.
        val opinionLoads = server.requests("service/complaint/queryLeaveMessage").size
        repeat(3) { page.performTouchInput { swipeDown(startY = centerY, endY = bottom) } } // back to the top, then pull
        await("the refresh") { server.requests("service/complaint/queryLeaveMessage").size > opinionLoads }
        // After the refresh, the new notice shows and the answered question stays hidden.
        await("the refreshed notice") { shown("刷新后的公告") && !shown("您愿意把我推荐给朋友吗？") }

        tag("home_explore_tab1").tap()
        await("the opinions") { shown("旅客甲") }
        // The next page returns a different name, so the appearance of "旅客乙" proves that page 2
        // was loaded.
        server.put("service/complaint/queryLeaveMessage", opinions("旅客乙"))
        // Swipes up at most 8 times and stops as soon as the second page shows, idling the looper
        // after each swipe so the load request can go out.
        repeat(8) { if (!shown("旅客乙")) { page.performTouchInput { swipeUp() }; shadowOf(Looper.getMainLooper()).idle() } }
        await("page 2") { shown("旅客乙") }
        // The first page's entry is still there, so the second page was added to the list rather
        // than replacing it.
        assertTrue(shown("旅客甲"))
        // A "?" is put in front of the raw query so that Uri parses it as a query string; the last
        // opinion request must ask for pageNo 2.
        assertEquals("2", Uri.parse("?" + server.requests("service/complaint/queryLeaveMessage").last().query).getQueryParameter("pageNo"))
    }

    @Test
    fun aSecurityQueueUnderAnHourShowsItsMinutes() {
        // The queue list is emptied so that the line can only come from the live-situation reply.
        server.put("applet/wx/queue/duration/list", ok("[]"))
        server.put("service/flt/liveSituation", """{"code":0,"data":{"securityWaitTimes":[{"aliasAreaName":"国内3号通道","areaName":"","expectWaitTime":9,"lineLength":33}]}}""")
        MainScreen.open()
        await("the queue line") { shown("国内3号通道") }
        // The text combines expectWaitTime and lineLength: 9 and 33 give "9分钟 · 33人". The alias
        // name is shown here while areaName is empty.
        assertTrue(shown("9分钟 · 33人"))
    }

    @Test
    fun theNoticeOpensTheMessageCentreOrItsNewsList() {
        MainScreen.open()
        await("the notice") { shown("今日公告") }
        tag("home_news").tap()
        tag("home_news_list").tap()
        val opened = MainScreen.drain().filter { it.component?.className == NewMsgActivity::class.java.name }
        // The notice opens NewMsgActivity with index 0, and its list link opens it with index 1.
        // Because getIntExtra defaults to 0, a missing extra also reads as 0.
        assertEquals(listOf(0, 1), opened.map { it.getIntExtra("index", 0) })
    }

    @Test
    fun aBannerAnExploreItemOrAMenuOpensItsPageOrMiniProgram() {
        MainScreen.open()
        await("the sections") { shown("天台花园") && shown("值机办理") }
        // Cleared so that last() can only be the middle banner's request.
        WXAPIFactory.SENT.clear()
        compose.onNodeWithContentDescription("顶部横幅").performClick()
        compose.onNodeWithContentDescription("中部横幅").tap()
        compose.onNodeWithText("天台花园").tap()
        compose.onNodeWithText("值机办理").tap()
        // Lets the started activities be posted before MainScreen.webUrls is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The web URLs follow the click order; the middle banner is not among them because it
        // launches a mini-program instead.
        assertEquals(listOf("https://app.airport.example/#/top", "https://app.airport.example/#/garden", "https://app.airport.example/#/checkin"), MainScreen.webUrls())
        val mini = WXAPIFactory.SENT.filterIsInstance<WXLaunchMiniProgram.Req>().last()
        assertEquals("wxmid" to "pages/mid", mini.userName to mini.path)
    }

    @Test
    fun theSearchBarSearchesOpensSettingsAndTheElderVersion() {
        val main = MainScreen.open()
        await("the search bar") { shown("搜航班/服务/商铺") }
        tag("home_search").performClick()
        tag("home_setting").performClick()
        val opened = MainScreen.drain()
        // The intents from drain come in click order: the search web page with an empty pid, then
        // SettingActivity.
        assertEquals("https://app.airport.example/#/search?pid=", opened[0].getStringExtra("webUrl"))
        assertEquals(SettingActivity::class.java.name, opened[1].component!!.className)

        tag("home_accessible").performClick()
        await("the elder dialog") { shown("确定") }
        compose.onNodeWithText("确定").performClick()
        compose.waitForIdle()
        // Confirming the dialog stores isOldAge in the "bdia" preferences and opens the elder home
        // page.
        assertTrue(main.getSharedPreferences("bdia", Context.MODE_PRIVATE).getBoolean("isOldAge", false))
        assertEquals(listOf("https://app.airport.example/#/oldVersionHome?pid="), MainScreen.webUrls())
    }

    @Test
    fun theLanguageSwitchReloadsTheHomeDataInEnglish() {
        val main = MainScreen.open()
        await("the notice") { shown("今日公告") }
        // The notice reply is switched to English before the switch, so the reload can show the
        // English title.
        server.put("applet/wx/airportNotice/getLastNotice", ok("""{"id":3,"title":"Notice of the day"}"""))
        tag("home_language").performClick()
        await("the English notice") { shown("Notice of the day") && shown("Search flight/service/shop") }
        assertEquals("EN", AppConstants.regionCode)
        assertEquals("English", main.getSharedPreferences("bdia", Context.MODE_PRIVATE).getString("language", null))
        // Reads the language query parameter of the last request made to a path.
        val language = { path: String -> Uri.parse("?" + server.requests(path).last().query).getQueryParameter("language") }
        assertEquals("EN", language("applet/wx/airportNotice/getLastNotice"))
        assertEquals("EN", language("applet/wx/menu/getMenuList"))
        await("the service tab's reload") { language("service/service/selectBrandType") == "EN" }
        val serviceTab = main.supportFragmentManager.fragments.filterIsInstance<app.mine.ServiceMenuFragment>().single().requireView()
        // The service tab's category tabs must number exactly 2 after the reload, so categories
        // added twice would fail here.
        await("its categories once") { serviceTab.findViewById<TabLayout>(R.id.tab_top)!!.tabCount == 2 }
        // The Chinese flight card text is gone after the switch.
        assertFalse(shown("东方航空 HU7001"))
    }

    @Test
    fun theCustomerServiceButtonOpensCustomerServiceAndEveryTraceIsUploaded() {
        // Opens the main screen with cid and phone given as pairs.
        MainScreen.open("cid" to "C100", "phone" to "13800000000")
        await("the notice") { shown("今日公告") }
        compose.mainClock.advanceTimeBy(1500) // the button slides back in a second after the last scroll
        await("the button") { shown("您需要帮助吗？") }
        tag("home_customer_service").performClick()
        val urls = MainScreen.webUrls()
        // The list is passed as the message, so a failure shows every URL that was opened.
        assertTrue(urls.toString(), urls.single().startsWith("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code="))
        // One tap on the customer-service button must produce both a page trace and an operation
        // log entry, each carrying "在线客服".
        await("the customer-service trace and operation log") { uploaded("applet/wx/clickPage/statistics", "在线客服") && uploaded("applet/wx/user/add/operate", "在线客服") }

        // traces posted by any screen, two at once too
        EventBus.getDefault().post(TraceEvent(TraceBO("页面甲")))
        EventBus.getDefault().post(TraceEvent(TraceBO("页面乙")))
        EventBus.getDefault().post(CustomerServiceTraceEvent(TraceBO("操作丙")))
        // The traces are awaited in reverse order, which only checks that each of the back-to-back
        // posts was uploaded, not the order of the uploads.
        await("the operation log") { uploaded("applet/wx/user/add/operate", "操作丙") }
        await("the second trace") { uploaded("applet/wx/clickPage/statistics", "页面乙") }
        await("the first trace") { uploaded("applet/wx/clickPage/statistics", "页面甲") }
    }
}
