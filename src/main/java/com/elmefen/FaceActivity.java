/*
 * Hosts an H5 page in a bridged WebView and serves the page's native requests for ID card OCR, a
 * silent liveness check and user info. onCreate reads the url and phone extras, sets up the
 * WebView, registers the bridge handlers and then loads the page. The OCR and liveness handlers
 * store the page's response callback in a field and start another activity. onActivityResult and
 * the OCR listener later reply through that stored callback with a JSON object holding code,
 * message and data. Back presses walk the web history until the page reports a verification
 * result.
 */
package com.elmefen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import dialog.SettingsDialog;
import app.util.AesUtil;
import app.util.DateUtils;
import app.util.FileEncodeUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 已废弃
 */
@Deprecated
public class FaceActivity extends AppCompatActivity {
    /**
     * Kept as a field so the chrome client can switch network images back on once the page has
     * finished loading.
     */
    private WebSettings settings;
    private WVJBWebView webView;
    /**
     * Set by the getOcrback handler and answered by the front-side branch of the OCR listener. A
     * second call before the answer replaces it, so only the latest request gets the reply.
     */
    private WVJBWebView.WVJBResponseCallback frontCallback;
    /**
     * Set by the getOcrfront handler, which launches the camera for the back side. It is answered
     * by the back-side branch of the OCR listener.
     */
    private WVJBWebView.WVJBResponseCallback backCallback;
    /**
     * Set by getBiopsy and answered from the request-code-0 branch of onActivityResult. It stays
     * null until the page first calls getBiopsy, which the cancel branch checks.
     */
    private WVJBWebView.WVJBResponseCallback biopsyCallback;

    /**
     * Request code for the camera capture; onActivityResult tells it apart from request code 0,
     * which is used for the liveness check.
     */
    private static final int GETCAM = 102;

    //是否有摄像头和SD卡权限,1为有权限，0为没有权限,初始值为0
    private int Camera_Permission = 0;
    /**
     * Holds 1 or 0 like Camera_Permission. onRequestPermissionsResult derives both as grant result
     * plus one: PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1.
     */
    private int StorageW_Permission = 0;
    /**
     * While this is true, both the title-bar button and the system back key step back through web
     * history before leaving. verificationResult clears it, and nothing in this class sets it
     * back.
     */
    private boolean Can_Roll_Back_InWeb = true;

    private TextView biopsy_status;
    private ImageView back_id_btn;
    /**
     * Set when the liveness activity returns 257. onResume consumes it once to show the settings
     * dialog.
     */
    private boolean canJumpToSetting;
    private TextView titlebar_text;

    // 是否已经获取到token, 默认为false
    private boolean isAccessTokenGot = false;
    // 活体检测是否通过的标识
    private int livenessStatus = 0;
    // pageUrl FaceActiviy加载的H5页面
    private String pageUrl;
    private String phoneNumber;

    /**
     * Runs before initView because the geolocation check and loadUrl read pageUrl and getUserInfo
     * reads phoneNumber. Both stay null if the intent lacks the extras.
     */
    private void initData() {
        //从获取跳转传过来的url，同时需要获取用户信息
        pageUrl = getIntent().getStringExtra("url");
        phoneNumber = getIntent().getStringExtra("phone");
    }

    private void initView() {
        biopsy_status = findViewById(R.id.S);
        biopsy_status.setVisibility(View.INVISIBLE);

        back_id_btn = findViewById(R.id.R);
        back_id_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理返回的时候回到上一步
                if (Can_Roll_Back_InWeb && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // Otherwise the screen is left: onExit runs first and then finish, the same
                    // order as in onBackPressed.
                    onExit();
                    finish();
                }
            }
        });

        titlebar_text = findViewById(R.id.x1);

        // JavaScript must be on for the page and for the bridge handlers registered below.
        webView = findViewById(R.id.u2);
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //自适应手机屏幕
        settings.setLoadWithOverviewMode(true); //自适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //自适应手机屏幕
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //兼容https和http页面都能显示
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin's host equals the host of
                // pageUrl. A null host or a null pageUrl denies it. The false retain flag keeps
                // the decision from being remembered, so every prompt is checked again.
                String host = Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && pageUrl != null && host.equals(Uri.parse(pageUrl).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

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
                // Network image loading is turned back on when progress reaches 100.
                if (newProgress == 100) {
                    settings.setBlockNetworkImage(false);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the bar keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    titlebar_text.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时按默认处理，取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load every navigation itself instead of
                // passing it to another app.
                return false;
            }
        });

        // 获取token
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getToken();
                // Only the flag is kept, not the token value. The OCR handlers test it through
                // ifGotToken.
                isAccessTokenGot = true;
            }

            @Override
            public void onError(OCRError exception) {
                // On failure the flag stays false, so every later OCR request from the page gets
                // an error reply.
                exception.printStackTrace();
            }
        }, getApplicationContext());

        //注册JS监听器
        registerMyHandler();
    }

    /**
     * 用户主动退出流程调用
     */
    private void onExit() {
    }

    /**
     * Collects whichever of the storage-write and camera permissions are not yet granted. If none
     * are missing, it marks both as granted and starts the liveness check at once. Otherwise it
     * requests them under code 10086 and leaves the decision to onRequestPermissionsResult.
     * Storage is added before camera, and the two-result branch there depends on that order.
     */
    private void requestPermissionsIfNeeded() {
        /**
         * 是否有访问SD卡的权限
         */
        List<String> permissions = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            StorageW_Permission = 0;
            permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            StorageW_Permission = 1;
        }
        /**
         * 是否有摄像头的权限
         */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            Camera_Permission = 0;

            if (null == permissions) {
                permissions = new ArrayList<String>();
            }
            permissions.add(Manifest.permission.CAMERA);
        } else {
            Camera_Permission = 1;
        }

        // A null list means both checks found the permission already granted.
        if (null == permissions) {
            Camera_Permission = 1;
            StorageW_Permission = 1;
            startLivenessCheck();
        } else {
            String[] requestPermissions = permissions.toArray(new String[permissions.size()]);
            requestPermissions(requestPermissions, 10086);
        }
    }

    /**
     * token是否获取
     *
     * @return
     */
    private boolean ifGotToken() {
        // Besides returning false it shows a long toast, so the user sees the toast while the
        // calling handler also replies with an error.
        if (!isAccessTokenGot) {
            Toast.makeText(getApplicationContext(), "token还未成功获取",
                    Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replies with code 500 and the given message. Android's JSONObject removes a key when it is
     * put with null, so the reply carries no data key rather than a JSON null.
     */
    private void replyError(WVJBWebView.WVJBResponseCallback callback, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 500);
            jsonObject.put("data", null);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResult(jsonObject);
    }

    private void startLivenessCheck() {
        Intent intent;
        intent = new Intent(FaceActivity.this, SilentLivenessActivity.class);
        // Request code 0 sends the result to the liveness branch of onActivityResult.
        startActivityForResult(intent, 0);//开始活体检测
    }

    /**
     * Registers the page-callable handlers by name. onCreate calls it, through initView, before
     * loadUrl.
     */
    private void registerMyHandler() {
        webView.registerHandler("getOcrfront", new WVJBWebView.WVJBHandler() {//身份证背面
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Without a token the camera is not opened, and the page gets an error right away.
                if (!ifGotToken()) {
                    replyError(callback, "token还未成功获取");
                    return;
                }
                Intent intent = new Intent(FaceActivity.this, CameraActivity.class);
                // The camera writes its capture to the file given by FileEncodeUtils.getPicFile.
                // onActivityResult derives the path again with the same call.
                intent.putExtra("outputFilePath",
                        FileEncodeUtils.getPicFile(getApplication()).getAbsolutePath());
                // getOcrfront asks the camera for IDCardBack and keeps its callback as
                // backCallback, so its reply comes from the back-side OCR branch.
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, GETCAM);
                backCallback = callback;
            }
        });

        webView.registerHandler("getOcrback", new WVJBWebView.WVJBHandler() {//身份证正面
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                if (!ifGotToken()) {
                    replyError(callback, "token还未成功获取");
                    return;
                }
                Intent intent = new Intent(FaceActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileEncodeUtils.getPicFile(getApplication()).getAbsolutePath());
                // getOcrback asks for IDCardFront and is paired with frontCallback.
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, GETCAM);
                frontCallback = callback;
            }
        });

        webView.registerHandler("getBiopsy", new WVJBWebView.WVJBHandler() {//活体结果
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The callback is kept whether the check starts at once or waits for the
                // permission result.
                requestPermissionsIfNeeded();
                biopsyCallback = callback;
            }
        });

        webView.registerHandler("getUserInfo", new WVJBWebView.WVJBHandler() {//用户信息
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObjectData;
                try {
                    // The reply starts as 500 with 参数错误. If a put throws partway, the page still
                    // receives a failure, and the success values below overwrite it only when
                    // every put succeeds.
                    jsonObject.put("code", 500);
                    jsonObject.put("message", "参数错误");
                    jsonObject.put("data", null);

                    /*
                     * 用户信息
                     * */
                    jsonObjectData = new JSONObject();
                    jsonObjectData.put("name", "");
                    jsonObjectData.put("idCard", "");
                    // The phone extra is encrypted with AesUtil's default key before it is handed
                    // to the page.
                    jsonObjectData.put("phone", AesUtil.encryptWithDefaultKey(phoneNumber));
                    jsonObjectData.put("userid", "");
                    jsonObjectData.put("channelId", "11010205");

                    // caltime is the current time, formatted by DateUtils and then encrypted the
                    // same way.
                    String encryTime = DateUtils.formatMillis(System.currentTimeMillis(),null);
                    String encryTimeStr = AesUtil.encryptWithDefaultKey(encryTime);
                    jsonObjectData.put("caltime",encryTimeStr);

                    jsonObject.put("code",200);
                    jsonObject.put("message","操作成功");
                    jsonObject.put("data",jsonObjectData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(jsonObject);
            }
        });

        webView.registerHandler("verificationResult", new WVJBWebView.WVJBHandler() {//活体结果
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // This is cleared before parsing, so back navigation leaves the screen even if the
                // data cannot be parsed.
                Can_Roll_Back_InWeb = false;
                try {
                    // data must be JSON text with a boolean status. A missing or non-boolean
                    // status throws and leaves livenessStatus unchanged.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    boolean flag = jsonObject.getBoolean("status");
                    if (flag) {
                        livenessStatus = 1;
                    } else {
                        livenessStatus = -1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // For a capture, only RESULT_OK with a non-null intent goes on. The contentType echoed
        // back picks the side, and any other value is ignored.
        if (requestCode == GETCAM) {
            // 识别成功回调
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    // The path is rebuilt rather than read from the intent, using the same
                    // getPicFile call that supplied outputFilePath.
                    String filePath = FileEncodeUtils.getPicFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recOcrImage("front", filePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recOcrImage("back", filePath);
                        }
                    }
                }
                return;
            }
        } else if (requestCode == 0) {
            final int resultCode2 = resultCode;
            // 0 is Activity.RESULT_CANCELED. The page gets an error only if it has already asked
            // for a check.
            if (resultCode == 0) {//异常退出
                canJumpToSetting = false;
                if (biopsyCallback != null) replyError(biopsyCallback, "活体检测失败");
            } else if (resultCode == 257) {
                // No reply is sent here. onResume shows the settings dialog when the screen comes
                // back to the front.
                canJumpToSetting = true;
            } else {
                // A null intent, or one flagged result_deal_error_inner, ends processing without a
                // reply.
                if (data == null || data.getBooleanExtra("result_deal_error_inner", false)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObjectData;

                try {
                    // RESULT_OK (-1) counts as success. Any other code that reaches here, for
                    // example 1, gets the failure reply.
                    if (resultCode2 == Activity.RESULT_OK) {//正常退出
                        jsonObjectData = new JSONObject();
                        // biopsyurl holds what FileEncodeUtils.fileToBase64 returns for
                        // SilentLivenessActivity.o.
                        jsonObjectData.put("biopsyurl", FileEncodeUtils.fileToBase64(SilentLivenessActivity.o));
                        jsonObjectData.put("results", "01");

                        // caltime is formatted and encrypted the same way as in getUserInfo.
                        String encryTime = DateUtils.formatMillis(System.currentTimeMillis(), null);
                        String encryTimeStr = AesUtil.encryptWithDefaultKey(encryTime);
                        jsonObjectData.put("caltime", encryTimeStr);

                        jsonObject.put("data", jsonObjectData);

                        jsonObject.put("code", 200);
                        jsonObject.put("message", "操作成功");
                        biopsyCallback.onResult(jsonObject);
                    } else {//失败
                        jsonObject.put("data", null);
                        jsonObject.put("code", 500);
                        jsonObject.put("message", "活体检测失败");
                        biopsyCallback.onResult(jsonObject);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 调用身份证识别
     *
     * @param idCardSide   身份证正反面
     * @param filePath     图片路径
     */
    private void recOcrImage(final String idCardSide, final String filePath) {
        // Sends the captured photo to the OCR SDK as the given side, with cropping and quality 20.
        // The listener runs later and turns the image status into a JSON reply. The reply goes to
        // backCallback for "back" and to frontCallback for "front".
        IDCardParams ocPParams = new IDCardParams();
        ocPParams.setImageFile(new File(filePath));
        // 设置相应的身份证正反面参数
        ocPParams.setIdCardSide(idCardSide);
        //是否支持裁剪
        ocPParams.setCropEnabled(true);
        //设置压缩质量
        ocPParams.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(
                ocPParams,
                new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        // A null result sends no reply to the page.
                        if (null == result) return;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            if (idCardSide.equals("back")) {
                                // Only "normal" builds a data object. Each named problem status
                                // gets its own 500 message, and any other status gets the generic
                                // back-side failure.
                                switch (result.getImageStatus()) {
                                    case "normal":
                                        //请求时间
                                        String encryTime = DateUtils.formatMillis(System.currentTimeMillis(),null);
                                        // The back-side photo is returned as Base64 under
                                        // positiveUrl.
                                        String positiveUrl = FileEncodeUtils.fileToBase64(filePath);

                                        JSONObject jsonObjectData = new JSONObject();
                                        jsonObjectData.put("positiveUrl", positiveUrl);
                                        jsonObjectData.put("organization", result.getIssueAuthority());
                                        String validStartTime = result.getSignDate().getText();
                                        char[] term_chars = validStartTime.toCharArray();
                                        // Dates longer than two characters go through
                                        // DateUtils.insertSeparators with a dot; two characters or
                                        // fewer are kept as read.
                                        if (term_chars.length>2) {
                                            validStartTime = DateUtils.insertSeparators(term_chars,".");
                                        }
                                        String validEndTime = result.getExpiryDate().getText();
                                        char[] term_chars2 = validEndTime.toCharArray();
                                        if (term_chars2.length>2) {
                                            validEndTime = DateUtils.insertSeparators(term_chars2,".");
                                        }
                                        // term joins start and end with a hyphen, so texts A and B
                                        // give "A-B".
                                        jsonObjectData.put("term", validStartTime + "-" + validEndTime);
                                        // The time encrypted here was captured at the start of
                                        // this case.
                                        jsonObjectData.put("caltime", AesUtil.encryptWithDefaultKey(encryTime));
                                        jsonObject.put("data", jsonObjectData);
                                        jsonObject.put("code",200);
                                        jsonObject.put("message","操作成功");
                                        break;
                                    case "non_idcard":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "上传的图片中不包含身份证");
                                        break;
                                    case "other_type_card":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "其他类型证照");
                                        break;
                                    case "reversed_side":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证正反面颠倒");
                                        break;
                                    case "blurred":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证模糊");
                                        break;
                                    case "over_exposure":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证关键字段反光或过曝");
                                        break;
                                    case "over_dark":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证欠曝（亮度过低）");
                                        break;
                                    default:
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证国徽面识别失败");
                                        break;
                                }
                                // Sent for every status, failures included, as long as the result
                                // was non-null.
                                backCallback.onResult(jsonObject);
                            } else if (idCardSide.equals("front")) {
                                switch (result.getImageStatus()) {
                                    case "normal":
                                        //请求时间
                                        String encryTime = DateUtils.formatMillis(System.currentTimeMillis(),null);
                                        // The front-side photo is returned as Base64 under
                                        // backUrl.
                                        String backUrl = FileEncodeUtils.fileToBase64(filePath);

                                        JSONObject jsonObjectData = new JSONObject();
                                        jsonObjectData.put("backUrl", backUrl);

                                        jsonObjectData.put("name", result.getName());
                                        jsonObjectData.put("idNum", result.getIdNumber());
                                        jsonObjectData.put("sex", result.getGender());
                                        jsonObjectData.put("nation", result.getNation());
                                        jsonObjectData.put("address", result.getAddress());

                                        String birthDate = result.getBirthday().getText();
                                        char[] birth_chars = birthDate.toCharArray();
                                        // Same two-character threshold as the validity dates, but
                                        // the birth date uses a hyphen as separator.
                                        if (birth_chars.length>2) {
                                            birthDate = DateUtils.insertSeparators(birth_chars,"-");
                                        }
                                        jsonObjectData.put("birthdate", birthDate);

                                        jsonObjectData.put("caltime", AesUtil.encryptWithDefaultKey(encryTime));
                                        jsonObject.put("data", jsonObjectData);

                                        jsonObject.put("code", 200);
                                        jsonObject.put("message", "操作成功");
                                        break;
                                    case "non_idcard":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "上传的图片中不包含身份证");
                                        break;
                                    case "other_type_card":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "其他类型证照");
                                        break;
                                    case "reversed_side":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证正反面颠倒");
                                        break;
                                    case "blurred":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证模糊");
                                        break;
                                    case "over_exposure":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证关键字段反光或过曝");
                                        break;
                                    case "over_dark":
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证欠曝（亮度过低）");
                                        break;
                                    default:
                                        jsonObject.put("code", 500);
                                        jsonObject.put("data", null);
                                        jsonObject.put("message", "身份证人像面识别失败");
                                        break;
                                }
                                // As on the back side, every status produces a reply.
                                frontCallback.onResult(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        // SDK errors get a side-specific 500 reply. A side other than "back" or
                        // "front" sends nothing.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", 500);
                            jsonObject.put("data", null);
                            if (idCardSide.equals("back")) {
                                jsonObject.put("message", "身份证国徽面识别错误");
                                backCallback.onResult(jsonObject);
                            } else if (idCardSide.equals("front")) {
                                jsonObject.put("message", "身份证人像面识别错误");
                                frontCallback.onResult(jsonObject);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title-bar back button: web history first while rollback is allowed.
        if (Can_Roll_Back_InWeb && webView.canGoBack()) {
            webView.goBack();
        } else {
            onExit();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData supplies pageUrl and phoneNumber, and initView configures
        // the WebView and registers the handlers before the page loads.
        setContentView(R.layout.b);
        initData();
        initView();
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code used by requestPermissionsIfNeeded is handled.
        if (requestCode == 10086) {
            // One entry means only one permission was missing. The other keeps the 1 that
            // requestPermissionsIfNeeded set. For example, if storage was already granted and
            // camera is denied now, camera becomes -1 + 1 = 0.
            if (permissions.length == 1) {
                switch (permissions[0]) {
                    case Manifest.permission.CAMERA:
                        Camera_Permission = grantResults[0] + 1;
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        StorageW_Permission = grantResults[0] + 1;
                        break;
                    default:
                        break;
                }
            } else if (grantResults.length == 2) {
                StorageW_Permission = grantResults[0] + 1;
                Camera_Permission = grantResults[1] + 1;
            }
            // Storage is bit 1 and camera is bit 0. Storage 1 with camera 0 gives 2, both granted
            // gives 3, and only 3 starts the check.
            int permission_status = (StorageW_Permission << 1) + Camera_Permission;

            switch (permission_status) {
                //都没有权限
                case 0:
                    Toast.makeText(this, getResources().getString(R.string.f), Toast.LENGTH_LONG).show();
                    break;
                //只有摄像头权限
                case 1:
                    Toast.makeText(this, getResources().getString(R.string.e), Toast.LENGTH_LONG).show();
                    break;
                //只有写权限
                case 2:
                    Toast.makeText(this, getResources().getString(R.string.d), Toast.LENGTH_LONG).show();
                    break;
                //都有权限
                case 3:
                    startLivenessCheck();
                    break;
            }
        }
    }

    // 活体检测以257返回后，回到前台时弹出提示
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the dialog is shown, so it appears once for each 257 result.
        if (canJumpToSetting) {
            canJumpToSetting = false;
            SettingsDialog.show(this, getString(R.string.c));
        }
    }
}
