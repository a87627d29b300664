package com.elmefen

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.entry.AppConstants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus

/** Test helpers for the main screen's tabs: open MainActivity as a user past the guide would see it, read what it starts. */
object MainScreen {
    private var last: MainActivity? = null
    private val bus get() = EventBus.getDefault()
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Clears the "bdia" preferences, saves the given ones, and opens MainActivity (CN unless a language is saved). */
    fun open(vararg prefs: Pair<String, String>): MainActivity {
        val edit = app.getSharedPreferences("bdia", Context.MODE_PRIVATE).edit().clear().putBoolean("isFirstLoad", false)
        prefs.forEach { edit.putString(it.first, it.second) }
        edit.commit()
        followThisTestsApp()
        AppConstants.regionCode = "CN"
        drain()
        close()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { last = it }
    }

    /**
     * Ends the screen for the next test: Robolectric keeps it alive, and its tabs would answer the next test's events
     * (so they leave EventBus) and its running Compose content (banners paging by themselves) would keep every later
     * Compose test from getting idle (so its views are taken off the window, which disposes them).
     */
    fun close(main: MainActivity? = last) {
        main?.let { (it.supportFragmentManager.fragments + it).forEach { s -> if (bus.isRegistered(s)) bus.unregister(s) } }
        main?.findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
        shadowOf(Looper.getMainLooper()).idle()
        if (main === last) last = null
        followThisTestsApp(null) // the next test's app, once utilcode asks for it
    }

    /**
     * utilcode follows this test's app (its top activity), and makes new SPUtils: each keeps the preferences of the app
     * it was made in, while Robolectric makes an app per test.
     */
    private fun followThisTestsApp(app: android.app.Application? = this.app as android.app.Application) {
        if (app != null) Utils.init(app) else Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The activities started since the last call, oldest first. */
    fun drain(): List<Intent> = generateSequence { shadowOf(app as android.app.Application).nextStartedActivity }.toList().reversed()

    /** The webUrl of each WebViewActivity started since the last call. */
    fun webUrls(): List<String> = drain().filter { it.component?.className == WebViewActivity::class.java.name }.map { it.getStringExtra("webUrl")!! }
}
