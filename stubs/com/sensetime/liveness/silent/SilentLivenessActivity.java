package com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the SenseTime silent-liveness SDK's check screen (not served). There is no camera or
 * liveness model: it closes at once as cancelled (result 0, which the app treats as an aborted check)
 * and leaves no result image.
 */
public class SilentLivenessActivity extends Activity {
    /** The path of the last check's result image (the name the app reads); null while none was taken. */
    public static String o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
