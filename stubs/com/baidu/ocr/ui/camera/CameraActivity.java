package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu OCR SDK's ID-card camera screen (not served). There is no camera: it closes
 * at once as cancelled, so no photo is written to the "outputFilePath" extra.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
