package com.king.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.util.CodeUtils;

/**
 * Stand-in for the ZXingLite 1.x CaptureHelper (not served). There is no camera: onCreate..onDestroy
 * only track whether scanning runs, and the options (vibration, beep, zoom, full-screen scan) have
 * nothing to act on. A camera frame handed to onFrame while
 * scanning is decoded with zxing (CodeUtils) and a found code goes to the capture callback, as the
 * library does with each preview frame.
 */
public class CaptureHelper {
    private boolean scanning;
    private OnCaptureCallback callback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
    }

    public void onCreate() {
        scanning = true;
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
    }

    /** Pinch zoom needs a camera; the touch is not used. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper supportZoom(boolean supportZoom) {
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    /** A camera frame: while scanning, a code found in it is handed to the callback. */
    public void onFrame(Bitmap frame) {
        if (!scanning || callback == null) {
            return;
        }
        String result = CodeUtils.parseQRCode(frame);
        if (result != null && callback.onResultCallback(result)) {
            scanning = false;
        }
    }
}
