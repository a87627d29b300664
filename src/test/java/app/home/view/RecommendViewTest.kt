/*
 * Runs the recommend prompt in a Robolectric activity against a Backend server that answers the
 * recommend/add path, then answers yes and no once each. It checks that each answer posts one
 * request whose JSON body holds the answer. The helpers shown and await poll the semantics tree
 * between clicks. Each step therefore waits for its dialog to open or close before the next click.
 */
package app.home.view

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.util.AppTheme
import app.util.LanguageTheme
import com.elmefen.Backend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendViewTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * True when any node in the merged semantics tree has this text. It is used as is to wait for
     * a dialog, and negated to wait for the dialog to close.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls for up to 5000 ms. Each round runs queued main-looper work, lets Compose settle and
     * sleeps 20 ms, which leaves time for a request to arrive. After the deadline, check throws
     * with the given label.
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

    /**
     * An unchecked cast that converts nothing. LanguageTheme is called with its composer and two
     * int arguments passed explicitly, so the content must be typed as Function2<Composer, Int,
     * Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> javaForm(lambda: Any): T = lambda as T

    /** 愿意 answers yes from the thanks dialog; 不愿意 answers no with the feedback typed in its dialog. */
    @Test
    fun answersAreSubmittedYesOrNoWithTheFeedback() {
        val server = Backend.start()
        server.put("applet/wx/index/recommend/add", """{"code":200,"msg":"ok"}""")
        val content: @Composable () -> Unit = { RecommendView() }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme.LanguageTheme(LanguageTheme.Language.Chinese, javaForm<Function2<Composer, Int, Unit>>(content), currentComposer, 0, 0)
        }
        // Re-reads the recorded requests on every call, so the awaits below see requests that
        // arrive later.
        val answers = { server.requests("applet/wx/index/recommend/add") }

        compose.onNodeWithTag("home_recommend_yes").performClick()
        await("the thanks dialog") { shown("推荐给好友") }
        compose.onNodeWithText("推荐给好友").performClick()
        // Waiting for exactly one request before starting the no flow keeps the bodies in order:
        // index 0 is the yes and index 1 is the no.
        await("the yes") { answers().size == 1 }
        await("the thanks dialog to close") { !shown("推荐给好友") }

        compose.onNodeWithTag("home_recommend_no").performClick()
        await("the feedback dialog") { shown("确认提交") }
        // The feedback field is found by its set-text action; onNode fails unless exactly one such
        // node exists.
        compose.onNode(hasSetTextAction()).performTextInput("排队太久")
        compose.onNodeWithText("确认提交").performClick()
        await("the no") { answers().size == 2 }

        assertTrue(JSONObject(answers()[0].bodyText()).getBoolean("recommend"))
        val no = JSONObject(answers()[1].bodyText())
        assertEquals(false, no.getBoolean("recommend"))
        assertEquals("排队太久", no.getString("opinion"))
    }
}
