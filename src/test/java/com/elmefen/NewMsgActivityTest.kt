/*
 * Tests the message screen under Robolectric against a local backend that serves canned JSON per
 * request path. Each test opens the activity at index 1, where the notice list appears first, then
 * uses await to pump the main looper and Compose until the expected text or request count shows
 * up. Swipes on the one scrollable list drive paging: swiping up fetches the next page, and once a
 * page comes back empty, swiping down reloads page 1. The request log then confirms the order of
 * page numbers, and the second test checks that a reloaded notice reaches its web view.
 */
package com.elmefen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.entry.AppConstants
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewMsgActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Builds a flight-message page body with one entry per text, using each text as both id and
     * content. With no texts the page list is empty, which the tests use as the end of paging.
     * This shape uses code 0 where the notice bodies use 200.
     */
    private fun flights(vararg texts: String) = """{"code":0,"msg":"ok","data":{"pageNO":1,"pageSize":30,"pageList":[""" +
        texts.joinToString(",") { """{"id":"$it","msgContent":"$it","createTime":"2026-12-01 08:00:00"}""" } + "]}}"

    /**
     * True when at least one node has exactly this text right now; unlike onNodeWithText it does
     * not fail on zero or several matches.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Robolectric runs posted main-thread work only when the looper is idled, so the loop idles it
     * and lets Compose settle between checks. It then sleeps 20 ms and fails with the given name
     * once 5000 ms have passed.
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

    @Test
    fun tabsListTheirMessagesLoadMoreAppendsPullReloadsAndBackCloses() {
        AppConstants.regionCode = "CN"
        val server = BackendServer.start()
        // The notice endpoint answers one record in a records array, a different layout from the
        // flight endpoint's pageList.
        server.put("applet/wx/airportNotice/pageList", """{"code":200,"msg":"ok","data":{"records":[""" +
            """{"id":7,"title":"跑道维护通知","content":"%E6%9A%82%E5%81%9C","icon":"","createTime":"2026-12-01 08:00:00"}]}}""")
        server.put("service/user/getMessage", flights("CA1234 开始登机"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewMsgActivity::class.java).putExtra("index", 1)
        lateinit var activity: NewMsgActivity
        ActivityScenario.launch<NewMsgActivity>(intent).onActivity { activity = it }
        await("airport notices") { shown("跑道维护通知") }
        // Opening at index 1 must not fetch flight messages before their tab is chosen.
        assertTrue(server.requests("service/user/getMessage").isEmpty())

        compose.onNodeWithText("航班信息").performClick()
        await("flight messages") { shown("CA1234 开始登机") }
        // onNode demands exactly one match, so this relies on the message list being the only
        // scrollable node.
        val list = compose.onNode(hasScrollAction())
        // The body is swapped before each swipe so each page is recognisable; the first entry
        // still showing after page 2 proves loading more appends.
        server.put("service/user/getMessage", flights("CA5678 延误"))
        list.performTouchInput { swipeUp() }
        await("page 2") { shown("CA5678 延误") }
        assertTrue(shown("CA1234 开始登机"))

        // an empty page 3 turns pull-to-refresh on; pulling down reloads page 1 in place of the list
        server.put("service/user/getMessage", flights())
        list.performTouchInput { swipeUp() }
        // An empty page shows nothing new, so the third request reaching the server is the only
        // sign it was made.
        await("page 3") { server.requests("service/user/getMessage").size == 3 }
        server.put("service/user/getMessage", flights("CA1234 登机口变更"))
        list.performTouchInput { swipeDown() }
        await("reloaded page 1") { shown("CA1234 登机口变更") }
        // The pull replaced the whole list, so the page-2 entry is gone.
        assertFalse(shown("CA5678 延误"))
        // Expected page order: 1 from the tab, 2 and 3 from the two swipes up, then 1 again from
        // the pull. Prefixing ? lets Uri parse the raw query as a relative URI.
        assertEquals(listOf("1", "2", "3", "1"), server.requests("service/user/getMessage")
            .map { Uri.parse("?" + it.query).getQueryParameter("pageNum") })

        // Relies on the back icon being the first clickable node in tree order.
        compose.onAllNodes(hasClickAction())[0].performClick() // the title bar's back icon
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkNoticeEditedOnTheServerShowsItsNewTextAfterAPull() {
        AppConstants.regionCode = "CN"
        val server = BackendServer.start()
        // Every version keeps id 7 and changes only the content, so the pull must replace an
        // existing notice rather than add one.
        fun notice(text: String) = """{"code":200,"msg":"ok","data":{"records":[""" +
            """{"id":7,"title":"跑道维护通知","content":"$text","icon":"","createTime":"2026-12-01 08:00:00"}]}}"""
        server.put("applet/wx/airportNotice/pageList", notice("见 http://a.example/1"))
        lateinit var activity: NewMsgActivity
        ActivityScenario.launch<NewMsgActivity>(Intent(ApplicationProvider.getApplicationContext(), NewMsgActivity::class.java)
            .putExtra("index", 1)).onActivity { activity = it }
        // Breadth-first walk of the window's view tree that returns the data last passed to the
        // first WebView's loadData, or null when no WebView exists yet.
        fun page(): String? {
            val views = mutableListOf<android.view.View>(activity.window.decorView)
            while (views.isNotEmpty()) {
                val view = views.removeAt(0)
                if (view is android.webkit.WebView) return shadowOf(view).lastLoadData?.data
                if (view is android.view.ViewGroup) for (i in 0 until view.childCount) views += view.getChildAt(i)
            }
            return null
        }
        // A notice whose content holds a link is expected to render in a web view, with the
        // content loaded unchanged.
        await("the notice") { page() == "见 http://a.example/1" }
        val list = compose.onNode(hasScrollAction())
        server.put("applet/wx/airportNotice/pageList", """{"code":200,"msg":"ok","data":{"records":[]}}""")
        list.performTouchInput { swipeUp() } // an empty page 2 turns pull-to-refresh on
        await("page 2") { server.requests("applet/wx/airportNotice/pageList").size == 2 }
        server.put("applet/wx/airportNotice/pageList", notice("见 http://a.example/2"))
        list.performTouchInput { swipeDown() }
        // Same id, new text: the pull must reload the web view's data instead of keeping the
        // earlier render.
        await("the edited notice") { page() == "见 http://a.example/2" }
    }
}
