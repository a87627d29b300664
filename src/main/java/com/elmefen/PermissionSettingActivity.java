/*
 * Shows a settings screen whose four rows all open this app's page in the system application
 * settings, where its permissions can be changed. The back button closes the screen.
 */
package com.elmefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.entry.AppConstants;

import com.blankj.utilcode.util.BarUtils;

public class PermissionSettingActivity extends BaseActivity implements View.OnClickListener {

    private String language;

    private void initViews() {
        findViewById(R.id.R).setOnClickListener(this);
        findViewById(R.id.F).setOnClickListener(this);
        findViewById(R.id.D).setOnClickListener(this);
        findViewById(R.id.C).setOnClickListener(this);
        findViewById(R.id.E).setOnClickListener(this);
    }

    @Override
    protected void adjustTopMargin() {
        super.adjustTopMargin();
        View topBar = findViewById(R.id.G);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        // Offsets the top bar (id G) by the status bar height in pixels, so it sits below the
        // status bar.
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        if (prefs.contains("language")) {
            language = (String) prefs.get("language", AppConstants.languageLabel);
        } else {
            language = AppConstants.languageLabel;
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All four rows lead to the same page: the details-settings action with a "package:" URI
        // for this app. It is started as a new task, so it opens outside this activity's task.
        if (id == R.id.F || id == R.id.C || id == R.id.D || id == R.id.E) {
            Intent intent = new Intent();
            // 直接拉起设置页面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } else if (id == R.id.R) {
            finish();
        }
    }
}
