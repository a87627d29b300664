package com.king.zxing;

/** Stand-in for the ZXingLite 1.x scan-result callback (not served): true when the result was handled. */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
