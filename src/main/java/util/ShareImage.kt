package util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import common.flightShareListener

/** Shares [bitmap] to a WeChat chat through U-Share, as the flight card's share does; the outcome is toasted. */
fun shareImage(context: Context, bitmap: Bitmap) {
    ShareAction(context as Activity)
        .withMedia(UMImage(context, bitmap))
        .setPlatform(SHARE_MEDIA.WEIXIN)
        .setCallback(flightShareListener)
        .share()
}
