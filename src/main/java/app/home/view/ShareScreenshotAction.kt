/*
 * Captures the view held in state as a bitmap, rounds its corners, shares it together with the
 * flight and posts a share trace event. On Android 8.0 and later the capture goes through
 * captureView with the activity window, and below that through drawToBitmap. When no view is set,
 * or no bitmap comes back, nothing is shared or traced.
 */
package app.home.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.drawToBitmap
import com.elmefen.R
import com.elmefen.model.MyFlightItemBO
import com.elmefen.model.TraceBO
import app.util.BitmapUtils2
import app.util.TraceEvent
import common.captureView
import app.util.CommonExtKt.getDimenPixelSize
import app.util.CommonExtKt.postEvent
import common.shareFlight
import app.entry.MainEntry as TraceType

class ShareScreenshotAction(
    private val context: Context,
    private val viewState: MutableState<View?>,
    private val flight: MyFlightItemBO
) {
    fun captureAndShare() {
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException.
        val window = (context as Activity).window
        // 获取当前屏幕截图
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 及以上版本借助 window 进行截屏
            viewState.value?.let { captureView(it, window) }
        } else {
            // Android 8.0 以下版本使用 drawToBitmap 方法进行截屏
            viewState.value?.drawToBitmap()
        }
        // The trace event is posted only after a bitmap exists and shareFlight has been called.
        bitmap?.let {
            // The corner radius is the pixel size of the x dimension resource.
            shareFlight(flight, context, BitmapUtils2.INSTANCE.toRoundedCorners(it, getDimenPixelSize(R.dimen.x, context)))
            postEvent(TraceEvent(TraceBO(TraceType.MAIN_SHARE.label)))
        }
    }
}
