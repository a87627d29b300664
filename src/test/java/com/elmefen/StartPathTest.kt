/*
 * Follows the launcher's start path against a local backend. splash() launches the splash activity
 * with the package's launch intent, advances the main looper past its delay and returns the intent
 * it started; open() builds whichever activity that intent names. The isPrivacy, isFirst and
 * isOldAge flags in the shared "bdia" preferences choose the route: the privacy agreement on a
 * first run, and later the main screen or the elder web home. Agreeing stores isPrivacy and
 * initializes UMConfigure, while refusing finishes every open activity.
 */
package com.elmefen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start path from the launcher: splash, privacy agreement, main screen. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = app.getSharedPreferences("bdia", Context.MODE_PRIVATE)

    /** Runs the launcher's splash through its 4 s animation and returns the screen it opens. */
    private fun splash(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // idleFor advances the clock and runs every delayed task due within 5 s, which covers the
        // splash delay with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Builds the activity class named by the intent, so one helper serves every screen on the
     * path; an intent with no component fails on !!.
     */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun firstRunAgreesToPrivacyAndOpensTheFiveTabsWithTheHomeData() {
        val server = Backend.start()
        server.put("applet/wx/airportNotice/getLastNotice", """{"code":200,"msg":"ok","data":{"id":9,"title":"首跑公告"}}""")
        // Cleared first so the later assertion proves the agreement itself initialized it.
        UMConfigure.initialized = false
        val privacy = splash()
        assertEquals(PrivacyAgreementActivity::class.java.name, privacy.component!!.className)
        open(privacy).findViewById<TextView>(R.id.v)!!.performClick()
        assertTrue(prefs.getBoolean("isPrivacy", false))
        assertTrue(UMConfigure.initialized)

        val main = open(shadowOf(app).nextStartedActivity)
        assertTrue(main is MainActivity)
        assertEquals(listOf("首页", "航班", "商业", "我的", "服务"),
            listOf(R.id.m, R.id.j, R.id.g, R.id.p, R.id.s).map { main.findViewById<TextView>(it)!!.text.toString() })
        // The home data arrives asynchronously, so the test waits until the notice title from the
        // server renders.
        assertTrue(Backend.await { compose.onAllNodesWithText("首跑公告").fetchSemanticsNodes().isNotEmpty() })
        MainScreen.close(main as MainActivity)
    }

    @Test
    fun laterRunsOpenTheMainScreenOrTheElderHome() {
        Backend.start()
        // commit writes synchronously, so the next splash already reads these flags.
        prefs.edit().putBoolean("isPrivacy", true).putBoolean("isFirst", false).commit()
        assertEquals(MainActivity::class.java.name, splash().component!!.className)
        prefs.edit().putBoolean("isOldAge", true).commit()
        val elder = splash()
        assertEquals(WebViewActivity::class.java.name, elder.component!!.className)
        assertTrue(elder.getStringExtra("webUrl")!!.contains("#/oldVersionHome"))
    }

    @Test
    fun refusingClosesEveryActivity() {
        Backend.start()
        val privacy = splash()
        val screen = open(privacy)
        // A second, unrelated screen shows that refusing reaches beyond the agreement screen.
        val other = Robolectric.buildActivity(PermissionSettingActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.B)!!.performClick()
        assertTrue(screen.isFinishing && other.isFinishing)
    }
}
