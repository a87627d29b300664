/*
 * Opens the main screen with a logged-in user, switches to the service tab and checks it against
 * the categories and services that Backend serves. It covers the eight shortcut rows, one section
 * per category, edit mode with its drag, remove, add and save rules, where each service leads, and
 * the search bar. serve registers both responses before any test calls open. open blocks until all
 * four sections have filled. The helpers read texts straight from the tab's views, so they reflect
 * whatever the RecyclerView and category layout hold at that moment.
 */
package app.mine

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.elmefen.Backend
import com.elmefen.MainScreen
import com.elmefen.R
import com.elmefen.mapkit.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The service tab (page 4 of MainActivity) on data put into the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ServiceTabTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Set by serve before each test; tab is set by open to the root view of the single
     * ServiceMenuFragment.
     */
    private lateinit var server: BackendServer
    private lateinit var tab: View

    /**
     * Builds one service JSON object with both title and name set to title and languages CN.
     * Titles go in unescaped, so they must not contain a double quote. item(22, "行李寄存",
     * "pages/baggage", "gh_baggage") is the only service here with an appId, and it is the one
     * expected to launch a mini program.
     */
    private fun item(id: Int, title: String, link: String = "", appId: String = "") =
        """{"infoId":$id,"title":"$title","name":"$title","icon":"icon_menu_wifi","link":"$link","appId":"$appId","languages":"CN"}"""

    /**
     * Closes what MainScreen.open started, after every test.
     */
    @After
    fun close() = MainScreen.close()

    @Before
    fun serve() {
        server = Backend.start()
        // Four categories; the tests expect the sections in this order.
        server.put("service/service/selectBrandType", """{"code":"0","data":[{"id":1,"name":"出行服务"},{"id":2,"name":"便民服务"},{"id":3,"name":"商业服务"},{"id":4,"name":"特殊旅客"}]}""")
        // A single response for this path, so every section is expected to list these four
        // services. That is why open waits for 兴先送 in all four.
        server.put("service/service/selectServiceBrand", """{"code":"0","data":[""" + listOf(item(21, "值机指引", "https://app.airport.example/#/checkIn"),
            item(22, "行李寄存", "pages/baggage", "gh_baggage"), item(8, "在线客服", "https://wpa1.qq.com/x"), item(6, "兴先送")).joinToString(",") + "]}")
    }

    /** Opens MainActivity logged in and taps the service tab; waits for the category sections. */
    private fun open(vararg prefs: Pair<String, String>) {
        // cid and phone log the user in. Extra prefs such as menuDataCN are passed through to seed
        // a saved shortcut menu.
        val main = MainScreen.open("cid" to "C100", "phone" to "13800000000", *prefs)
        main.findViewById<View>(R.id.q)!!.performClick()
        tab = main.supportFragmentManager.fragments.filterIsInstance<ServiceMenuFragment>().single().requireView()
        // Requires four sections and 兴先送 in each of them, so the later reads see filled sections
        // rather than empty ones.
        assertTrue(Backend.await { sections().size == 4 && sections().all { texts(it).contains("兴先送") } })
    }

    /**
     * Depth-first list of the text of every TextView under v, in child order. It reads whole rows,
     * sections and dialogs.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads only the RecyclerView's attached children, that is, the rows currently laid out, in
     * display order.
     */
    private fun shortcutRows() = tab.find<RecyclerView>(R.id.rv_shortcuts).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun shortcuts() = shortcutRows().map { it.find<TextView>(R.id.M1).text.toString() }
    /**
     * Children of ll_category that are not ViewGroups are skipped, so only section containers
     * count.
     */
    private fun sections() = tab.find<ViewGroup>(R.id.ll_category).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<ViewGroup>() }
    /**
     * Searches only the first section's grid z0. first throws NoSuchElementException when no item
     * has that title.
     */
    private fun sectionItem(title: String) = sections()[0].find<ViewGroup>(R.id.z0).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        .first { it.find<TextView>(R.id.M1).text == title }
    /**
     * The !! throws NullPointerException when the id is absent, so a layout change fails at the
     * lookup itself.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /** Long-presses shortcut `from` (edit mode) and drags it onto shortcut `to`. */
    private fun drag(from: Int, to: Int) {
        val rv = tab.find<RecyclerView>(R.id.rv_shortcuts)
        // Both rows are captured before any event, so their positions are the starting ones for
        // the whole drag.
        val (a, b) = listOf(from, to).map { shortcutRows()[it] }
        val t = SystemClock.uptimeMillis()
        // Builds an event at fraction f of the way from a's centre toward b, timed f*100 ms after
        // t. For example, f = 0.4 gives 40 ms and a point 40% of the distance from a's left to b's
        // left past a's centre.
        fun touch(action: Int, f: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(t, t + (f * 100).toLong(), action,
            a.left + a.width / 2f + (b.left - a.left) * f, a.top + a.height / 2f + (b.top - a.top) * f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        a.performLongClick()
        // i/5 gives f = 0.2, 0.4 … 1.2. Each move is followed by 20 ms of looper time so the
        // RecyclerView can react.
        for (i in 1..6) { touch(MotionEvent.ACTION_MOVE, i / 5f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        touch(MotionEvent.ACTION_UP, 1.2f) // past the target: the helper swaps once the row's far edge passes the target's
        // A second of looper time lets the drop and any row movement finish before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Texts of the most recently shown dialog.
     */
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)
    /**
     * The asset menu order, expected whenever no menuDataCN is saved.
     */
    private val assetShortcuts = listOf("地图导航", "停车缴费", "排队时长", "行李查询", "爱心服务", "兴先送", "无线网络", "在线客服")

    @Test
    fun eightShortcutsFromTheSavedMenuElseTheAssetsAndASectionPerServerCategory() {
        open()
        assertEquals(assetShortcuts, shortcuts())
        assertEquals(listOf("出行服务", "便民服务", "商业服务", "特殊旅客"), sections().map { it.find<TextView>(R.id.q1).text.toString() })
        // First text of each grid item in the second section, in server order.
        assertEquals(listOf("值机指引", "行李寄存", "在线客服", "兴先送"), sections()[1].find<ViewGroup>(R.id.z0).let { g -> (0 until g.childCount).map { texts(g.getChildAt(it)).first() } })

        // Nine saved services; only the first eight become shortcuts, so 常用9 is dropped.
        val saved = """{"code":"0","data":[""" + (1..9).joinToString(",") { item(100 + it, "常用$it") } + "]}"
        open("menuDataCN" to saved)
        assertEquals((1..8).map { "常用$it" }, shortcuts())
    }

    @Test
    fun theTabRowsFollowTheScroll() {
        open()
        val scroll = tab.find<NestedScrollView>(R.id.scroll_view)
        val top = tab.find<TabLayout>(R.id.tab_top)
        val bottom = tab.find<TabLayout>(R.id.tab_bottom)
        assertEquals(View.GONE, bottom.visibility)
        Thread.sleep(2100); idle() // the section ranges are measured 2 s after the sections load
        // Scrolls to one pixel past the point where section 1 reaches the bottom of the top tab
        // row. That point is the section's top inside ll_category, plus ll_category's top, minus
        // the tab row height.
        scroll.scrollTo(0, sections()[1].top + tab.find<View>(R.id.ll_category).top - top.height + 1)
        idle()
        assertEquals(View.VISIBLE, bottom.visibility)
        assertEquals(1 to 1, top.selectedTabPosition to bottom.selectedTabPosition)
    }

    @Test
    fun editModeReordersRemovesAndAddsShortcutsAndSavesThem() {
        open()
        tab.find<View>(R.id.tv_edit).performClick(); idle()
        // Swaps the first two asset shortcuts.
        drag(0, 1)
        assertEquals(listOf("停车缴费", "地图导航"), shortcuts().take(2))
        shortcutRows()[1].find<View>(R.id.X).performClick(); idle() // remove 地图导航
        tab.find<View>(R.id.tv_done).performClick(); idle()
        // With seven shortcuts, pressing done shows this dialog; the save is read only after the
        // eighth is added.
        assertTrue(dialogText().contains("常用服务需添加满8个"))
        sectionItem("值机指引").find<View>(R.id.X).performClick(); idle() // add
        // The added service goes to the end: the assets without 地图导航, followed by 值机指引.
        assertEquals(assetShortcuts - "地图导航" + "值机指引", shortcuts())
        tab.find<View>(R.id.tv_done).performClick(); idle()
        // Read back from the bdia preferences; positions 0 and 7 show that both the drag and the
        // addition were kept.
        val saved = JSONObject(MainScreen.app.getSharedPreferences("bdia", Context.MODE_PRIVATE).getString("menuDataCN", null)!!).getJSONArray("data")
        assertEquals(listOf("停车缴费", "值机指引"), listOf(0, 7).map { saved.getJSONObject(it).getString("title") })
    }

    @Test
    fun removingAServiceHeldTwiceRemovesBothShortcuts() {
        // Seeds infoId 21 twice plus one other service, so removal goes by service and not by row.
        open("menuDataCN" to """{"code":"0","data":[${item(21, "值机指引")},${item(21, "值机指引")},${item(101, "常用1")}]}""")
        tab.find<View>(R.id.tv_edit).performClick(); idle()
        sectionItem("值机指引").find<View>(R.id.X).performClick(); idle()
        assertEquals(listOf("常用1"), shortcuts())
    }

    @Test
    fun atMostEightShortcutsWithItsMessage() {
        open()
        tab.find<View>(R.id.tv_edit).performClick(); idle()
        // Adding a ninth service to the eight asset shortcuts is refused with this message, and
        // the list stays unchanged.
        sectionItem("值机指引").find<View>(R.id.X).performClick(); idle()
        assertTrue(dialogText().contains("最多只能添加8个常用服务"))
        assertEquals(assetShortcuts, shortcuts())
    }

    @Test
    fun aServiceOpensItsPageMiniProgramCustomerServiceOrDeliveryWithItsTrace() {
        open()
        // Empties what opening started, so the later drain holds only what the clicks below start.
        MainScreen.drain()
        // Cleared so that single() sees only the mini program launch from 行李寄存.
        WXAPIFactory.SENT.clear()
        sectionItem("值机指引").performClick()
        sectionItem("行李寄存").performClick()
        sectionItem("在线客服").performClick()
        sectionItem("兴先送").performClick()
        shortcutRows()[7].performClick() // 在线客服
        shortcutRows()[0].performClick() // 地图导航
        // Exactly one access-info request is awaited; token-0001 then appears in the h5uni url
        // checked below.
        assertTrue(Backend.await { server.requests("service/user/getAccessInfoWithCidPhone").size == 1 })
        idle()
        val opened = MainScreen.drain()
        assertTrue(opened.any { it.component!!.className == HomeActivity::class.java.name })
        val urls = opened.mapNotNull { it.getStringExtra("webUrl") }
        assertTrue(urls.containsAll(listOf("https://app.airport.example/#/checkIn", "https://portal.example/h5uni/?accessInfo=token-0001")))
        // Both 在线客服 clicks, from the section and from shortcut 7, open customer service, which
        // gives two urls of this form.
        assertEquals(2, urls.count { it.startsWith("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code=") })
        assertEquals("gh_baggage", (WXAPIFactory.SENT.single() as WXLaunchMiniProgram.Req).userName)
        // Matches a click-statistics request whose body holds the title followed by （服务板块入口）. 在线客服
        // is not among the titles checked.
        val traced = { title: String -> server.requests("applet/wx/clickPage/statistics").any { it.bodyText().contains("$title（服务板块入口）") } }
        assertTrue(Backend.await { listOf("值机指引", "行李寄存", "兴先送", "地图导航").all(traced) })
    }

    @Test
    fun theSearchBarOpensTheSearchPageAndCustomerService() {
        open()
        MainScreen.drain()
        // Nodes under home_search are excluded so that only the service tab's own search bar
        // matches; onNode needs exactly one match. The 客服 lookup on the next line works the same
        // way.
        compose.onNode(hasText("搜航班/服务/商铺") and !hasAnyAncestor(hasTestTag("home_search")), useUnmergedTree = true).performClick()
        compose.onNode(hasContentDescription("客服") and !hasAnyAncestor(hasTestTag("home_customer_service")), useUnmergedTree = true).performClick()
        // The search page url comes first and customer service second, in click order.
        val urls = MainScreen.webUrls()
        assertEquals("https://app.service.example/#/search?pid=", urls[0])
        assertTrue(urls[1].startsWith("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code="))
    }
}
