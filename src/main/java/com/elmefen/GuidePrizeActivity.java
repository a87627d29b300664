/*
 * Shows a screen with a login button and a skip button. Each click first sends an analytics event
 * built from the button name and the stored phone and user level. Login opens WebViewActivity at a
 * login page and closes this screen, while skip only closes it.
 */
package com.elmefen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class GuidePrizeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rootLayout;
    private Button loginButton;
    private Button skipButton;

    private void initViews() {
        rootLayout = findViewById(R.id.H0);

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));

        loginButton = findViewById(R.id.A);
        loginButton.setOnClickListener(this);

        skipButton = findViewById(R.id.y);
        skipButton.setOnClickListener(this);
    }

    /**
     * 点击埋点
     *
     * @param buttonname
     */
    private void clickEvent(String buttonname) {
        // Event attributes: button name, user id, user type and level.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Um_Key_ButtonName", buttonname);

        String num = prefs.get("phone", "").toString().trim();
        String userLevel = prefs.get("userLevel", "").toString().trim();

        map.put("Um_Key_UserID", num);

        // An empty stored phone marks the user as a non-member and sends an empty level, whatever
        // level is stored.
        if (!TextUtils.isEmpty(num)) {
            map.put("Um_Key_UserType", "会员");
            map.put("Um_Key_UserLevel", userLevel);
        } else {
            map.put("Um_Key_UserType", "非会员");
            map.put("Um_Key_UserLevel", "");
        }

        MobclickAgent.onEventObject(GuidePrizeActivity.this, "Um_Event_ScreenClick", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);

        initViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.A) {
            // Logged before navigating. Finishing afterwards means back from the web page does not
            // return here.
            clickEvent("注册领取福利");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
            startActivity(intent);
            finish();
        } else if (id == R.id.y) {
            clickEvent("残忍拒绝");
            finish();
        }
    }
}
