/*
 * Exercises the settings screen and the guide-prize screen under Robolectric on a 1000dp-tall
 * screen. Each test builds the activity, clicks views by id, and reads the next started intent,
 * the latest toast or dialog, the shared preferences and the recorded analytics events. The share
 * row's intent is also launched to check that the share screen shows its title.
 */
package com.elmefen

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Removes and returns the next started intent, or null when none is left, so each call
     * consumes one intent.
     */
    private fun next() = shadowOf(app).nextStartedActivity
    /**
     * The !! makes a missing view id fail the test at once.
     */
    private fun <T : android.app.Activity> T.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun rowsOpenLanguagePrivacyPermissionsAndShare() {
        // setup takes the activity through create, start and resume before its rows are clicked.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        setting.click(R.id.M0)
        assertEquals(LanSettingActivity::class.java.name, next().component!!.className)
        setting.click(R.id.T0)
        assertEquals("https://app.portal.example/#/memberTreaty?type=privacy", next().getStringExtra("webUrl"))
        setting.click(R.id.R0)
        assertEquals(PermissionSettingActivity::class.java.name, next().component!!.className)
        setting.click(R.id.V0)
        // The intent from the share row is launched as a real scenario, which is closed after the
        // text check.
        ActivityScenario.launch<ShareActivity>(next()).use { compose.onNodeWithText("分享小程序").assertExists() }
        controller.destroy()
    }

    @Test
    fun versionTapWithoutUpdateSaysLatestAndAccessibilitySwitchOpensTheElderHome() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        setting.click(R.id.j2)
        // With no update available, the version row shows the j string as a toast.
        assertEquals(setting.getString(R.string.j), latestToastText())
        setting.click(R.id.Q0)
        // Clicks the confirming button of the dialog that the accessibility row opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.x)!!.performClick()
        val elder = next()
        assertEquals("https://app.portal.example/#/oldVersionHome?pid=", elder.getStringExtra("webUrl"))
        assertTrue(elder.getBooleanExtra("isHome", false))
        assertTrue(app.getSharedPreferences("bdia", 0).getBoolean("isOldAge", false))
        // Switching to the elder home also finishes the settings screen.
        assertTrue(setting.isFinishing)
        controller.destroy()
    }

    @Test
    fun guidePrizeRegisterOpensTheLoginPageAndRefuseCloses() {
        val prize = Robolectric.buildActivity(GuidePrizeActivity::class.java).setup().get()
        prize.click(R.id.A)
        assertEquals("https://app.airport.example/#/login?pid=", next().getStringExtra("webUrl"))
        assertTrue(prize.isFinishing)
        // The last screen-click event records the button name of the register button.
        assertEquals("注册领取福利", MobclickAgent.getEvents().last { it.id == "Um_Event_ScreenClick" }.properties["Um_Key_ButtonName"])
        val refused = Robolectric.buildActivity(GuidePrizeActivity::class.java).setup().get()
        refused.click(R.id.y)
        assertTrue(refused.isFinishing)
        // Null here shows that refusing started nothing; the earlier next() already consumed the
        // login intent.
        assertNull(next())
    }
}
