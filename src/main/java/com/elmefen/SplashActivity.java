/*
 * Shows a background image fading in, then routes the user when the four-second animation ends.
 * Until consent is stored, the next screen is PrivacyAgreementActivity. After that it is
 * MainActivity, or the web home page for a returning user who chose the accessible version. The
 * activity also seeds the first-run flags that later navigation reads and clears, reports an Umeng
 * app-start event with language and user details, and finishes so it is not left in the back
 * stack.
 */
package com.elmefen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.entry.ApiEnvironment;
import app.entry.AppConstants;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);
        ImageView bgImg = findViewById(R.id.P);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        // Each flag is written only when it is absent, so a false value stored on an earlier run
        // is kept. On a fresh install isFirst stays true until the first navigation past consent
        // clears it.
        if (!prefs.contains("isFirst")) {
            prefs.put("isFirst", true);
        }
        if (!prefs.contains("isFirstLoad")) {
            prefs.put("isFirstLoad", true);
        }
        if (!prefs.contains("isFirstShow")) {
            prefs.put("isFirstShow", true);
        }
        // The image is loaded from the environment's image base URL while the fade runs from 10%
        // to full opacity over 4000 ms.
        String bgUrl = ApiEnvironment.INSTANCE.getImageBaseUrl() + "ara-pkx/index/home-space.png";
        Glide.with(SplashActivity.this).load(bgUrl).into(bgImg);
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(4000);
        bgImg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String pstr = "正常打开";

                //是同意隐私协议的，那就进入首页了。否则进入隐私政策界面。
                if (!(Boolean) prefs.get("isPrivacy", false)) {
                    Intent intent = new Intent(SplashActivity.this, PrivacyAgreementActivity.class);
                    startActivity(intent);
                } else {
                    // Same order as PrivacyAgreementActivity.navigateAfterPrivacy. A true or
                    // missing isFirst stores false and leads to MainActivity, and only a false
                    // isFirst with a true isOldAge opens the web home.
                    if (prefs.contains("isFirst")) {
                        Boolean isFirst = (Boolean) prefs.get("isFirst", false);
                        if (isFirst) {
                            prefs.put("isFirst", false);
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else if (prefs.contains("isOldAge")) {
                            Boolean isOldAge = (Boolean)  prefs.get("isOldAge", false);
                            if (isOldAge) {
                                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                String webUrl = "https://app.portal.example/#/oldVersionHome?pid=";

                                intent.putExtra("webUrl", webUrl);
                                intent.putExtra("isHome", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);

                            }
                        } else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        prefs.put("isFirst", false);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }

                //友盟统计
                //开始
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("Um_Key_AppStartType",pstr);// App启动方式

                // The language is reported from the region code, not from the user's stored
                // language choice.
                String lanquage = AppConstants.regionCode.equals("CN") ? "中文" : "英文";
                params.put("Um_Key_Language",lanquage);// App当前语言：中文、英文

                String user_id = prefs.get("phone", "").toString().trim();
                String user_type = "非会员";
                String user_level = "";
                String loginStatus = prefs.get("userLevel", "").toString().trim();
                // A non-empty stored phone marks the user as a member and adds their userLevel.
                // Otherwise the event reports a non-member with an empty ID and level.
                if (!TextUtils.isEmpty(user_id)){//会员
                    user_level = loginStatus;
                    user_type = "会员";
                }
                params.put("Um_Key_UserID",user_id);// 用户ID
                params.put("Um_Key_UserType",user_type);// 用户类别：会员、非会员
                params.put("Um_Key_UserLevel",user_level);// 用户等级
                //结束
                MobclickAgent.onEventObject(SplashActivity.this, "Um_Event_AppStart", params);

                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
