package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK's ShareAction (not served). Sharing opens nothing: share() records
 * the share in SHARED and reports it to the callback as the SDK does after WeChat returns, onStart then
 * onResult (shared) or, when a test set cancelNext, onCancel.
 */
public class ShareAction {
    /** Every share made, oldest first. */
    public static final List<ShareAction> SHARED = new ArrayList<>();
    /** Set by a test: the next share is cancelled by the user. */
    public static boolean cancelNext;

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

    public void share() {
        SHARED.add(this);
        boolean cancelled = cancelNext;
        cancelNext = false;
        if (callback != null) {
            callback.onStart(platform);
            if (cancelled) {
                callback.onCancel(platform);
            } else {
                callback.onResult(platform);
            }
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
