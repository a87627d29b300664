package com.elmefen

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.entry.AppConstants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus

/** Test helpers for the main screen's tabs: open MainActivity as a user past the guide would see it, read what it starts. */
object MainScreen {
    /** The screen of an earlier test: it leaves EventBus, so events reach only the screen under test. */
    private var last: MainActivity? = null
    private val bus get() = EventBus.getDefault()
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Clears the "bdia" preferences, saves the given ones, and opens MainActivity (CN unless a language is saved). */
    fun open(vararg prefs: Pair<String, String>): MainActivity {
        val edit = app.getSharedPreferences("bdia", Context.MODE_PRIVATE).edit().clear().putBoolean("isFirstLoad", false)
        val sp = SPUtils.getInstance("bdia") // what FlightUtilsKt reads; it keeps the preferences of the first test's app
        sp.clear(true)
        prefs.forEach { edit.putString(it.first, it.second); sp.put(it.first, it.second, true) }
        edit.commit()
        AppConstants.regionCode = "CN"
        drain()
        last?.let { old -> (old.supportFragmentManager.fragments + old).forEach { if (bus.isRegistered(it)) bus.unregister(it) } }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { last = it }
    }

    /** The activities started since the last call, oldest first. */
    fun drain(): List<Intent> = generateSequence { shadowOf(app as android.app.Application).nextStartedActivity }.toList().reversed()

    /** The webUrl of each WebViewActivity started since the last call. */
    fun webUrls(): List<String> = drain().filter { it.component?.className == WebViewActivity::class.java.name }.map { it.getStringExtra("webUrl")!! }
}
