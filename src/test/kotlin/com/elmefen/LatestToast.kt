package com.elmefen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Text of the latest toast, also when it is utilcode's ToastUtils toast (a custom view holding the text). */
fun latestToastText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    fun find(v: View?): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return ShadowToast.getTextOfLatestToast()?.toString() ?: find(toast.view)?.text?.toString()
}
