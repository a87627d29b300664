/*
 * Shows the privacy agreement with one phrase in bold and one phrase turned into a link to the
 * privacy page, then waits for the user to accept or leave. Accepting stores the consent flag,
 * starts Umeng analytics and routes onward with the same first-run and accessibility checks
 * SplashActivity uses, then closes this screen. Both exit controls ask ActivityStack to finish all
 * activities. The span ranges are computed in onCreate from string resources and the stored
 * language.
 */
package com.elmefen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.entry.AppConstants;
import app.util.ActivityStack;
import app.util.PrefsHelper;
import app.util.UmengInitializer;

import com.blankj.utilcode.util.BarUtils;

public class PrivacyAgreementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Exclusive end indexes of the link span and the bold span. Each is the start of its phrase
     * plus a fixed length that depends on the language.
     */
    private int linkEnd;
    private int boldEnd;
    private String agreementText;
    private String language;

    /**
     * Picks the next screen from prefs. A missing or true isFirst is set to false and opens
     * MainActivity. A false isFirst with a true isOldAge opens the web home page with isHome set.
     * Every other case opens MainActivity.
     */
    private void navigateAfterPrivacy() {
        if (prefs.contains("isFirst")) {
            Boolean isFirst = (Boolean) prefs.get("isFirst", false);
            if (isFirst) {
                prefs.put("isFirst", false);
                startActivity(new Intent(this, MainActivity.class));
            } else if (prefs.contains("isOldAge")) {
                Boolean isOldAge = (Boolean)  prefs.get("isOldAge", false);
                if (isOldAge) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    String webUrl = "https://app.portal.example/#/oldVersionHome?pid=";
                    intent.putExtra("webUrl", webUrl);
                    intent.putExtra("isHome", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            prefs.put("isFirst", false);
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void applyStatusBarMargin() {
        super.applyStatusBarMargin();
        // Pushes this view below the status bar by changing the top margin in its existing layout
        // params.
        View privacyRl = findViewById(R.id.G);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) privacyRl.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v) {//同意
            // Consent is written before analytics start and before navigation, so analytics are
            // only initialized after the user accepts.
            PrefsHelper prefs2 = new PrefsHelper(this,"bdia");;
            prefs2.put("isPrivacy",true);
            UmengInitializer.initUmeng(this);
            navigateAfterPrivacy();
            // Finishing takes this screen out of the back stack, so Back cannot return to it.
            finish();
        } else if (id == R.id.B || id == R.id.R) {//退出
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        agreementText = getString(R.string.n0);
        // Both phrases must occur in the agreement text. Otherwise indexOf returns -1, and setSpan
        // rejects a negative start.
        int firstLink = agreementText.indexOf(getString(R.string.p0));
        int firstBold = agreementText.indexOf(getString(R.string.o0));
        language = (String) prefs.get("language", AppConstants.languageLabel);
        // Any stored language other than the default label gets the English offsets. Example: a
        // link phrase found at index 40 spans 40 to 46 in Chinese and 40 to 58 in English.
        if (language.equals(AppConstants.languageLabel)) {//中文
            language = AppConstants.languageLabel;//中文
            linkEnd = firstLink+6;
            boldEnd = firstBold+10;
        } else {//英文
            linkEnd = firstLink+18;
            boldEnd = firstBold+32;
        }
        TextView agreement = findViewById(R.id.Z1);
        findViewById(R.id.v).setOnClickListener(this);
        findViewById(R.id.B).setOnClickListener(this);
        findViewById(R.id.R).setOnClickListener(this);
        // A transparent highlight hides the colored flash that would show when the link is tapped.
        agreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementText);
        //链接
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PrivacyAgreementActivity.this, WebViewActivity.class);
                String uri;
                uri = "https://app.portal.example/#/memberTreaty?type=privacy";
                intent.putExtra("webUrl",uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#2688FF"));
                ds.setUnderlineText(true);
            }
        };
        //设置样式
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), firstBold, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, firstLink, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannableString);
    }
}
