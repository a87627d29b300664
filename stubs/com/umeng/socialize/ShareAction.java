package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK's ShareAction (not served). Sharing opens nothing: share() records
 * the share in SHARED and reports it to the callback as the SDK does after WeChat returns, onStart then
 * (posted to the main thread) onResult (shared) or, when a test set cancelNext or failNext, onCancel or onError.
 */
public class ShareAction {
    /** Every share made, oldest first. */
    public static final List<ShareAction> SHARED = new ArrayList<>();
    /** Set by a test: the next share is cancelled by the user. */
    public static boolean cancelNext;
    /** Set by a test: the next share fails with this error. */
    public static Throwable failNext;

    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Recorded at once; the callback hears once "WeChat" returns: posted to the main thread, after the caller's code. */
    public void share() {
        SHARED.add(this);
        final boolean cancelled = cancelNext;
        cancelNext = false;
        final Throwable failure = failNext;
        failNext = null;
        if (callback != null) {
            callback.onStart(platform);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        callback.onCancel(platform);
                    } else if (failure != null) {
                        callback.onError(platform, failure);
                    } else {
                        callback.onResult(platform);
                    }
                }
            });
        }
    }

    public String getText() {
        return text;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
