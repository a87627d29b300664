/*
 * Lays out a 200×100 view and shares it for a flight parsed from JSON. It checks that exactly one
 * share reaches WeChat, with the flight number as its text and an image as wide as the view.
 */
package app.home.view

import android.app.Activity
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.util.CommonExtKt
import com.elmefen.model.MyFlightItemBO
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareScreenshotActionTest {
    @Test
    fun sharesTheFlightCardImageToWeChat() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // layout gives the view a 200-pixel width without attaching it to a window, and the width
        // check at the end depends on that.
        val card = View(activity).apply { layout(0, 0, 200, 100) }
        val flight = CommonExtKt.fromJson("""{"fltNo":"MU5401"}""", MyFlightItemBO::class.java) as MyFlightItemBO
        // Cleared so that single() sees only this share and fails if there are none or several.
        ShareAction.SHARED.clear()
        ShareScreenshotAction(activity, mutableStateOf<View?>(card), flight).captureAndShare()
        val share = ShareAction.SHARED.single()
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform)
        assertEquals("MU5401", share.text)
        assertEquals(200, (share.media as UMImage).bitmap.width)
    }
}
