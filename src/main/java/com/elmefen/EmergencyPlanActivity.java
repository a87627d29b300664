package com.elmefen;

import android.os.Bundle;

/**
 * The emergency-maintenance notice. MainActivity opens it (and closes itself) when a scrolling
 * message says the system is under emergency maintenance; back leaves the app.
 */
public class EmergencyPlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_plan);
    }
}
