package common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.drawToBitmap
import com.elmefen.model.MyFlightItemBO
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import compose.util.MessageExtensionKt
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The flight card's screenshot share (home tab, share icon of a followed flight).

/**
 * The view as shown on screen: its area copied from the window (PixelCopy, Android 8.0+), waited for
 * up to a second; when the copy fails the view is drawn into the bitmap instead. Null for a view
 * that has no size yet.
 */
@RequiresApi(26)
fun captureView(view: View, window: Window): Bitmap? {
    if (view.width <= 0 || view.height <= 0) return null
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val area = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    // The copy reports on a thread of its own, so waiting here does not block its answer.
    val thread = HandlerThread("captureView").apply { start() }
    val done = CountDownLatch(1)
    var result = PixelCopy.ERROR_UNKNOWN
    try {
        PixelCopy.request(window, area, bitmap, { result = it; done.countDown() }, Handler(thread.looper))
        done.await(1, TimeUnit.SECONDS)
    } catch (e: IllegalArgumentException) {
        // The window has no surface (not shown yet): draw the view instead.
    } finally {
        thread.quitSafely()
    }
    return if (result == PixelCopy.SUCCESS) bitmap else view.drawToBitmap()
}

/** Toasts the share's outcome, as ShareHelper's default callback does. */
internal val flightShareListener = object : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {}
    override fun onResult(platform: SHARE_MEDIA) = MessageExtensionKt.showCenterToast("分享成功")
    override fun onError(platform: SHARE_MEDIA, throwable: Throwable) =
        MessageExtensionKt.showCenterToast(throwable.message ?: "分享失败")
    override fun onCancel(platform: SHARE_MEDIA) = MessageExtensionKt.showCenterToast("分享取消")
}

/** Shares the flight card's image to a WeChat chat through U-Share, the flight number as its text. */
fun shareFlight(flight: MyFlightItemBO, context: Context, bitmap: Bitmap) {
    ShareAction(context as Activity)
        .withText(flight.fltNo)
        .withMedia(UMImage(context, bitmap))
        .setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(flightShareListener)
        .share()
}
