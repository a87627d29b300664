/*
 * Settings screen whose rows open web pages in WebViewActivity, open the language, permission and
 * share screens, or show a dialog that switches to the accessible web home. The language and a
 * pending-version marker come from prefs. A non-empty "version" value shows an indicator on the
 * version row, and tapping that row sets "activeUpdate" and posts an UpdateVersionEvent. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. While registered, it
 * receives LanguageChangeEvent and reloads its texts in the new locale without being recreated.
 */
package com.elmefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.entry.AppConstants;
import dialog.CustomDialog;
import util.UpdateVersionEvent;
import app.util.ActivityStack;
import app.util.LanguageChangeEvent;
import app.util.LocaleHelper;
import app.util.NetworkUtil;

import com.blankj.utilcode.util.BarUtils;

import compose.util.MessageExtensionKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private ImageView backButton;
    private TextView actionText;
    private RelativeLayout languageItem;
    private TextView versionText;
    private RelativeLayout aboutItem;
    private RelativeLayout helpItem;
    private RelativeLayout privacyItem;
    private RelativeLayout serviceItem;
    private RelativeLayout accessibilityItem;
    private RelativeLayout permissionItem;
    private RelativeLayout shareItem;
    /**
     * Current language label from prefs. It is shown in languageText and decides whether the
     * accessibility row is visible.
     */
    private String language;
    private TextView languageText;
    /**
     * Pending new version read from prefs. Empty means none is known, which changes both the
     * version row's icon and what tapping the row does.
     */
    private String version = "";

    private void initViews() {
        titleText = findViewById(R.id.x1);
        titleText.setText(R.string.w0);
        backButton = findViewById(R.id.R);
        backButton.setOnClickListener(this);
        actionText = findViewById(R.id.S);
        actionText.setVisibility(View.INVISIBLE);
        languageItem = findViewById(R.id.M0);
        languageItem.setOnClickListener(this);
        privacyItem = findViewById(R.id.T0);
        privacyItem.setOnClickListener(this);
        permissionItem = findViewById(R.id.R0);
        permissionItem.setOnClickListener(this);
        serviceItem = findViewById(R.id.G0);
        serviceItem.setOnClickListener(this);
        aboutItem = findViewById(R.id.K0);
        aboutItem.setOnClickListener(this);
        helpItem = findViewById(R.id.S0);
        helpItem.setOnClickListener(this);
        accessibilityItem = findViewById(R.id.Q0);
        accessibilityItem.setOnClickListener(this);
        shareItem = findViewById(R.id.V0);
        shareItem.setOnClickListener(this);
        versionText = findViewById(R.id.j2);
        languageText = findViewById(R.id.J1);
    }

    /**
     * With a pending version, the row gets its indicator icon, "activeUpdate" is stored as true,
     * and an UpdateVersionEvent is posted to subscribers. Otherwise only a localized toast is
     * shown.
     */
    private void onVersionClick(View v) {
        if (!version.isEmpty()) {
            versionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.p0, 0);
            prefs.put("activeUpdate", true);
            EventBus.getDefault().post(new UpdateVersionEvent());
        } else {
            Context context = LocaleHelper.applyLocaleToContext(this);
            MessageExtensionKt.showCenterToast(context.getResources().getString(R.string.j));
        }
    }

    /**
     * Looks up the string through a context with the saved locale applied. This lets the text
     * follow the chosen language even though this activity's own resources were not reloaded.
     */
    private void setTextFromResource(TextView tv, int resourceId) {
        Context context = LocaleHelper.applyLocaleToContext(this);
        tv.setText(context.getResources().getString(resourceId));
    }

    /**
     * Asks whether to switch to the accessible version. The button held in cancelBtn performs the
     * switch, and the one in okBtn only closes the dialog.
     */
    private void showAccessibilityDialog() {
        View view1 = LayoutInflater.from(SettingActivity.this).inflate(R.layout.v, null);
        TextView contentTv = (TextView) view1.findViewById(R.id.C1);
        final Button cancelBtn = (Button) view1.findViewById(R.id.x);
        final Button okBtn = (Button) view1.findViewById(R.id.y);
        contentTv.setText("是否切换至无障碍版？");

        final CustomDialog dialog = new CustomDialog(SettingActivity.this, view1, false, true);
        dialog.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing isOldAge as true makes SplashActivity and PrivacyAgreementActivity open
                // the web home instead of MainActivity on later launches, once isFirst is false.
                prefs.put("isOldAge", true);
                dialog.dismiss();
                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                String webUrl = "https://app.portal.example/#/oldVersionHome?pid=";

                intent.putExtra("webUrl", webUrl);
                intent.putExtra("isHome", true);
                startActivity(intent);
                finish();
                // After the web home starts, this screen finishes and ActivityStack is asked to
                // finish MainActivity, so the web home takes their place.
                ActivityStack.getInstance().finishActivityOfClass(MainActivity.class);
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it updates views directly. It reapplies each translated
     * label through setTextFromResource.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(LanguageChangeEvent e) {
        setTextFromResource(titleText, R.string.w0);
        setTextFromResource(findViewById(R.id.K1), R.string.t0);
        language = (String) prefs.get("language", AppConstants.languageLabel);
        languageText.setText(language);
        setTextFromResource(findViewById(R.id.k2), R.string.x0);
        setTextFromResource(findViewById(R.id.a2), R.string.v0);
        setTextFromResource(findViewById(R.id.X1), R.string.u0);
        // This local variable hides the field of the same name. The row shows the installed
        // version name, while the indicator below still depends on the pending version stored in
        // this.version.
        String version = NetworkUtil.getVersionName(this);
        versionText.setText(version);

        if(!this.version.isEmpty()) {
            versionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.p0, 0);
        }

        // Here only the exact label English hides the accessibility row, whereas onCreate shows
        // the row only for the default language label.
        if(language.equals("English")){
            accessibilityItem.setVisibility(View.GONE);
        }else{
            accessibilityItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyStatusBarMargin() {
        super.applyStatusBarMargin();
        View settingRl = findViewById(R.id.o0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) settingRl.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
    }

    /**
     * Back finishes this screen. The web rows go through openWebPage, and the other rows start
     * their own activity or show the accessibility dialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.R) {
            finish();

        } else if (viewId == R.id.M0) {
            Intent intent = new Intent(this, LanSettingActivity.class);
            startActivity(intent);

        } else if (viewId == R.id.K0 || viewId == R.id.M0) {
            openWebPage("https://app.portal.example/#/flight?pid=");
        } else if (viewId == R.id.S0) {
              openWebPage("https://app.portal.example/#/flight?pid=");
        } else if (viewId == R.id.T0) {
            openWebPage("https://app.portal.example/#/memberTreaty?type=privacy");
        } else if (viewId == R.id.G0) {
              openWebPage("https://app.portal.example/#/flight?pid=");
        } else if (viewId == R.id.Q0) {
            showAccessibilityDialog();
        } else if (viewId == R.id.R0) {
            Intent intent = new Intent(this, PermissionSettingActivity.class);
            startActivity(intent);

        } else if (viewId == R.id.V0){
            Intent intent = new Intent(this, ShareActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        EventBus.getDefault().register(this);
        // Without a stored language the default label is used, which also keeps the accessibility
        // row visible.
        if (prefs.contains("language")) {
            language = (String) prefs.get("language", AppConstants.languageLabel);
        } else {
            language = AppConstants.languageLabel;
        }
        initViews();
        // Read after initViews, because setting the version row's text and icon needs versionText
        // to be bound.
        version = (String) prefs.get("version", "");
        String nowVersion = NetworkUtil.getVersionName(this);
        // The row shows the installed version name from NetworkUtil, not the pending version.
        versionText.setText(nowVersion);
        if (!version.isEmpty()) {//判断是否有了新版本
            versionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.p0, 0);
        }
        versionText.setOnClickListener(view -> {
            onVersionClick(view);
        });
        languageText.setText(language);
        if (language.equals(AppConstants.languageLabel)) {
            accessibilityItem.setVisibility(View.VISIBLE);
        } else {
            accessibilityItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate, so EventBus stops delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
