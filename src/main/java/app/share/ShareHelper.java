/*
 * Launches Umeng mini-program shares and reports their outcome. shareMinApp stores the default
 * toast callback in a static field, builds a UMMin from the bean and starts a ShareAction with one
 * shared listener. The listener looks up that static callback each time an event arrives and
 * forwards cancel, error or result to it, logging start and cancel. Because the callback is static
 * and the listener is shared, every share in progress reports through whichever callback was
 * stored last.
 */
package app.share;

import android.app.Activity;

import runtime.Checks;

import app.util.CommonExtKt;
import app.util.Logger;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import compose.util.MessageExtensionKt;

import text.StringsKt;

public final class ShareHelper {
    public static final int $stable = 8;
    public static final ShareHelper instance = new ShareHelper();
    /**
     * Taken from the singleton's class, so the tag is the simple class name.
     */
    private static final String TAG = ((Object) ShareHelper.instance).getClass().getSimpleName();
    /**
     * Read by the listener at event time; while it is null, events are not forwarded.
     */
    private static ShareCallback callback;
    /**
     * Shows a fixed toast for each outcome; a null failure message is replaced by a fixed failure
     * text.
     */
    private static final ShareCallback defaultCallback = new ShareCallback() {
        public void onCancel() {
            MessageExtensionKt.showCenterToast("分享取消");
        }

        public void onFailure(String message) {
            if (message == null) {
                message = "分享失败";
            }

            MessageExtensionKt.showCenterToast(message);
        }

        public void onSuccess() {
            MessageExtensionKt.showCenterToast("分享成功");
        }
    };
    private static final UMShareListener umShareListener = new UMShareListener() {
        public void onCancel(SHARE_MEDIA platform) {
            Checks.checkNotNullParameter(platform, "platform");
            ShareCallback shareCallback = ShareHelper.getCallback();
            if (shareCallback != null) {
                shareCallback.onCancel();
            }

            // Cancellation is logged at error level.
            Logger.INSTANCE.error(ShareHelper.getTag(), "share cancel");
        }

        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            Checks.checkNotNullParameter(platform, "platform");
            Checks.checkNotNullParameter(throwable, "throwable");
            ShareCallback shareCallback = ShareHelper.getCallback();
            if (shareCallback != null) {
                String message = throwable.getMessage();
                int start = 0;
                int markerIndex;
                if (message != null) {
                    // Finds the first case-sensitive occurrence of the marker text; a null message
                    // leads to a null reason below.
                    markerIndex = StringsKt.indexOf$default(message, "错误信息：", 0, false, 6, (Object) null);
                } else {
                    markerIndex = 0;
                }

                // Keep only the text after the marker; without a marker the whole message is shown
                if (markerIndex != -1) {
                    // Skips past the marker; for the message "ab错误信息：cd" the marker starts at 2,
                    // start becomes 2 + 5 = 7 and the reason is "cd".
                    start = markerIndex + "错误信息：".length();
                }

                // The message is read again for the substring; if it is null the reason stays null
                // and the default callback shows its own failure text.
                message = throwable.getMessage();
                String reason;
                if (message != null) {
                    reason = message.substring(start);
                    Checks.checkNotNullExpressionValue(reason, "substring(...)");
                } else {
                    reason = null;
                }

                shareCallback.onFailure(reason);
            }

        }

        // A result event is treated as success.
        public void onResult(SHARE_MEDIA platform) {
            Checks.checkNotNullParameter(platform, "platform");
            ShareCallback shareCallback = ShareHelper.getCallback();
            if (shareCallback != null) {
                shareCallback.onSuccess();
            }

        }

        public void onStart(SHARE_MEDIA platform) {
            Checks.checkNotNullParameter(platform, "platform");
            Logger.INSTANCE.error(ShareHelper.getTag(), "share start");
        }
    };

    private ShareHelper() {
    }

    public static final ShareCallback getCallback() {
        return callback;
    }

    public static final String getTag() {
        return TAG;
    }

    public final void shareMinApp(Activity activity, ShareMinAppBean shareBean) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(shareBean, "shareBean");
        // The full bean is serialized to JSON and logged at error level before sharing.
        Logger.INSTANCE.error("小程序参数", CommonExtKt.toJson2(shareBean));
        // Overwritten on every call, replacing any callback set before.
        callback = defaultCallback;
        UMMin min = new UMMin(shareBean.getUrl());
        min.setThumb(new UMImage(activity, shareBean.getBitmap()));
        min.setTitle(shareBean.getTitle());
        min.setDescription(shareBean.getDescription());
        min.setPath(shareBean.getPath());
        min.setUserName(shareBean.getUserName());
        (new ShareAction(activity)).setPlatform(shareBean.getShareMedia()).withMedia((UMMin) min).setCallback(umShareListener).share();
    }
}
