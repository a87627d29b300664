package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI (not served). There is no WeChat account to log in
 * with: getPlatformInfo reports onStart then onCancel, as the SDK does when the user backs out of
 * WeChat, unless a test set nextProfile: then the user authorises and onComplete gets that profile.
 * Shares finish at once (ShareAction), so onActivityResult has nothing to route.
 */
public class UMShareAPI {
    /** The SDK's action code for fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Set by a test: the WeChat profile the next getPlatformInfo is authorised with (used once). */
    public static Map<String, String> nextProfile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The answer comes once "WeChat" returns: posted to the main thread, after the caller's own code ran. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = nextProfile;
        nextProfile = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
