package base

import android.content.Intent
import androidx.activity.ComponentActivity
import kotlin.reflect.KClass

/** Base of the widget demo screens: a plain ComponentActivity that can open another screen. */
open class BaseComposeActivity : ComponentActivity() {
    fun openActivity(activity: KClass<*>) {
        startActivity(Intent(this, activity.java))
    }
}
