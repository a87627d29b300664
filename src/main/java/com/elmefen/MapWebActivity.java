/*
 * Shows a web map page inside a WVJB bridge WebView, loading the URL from the "mapUrl" extra. Once
 * location and storage permissions are granted, it starts LocationApp for the building in the
 * "buildingId" extra. While the screen is visible, each location fix is pushed to the page through
 * the "openMapHandle" bridge handler. The page can call "openBlueTooth", and a Bluetooth dialog
 * offers to open the system settings. Each page load shows a spinner and blocks network images
 * until loading completes. Back navigation walks the page history before leaving.
 */
package com.elmefen;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.util.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Implementing RMLocationListener lets LocationApp deliver fixes to onReceiveLocation while this
 * activity is registered, between onStart and onStop.
 */
public class MapWebActivity extends BaseActivity implements View.OnClickListener, RMLocationListener {
    private ImageView backButton;
    private TextView titleText;
    private String mapUrl;
    private WVJBWebView webView;
    private WebSettings webSettings;
    private RelativeLayout loadingLayout;
    private ImageView loadingIcon;
    /**
     * Read from the "buildingId" extra. It is null when the extra is absent and is passed to
     * LocationApp as is.
     */
    private String buildingId;

    /**
     * Runs only once all three requested permissions are granted, either directly from
     * checkPermissions or from onRequestPermissionsResult. The building id is set between init and
     * start.
     */
    private void initLocation() {
        LocationApp.getInstance().init(this);
        LocationApp.getInstance().setBuildId(buildingId);
        LocationApp.getInstance().start();
    }

    private void initWebView() {
        titleText = findViewById(R.id.x1);
        titleText.setText("大兴机场无障碍地图");
        backButton = (ImageView) findViewById(R.id.R);
        backButton.setOnClickListener((View.OnClickListener) this);
        webView = findViewById(R.id.u2);
        loadingLayout = findViewById(R.id.v2);
        loadingIcon = findViewById(R.id.b0);
        webSettings = webView.getSettings();
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Wide viewport together with overview mode lets the page's viewport meta tag set the
        // layout width and zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        String dir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        // Network images start blocked so text and layout load first. They are unblocked when
        // progress reaches 100 or the page finishes, and blocked again at each page start.
        webSettings.setBlockNetworkImage(true);
        // Mixed content is always allowed, so HTTP resources still load inside an HTTPS page.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 and onPageFinished both unblock images; whichever comes first takes
                // effect, and the second call changes nothing.
                if (newProgress == 100)
                    webSettings.setBlockNetworkImage(false);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String o, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin for this request: allow is true and
                // retain is false, so the decision is not remembered for later prompts.
                callback.invoke(o, true, false);
                super.onGeolocationPermissionsShowPrompt(o, callback);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                Logger.INSTANCE.info("height", "" + view.getContentHeight());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSettings.setBlockNetworkImage(false);
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webSettings.setBlockNetworkImage(true);
                // Paired with hideLoading in onPageFinished, so the spinner covers each page load,
                // including navigations within the WebView.
                showLoading();
            }
        });
    }

    private void registerBluetoothHandler() {
        // Page script calls "openBlueTooth" to query Bluetooth state. The reply goes back through
        // the callback first, and the settings dialog is shown afterwards only when Bluetooth is
        // off.
        webView.registerHandler("openBlueTooth", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback callback) {
                JSONObject response = new JSONObject();
                response.put("isOpenBlueTooth", !Utils.isBluetoothEnable());
                callback.onResult(response);

                if (!Utils.isBluetoothEnable()) {
                    showBluetoothDialog();
                }

            }
        });
    }

    /**
     * Location starts at once only when coarse location, fine location and external storage write
     * are all already granted. Otherwise the three are requested together with request code 95,
     * which onRequestPermissionsResult matches.
     */
    private void checkPermissions() {
        int location1 = androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int location2 = androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int location3 = androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (location1 == PackageManager.PERMISSION_GRANTED &&
                location2 == PackageManager.PERMISSION_GRANTED &&
                location3 == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    95);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty result array, returned when the
        // request is interrupted, starts nothing.
        if (requestCode != 95 || grantResults.length == 0) {
            return;
        }
        // A single denial is enough to stop here. For example, storage denied with both location
        // permissions granted leaves location off for this launch of the screen.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        initLocation();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        // The spinner turns a full 360 degrees about its own centre every 1000 ms at constant
        // speed. It repeats until hideLoading clears the animation.
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        loadingIcon.setAnimation(animation);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
    }

    @Override
    protected void adjustTopMargin() {
        View topBar = findViewById(R.id.o0);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        // Offsets the top bar by the status bar height in pixels, so its content sits below the
        // status bar.
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        // Both extras are null when the launching intent lacks them.
        buildingId = getIntent().getStringExtra("buildingId");
        mapUrl = getIntent().getStringExtra("mapUrl");
        // initWebView must run first, because it assigns webView, which loadUrl and
        // registerBluetoothHandler use.
        initWebView();
        checkPermissions();
        webView.loadUrl(mapUrl);
        // This dialog appears on open whenever Bluetooth is off, separately from the one the page
        // can trigger through "openBlueTooth".
        if (!Utils.isBluetoothEnable()) {
            showBluetoothDialog();
        }
        registerBluetoothHandler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes to the previous web page while one exists. Only when the history is
        // empty does it fall through to the default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // The on-screen back button follows the same rule as the hardware back key: it steps back
        // through the page history, then finishes.
        if (v.getId() == R.id.R) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onReceiveLocation(RMLocation rmLocation) {
        // fastjson converts the RMLocation bean's properties into a JSONObject, which is sent to
        // the page's "openMapHandle" handler on every fix. The page's reply is ignored.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(rmLocation);
        webView.callHandler("openMapHandle", jsonObject, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object jsonData) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fixes are delivered only while the screen is visible. The listener is registered here
        // and removed in onStop, so no fix reaches the WebView while the activity is stopped.
        LocationApp.getInstance().registerLocationListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationApp.getInstance().unRegisterLocationListener(this);
    }

    /**
     * 蓝牙未打开提示框
     */
    @Override
    public void showBluetoothDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.b);
        dialog.setTitle(R.string.g0);
        dialog.setMessage(R.string.N);
        dialog.setPositiveButton(R.string.M, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK opens Bluetooth settings as its own task. If no activity
                // handles the action, the exception is printed and the dialog still closes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    //一些极端情况下，设备可能就没有蓝牙设备，这边就不好使了，简单的try catch一下，防止crash
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.o, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }
}
