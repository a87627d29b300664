package com.elmefen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.entry.AppConstants;
import app.util.LanguageChangeEvent;
import app.util.LocaleHelper;

import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;

public class LanSettingActivity extends BaseActivity implements View.OnClickListener {
    private String language;
    private TextView tvTitle, funTitle;
    private ImageView ivBack;
    private RelativeLayout rlChinese, rlEnglish;
    private ImageView chineseIv,engIv;

    private void initViews() {
        tvTitle = findViewById(R.id.x1);
        tvTitle.setText(R.string.w0);
        ivBack = findViewById(R.id.R);
        ivBack.setOnClickListener(this);
        funTitle = findViewById(R.id.S);
        funTitle.setVisibility(View.INVISIBLE);

        rlChinese = findViewById(R.id.E0);
        rlChinese.setOnClickListener(this);
        rlEnglish = findViewById(R.id.J0);
        rlEnglish.setOnClickListener(this);

        chineseIv = findViewById(R.id.h0);
        engIv = findViewById(R.id.i0);

        if (prefs.contains("language")) {
            language = (String) prefs.get("language", AppConstants.languageLabel);
        } else {
            language = AppConstants.languageLabel;
        }


        if (language.equals(AppConstants.languageLabel)) {
            chineseIv.setVisibility(View.VISIBLE);
            engIv.setVisibility(View.GONE);
            AppConstants.regionCode = "CN";
        } else {
            chineseIv.setVisibility(View.GONE);
            engIv.setVisibility(View.VISIBLE);
            AppConstants.regionCode = "EN";
        }

    }

    @Override
    protected void adjustTopMargin() {
        super.adjustTopMargin();
        View topBar = findViewById(R.id.o0);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        initViews();
    }


    private void changeTextLan(int string, TextView tv) {
        Context context = LocaleHelper.applyLocaleToContext(LanSettingActivity.this);
        String newStr = context.getResources().getString(string);
        tv.setText(newStr);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.E0) {
            chineseIv.setVisibility(View.VISIBLE);
            engIv.setVisibility(View.GONE);
            AppConstants.regionCode = "CN";
            LocaleHelper.saveLanguage(LanSettingActivity.this, AppConstants.languageLabel);
            EventBus.getDefault().post(new LanguageChangeEvent());
        } else if (id == R.id.J0) {
            chineseIv.setVisibility(View.GONE);
            engIv.setVisibility(View.VISIBLE);
            AppConstants.regionCode = "EN";
            LocaleHelper.saveLanguage(LanSettingActivity.this, AppConstants.languageEnglish);
            EventBus.getDefault().post(new LanguageChangeEvent());
        } else if (id == R.id.R) {
            finish();
        }
        changeTextLan(R.string.q0, (TextView) findViewById(R.id.A1));
        changeTextLan(R.string.q0, (TextView) findViewById(R.id.B1));
        changeTextLan(R.string.s0, (TextView) findViewById(R.id.E1));
        changeTextLan(R.string.r0, (TextView) findViewById(R.id.F1));
        changeTextLan(R.string.w0, tvTitle);
    }
}
