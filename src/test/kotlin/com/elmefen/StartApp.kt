package com.elmefen

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app under Robolectric as its host. With no `screen` property it opens
 * the launcher through MyApplication and follows the activities each screen starts; with `-Dscreen=<class>`
 * (and `-Dextras=key=value,...`: whole numbers go as int extras, true/false as boolean, the rest as text)
 * it opens that screen. For each screen it prints the activity and its
 * visible texts (views and Compose), and writes a screenshot to target/screens/. The backend replacement
 * (stubs/backend) runs on a localhost port and the app's base URL points at it.
 * Not part of the test suite (surefire excludes it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun start() {
        println("backend replacement: " + backend.BackendServer.start().baseUrl())
        // the user accepts the permission prompts (location for the indoor map, camera for AR ...)
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val screen = System.getProperty("screen").orEmpty()
        var intent: Intent? = if (screen.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent().setClassName(app, screen).apply {
                System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
                    val key = it.substringBefore('=')
                    val value = it.substringAfter('=')
                    when { // whole numbers that fit an int go as int, true/false as boolean, the rest as text
                        value.toIntOrNull() != null -> putExtra(key, value.toInt())
                        value == "true" || value == "false" -> putExtra(key, value.toBoolean())
                        else -> putExtra(key, value)
                    }
                }
            }
        }
        var hop = 0
        if (runCatching { Class.forName(intent!!.component!!.className) }.isFailure) {
            // the launcher is not in the build yet: open each declared screen that is
            println("${intent!!.component!!.className} is not in the build; opening the screens that are")
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
                .filter { runCatching { Class.forName(it.name) }.isSuccess }
                .forEach { report(Robolectric.buildActivity(Class.forName(it.name).asSubclass(Activity::class.java)).setup().get(), ++hop) }
            return
        }
        while (intent != null && hop < 8) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            repeat(20) { // 5 s of the app's clock, while network replies arrive in real time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Thread.sleep(100)
            }
            report(activity, ++hop)
            intent = shadowOf(app).nextStartedActivity
            if (activity.isFinishing) println("   (finished)")
        }
    }

    private fun report(activity: Activity, hop: Int) {
        println("== [$hop] ${activity.javaClass.name}")
        val root = activity.window.decorView
        // drawn first: drawing runs the pending layout, where lazy lists compose their items
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/%02d-%s.png".format(hop, activity.javaClass.simpleName))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: $file")
        }
        texts(root).forEach { println("   $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("   dialog:")
            texts(dialog.window!!.decorView).forEach { println("     $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("   toast: $it") }
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
