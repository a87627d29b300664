package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * Stand-in for the Baidu OCR SDK (not served). There is no recognition service behind it: getting a
 * token and reading an ID card both answer onError, as the SDK does when the service can't be reached.
 */
public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("OCR service not available"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError("OCR service not available"));
    }
}
