/*
 * Drives LanSettingActivity's two language rows and checks the effects of each click. The choice
 * is saved under "language" in "bdia" and AppConstants.regionCode changes. One LanguageChangeEvent
 * is posted per click and the screen's own title is relabelled. A NewMsgActivity launched
 * afterwards shows its Compose title in the new language. A saved language the app does not know
 * is treated as Chinese, with the region code set to CN.
 */
package com.elmefen

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.entry.AppConstants
import app.util.LanguageChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanSettingActivityTest {
    /**
     * The empty compose rule hosts no activity of its own, so it finds nodes in whatever content
     * NewMsgActivity sets.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bdia", Context.MODE_PRIVATE)

    /**
     * Counts LanguageChangeEvent posts while registered; the count checks exactly one post per
     * click, for example 1 after English and 2 after Chinese.
     */
    class Events {
        var count = 0
        @Subscribe fun on(event: LanguageChangeEvent) { count++ }
    }

    /**
     * use closes the scenario, which destroys the activity before the next launch looks for its
     * title.
     */
    private fun messageCentreShows(title: String) =
        ActivityScenario.launch(NewMsgActivity::class.java).use { compose.onNodeWithText(title).assertExists() }

    @Test
    fun choosingALanguageSavesItAndTheMessageCentreOpensInIt() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val screen = Robolectric.buildActivity(LanSettingActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.J0)!!.performClick()
        assertEquals("English", prefs.getString("language", null))
        assertEquals("EN", AppConstants.regionCode)
        assertEquals(1, events.count)
        assertEquals("Language", screen.findViewById<TextView>(R.id.x1)!!.text.toString())
        messageCentreShows("Message Center")

        screen.findViewById<View>(R.id.E0)!!.performClick()
        assertEquals("中文", prefs.getString("language", null))
        assertEquals("CN", AppConstants.regionCode)
        assertEquals(2, events.count)
        assertEquals("语言设置", screen.findViewById<TextView>(R.id.x1)!!.text.toString())
        messageCentreShows("消息中心")
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun anUnknownLanguageFallsBackToChinese() {
        prefs.edit().putString("language", "Français").commit()
        // A region code the app does not use; opening the message centre must reset it to CN.
        AppConstants.regionCode = "FR"
        messageCentreShows("消息中心")
        assertEquals("CN", AppConstants.regionCode)
        val screen = Robolectric.buildActivity(LanSettingActivity::class.java).setup().get()
        // Which of h0 and i0 shows follows the CN fallback, not the unknown saved text.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.h0)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.i0)!!.visibility)
        assertEquals("CN", AppConstants.regionCode)
    }
}
