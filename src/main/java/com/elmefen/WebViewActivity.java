/*
 * Hosts a JavaScript-bridge WebView and serves the page's named bridge calls for photos, payments,
 * scanning, location, sharing, login and navigation. onCreate reads intent extras, initViews
 * builds views and registers the handlers, and only then is the start URL rewritten with
 * process-name and region parameters and loaded. Handlers that answer later park their response
 * callback in a field, which an activity result, permission result, SDK listener or the
 * main-thread messageHandler completes. Permission-gated actions share one scheme:
 * showPermissionRationale asks with a request code, and onRequestPermissionsResult maps that code
 * back to the action.
 */
package com.elmefen;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.entry.AppConstants;

import app.listener.BottomDialog;

import app.util.FlightUtilsKt;
import app.util.JsonUtils;
import app.util.KeyboardResizer;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.RsaUtil;
import app.util.WebViewCacheUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.FileUtil;
import com.elmefen.bean.AppFlagInfo;
import com.elmefen.bean.PayResult;
import com.elmefen.bean.WeChatPayBean;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.SuccessListener;
import com.elmefen.service.LocationService;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Acts as the back button's click listener, as a global-layout listener attached only between
 * onResume and onPause, and as the ServiceConnection for the LocationService bound in
 * startLocationService.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, ServiceConnection {
    private RelativeLayout rootLayout;//全局的view、用于软键盘弹起时的高度调整
    private ImageView backButton;//展示回退按钮
    private TextView closeButton;//展示关闭按钮
    private TextView titleView;//展示页面标题
    /**
     * webUrl starts as the intent's "webUrl" extra and onCreate rewrites it before loading; the
     * back handlers and loginSucceed test it later. currentUrl tracks the page being loaded and is
     * compared with page titles.
     */
    private String webUrl, currentUrl;//初次进入的url
    WVJBWebView bridgeWebView;//实际使用的webView
    private WebSettings webSettings;//webview的设置
    /**
     * When set from the "isHome" extra, the back button starts hidden and onPageFinished shows it
     * only while the WebView has history.
     */
    private boolean homeMode = false;//首页模式下根据页面是否可回退显示返回键
    private String fromActivity;//记录进入当前页面的来源

    /**
     * imageFile is the camera's output file or the temporary copy of an album pick; it must still
     * be set when onActivityResult 201 compresses it.
     */
    private File imageFile;
    private File imageDir;
    private Uri cameraImageUri;

    private List items = new ArrayList();
    /**
     * Pending file-chooser callback from onShowFileChooser, answered and cleared in
     * onActivityResult 204.
     */
    public ValueCallback filePathCallback;

    /**
     * Each callback is stored by its bridge handler and answered later by the matching
     * asynchronous result; a second call before that result replaces the first, so only the latest
     * request gets an answer.
     */
    private WVJBWebView.WVJBResponseCallback photoCallback, scanCallback, weChatLoginCallback, shareCallback, locationCallback;
    /**
     * Passed to LocationService as the "buildId" extra when binding.
     */
    private String buildId = "860100010120100001";
    /**
     * Shared by the callPhone handler, its confirmation dialog and permission result 100, which
     * all dial this number.
     */
    private String phoneNumber;

    private RelativeLayout loadingLayout;
    private ImageView loadingIcon;
    private View elemeView;
    private IWXAPI weChatApi;
    /**
     * Set by the parkCode bridge handler and appended to the payment-result URL in
     * handlePayResult.
     */
    private String parkCode;
    private String imageDirPath;
    private UMShareAPI shareApi;

    /**
     * 拍摄图片保存本地
     */
    private void openCamera() {
        // The camera app fills a new file created here; the result returns as request code 201,
        // where this file is compressed and uploaded.
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            String fileName = "contact_us_" + (new Date().getTime());
            // The directory sits directly under external storage, which is why the camera button
            // requires the write-storage permission before calling this.
            imageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bdiaAirPort/image";
            imageDir = new File(imageDirPath);
            imageDir.mkdirs();
            // If the directory or file cannot be created, the IOException ends the method before
            // any camera starts.
            imageFile = File.createTempFile(fileName, ".jpg", imageDir);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.elmefen.fileprovider";
            cameraImageUri = FileProvider.getUriForFile(this, authority, imageFile);
        } else {
            cameraImageUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 201);
    }

    /**
     * 上传图片获取返回地址
     *
     * @param imageFile
     */
    private void uploadImage(final File imageFile) {
        // Answers the selectPhoto callback with {"imageUri": ...}: the server's data field when
        // its code is "0", otherwise an empty string, the same shape the cancel button sends.
        ProgressSubscriber subscriber = new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String data) {
                Logger.INSTANCE.info("TAG", data);
                try {
                    JSONObject jsObj = new JSONObject(data);
                    JSONObject jsonObject = new JSONObject();
                    // For a response such as {"code":"0","data":"<url>"} the page receives
                    // imageUri <url>; any other code, e.g. "1", yields an empty imageUri.
                    if (jsObj.getString("code").equals("0")) {
                        jsonObject.put("imageUri", jsObj.getString("data"));
                    } else {
                        jsonObject.put("imageUri", "");
                    }
                    photoCallback.onResult(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this);
        RequestHelper.uploadComplaint(imageFile, subscriber);
    }

    /**
     * 微信登录
     */
    private void loginWeChat() {
        // The outcome arrives in authListener, whose onComplete answers weChatLoginCallback with
        // the returned user info.
        shareApi = UMShareAPI.get(this);
        shareApi.getPlatformInfo(WebViewActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 微信小程序
     *
     * @param userName
     * @param path     即h5的url链接/页面地址(含所需要的具体参数)
     */
    private void launchMiniProgram(String appId, String userName, String path) {
        Logger.INSTANCE.error("weChat", userName + "---" + path);
        // A new API object is created for the given app id on each call; the request is sent
        // without any result handling here.
        weChatApi = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0;// 0为正式版
        weChatApi.sendReq(req);
    }

    /**
     * Created as a field during construction, so it uses the main thread's looper; worker-side
     * results are posted here to touch views. what 1 carries the Alipay result map from
     * startAliPayTask, what 2 the local path of a downloaded image from uploadAndSaveImage.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //支付宝同步得到结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Map<String, String> param = new HashMap<>();
                    param.put("payType", "ALIPAY");
                    // Status "9000" becomes payStatus "0" with a success message; any other status
                    // becomes payStatus "1" with a failure message, and both go to handlePayResult
                    // as payType ALIPAY.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        param.put("payStatus", "0");
                        param.put("statusMsg", "支付成功");
                    } else {
                        param.put("payStatus", "1");
                        param.put("statusMsg", "支付失败");
                    }
                    JSONObject jsonObject = new JSONObject(param);
                    handlePayResult(jsonObject);
                    break;
                }
                case 2:
                    //图片下载完成，保存到相册
                    hideLoadingAnimation();
                    // The indicator is hidden before the null check, so a failed download still
                    // stops the spinner; a null path then saves nothing.
                    String imageUrl = (String) msg.obj;
                    if (imageUrl == null) break;
                    // The file name is the last path segment, e.g. "/cache/img/a.jpg" gives
                    // "a.jpg", used as the gallery title.
                    String [] pathArray = imageUrl.split("/");
                    String imageName = pathArray[pathArray.length-1];
                    try {
                        // insertImage copies the file into the MediaStore image collection; the
                        // scan broadcast below also asks the media scanner to index the file at
                        // its own path.
                        MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), imageUrl, imageName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageUrl)));
                    Toast toast = Toast.makeText(WebViewActivity.this, "图片保存成功", Toast.LENGTH_LONG);
                    toast.show();
                    // The download cache is cleared only after the image has been handed to the
                    // gallery.
                    WebViewCacheUtils.clearCache();
                    break;
            }
        }
    };


    //处理支付结果
    private void handlePayResult(JSONObject jsonObject) {
        // Shared by both payment paths: Alipay results arrive through messageHandler and WeChat
        // results through the WeChatCallBack EventBus subscriber. getInt also accepts the string
        // "0", so Alipay's string payStatus parses as 0. A success for WX or ALIPAY is first
        // reported to Umeng, then any result loads the payment-control page.
        try {
            String payType = jsonObject.getString("payType");
            int payStatus = jsonObject.getInt("payStatus");
            if (payType.equals("WX") && payStatus == 0)
                //向U-Meng报告成功事件
                reportPaySuccess("停车缴费", "微信");
            else if (payType.equals("ALIPAY") && payStatus == 0)
                //向U-Meng报告成功事件
                reportPaySuccess("停车缴费", "支付宝");
            // Values are concatenated without URL encoding; parkCode is whatever the page last
            // sent through the parkCode handler, or the text "null" if it never did. For an Alipay
            // success the query reads payType=ALIPAY&payStatus=0&statusMsg=支付成功&parkCode=<code>.
            String url = "https://pay.parking.example/ext/dx/payControl?payType=" + payType + "&payStatus=" + payStatus + "&statusMsg="
                    + jsonObject.getString("statusMsg") + "&parkCode=" + parkCode;
            bridgeWebView.loadUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void startAliPayTask(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, hence the worker thread; the raw result map is
        // handed to messageHandler as what 1.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Logger.INSTANCE.info("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param paramObj
     */
    private void startWeChatPayRequest(WeChatPayBean paramObj) {
        // Only the app id from AppConstants comes from this app; the order fields come from the
        // page. No result is read here; a payment result posted as a JSONObject on EventBus
        // reaches handlePayResult through WeChatCallBack.
        weChatApi = WXAPIFactory.createWXAPI(this, AppConstants.appId);
        PayReq req = new PayReq();
        req.appId = paramObj.getAppid();
        req.partnerId = paramObj.getSellerno();
        req.prepayId = paramObj.getPrepayid();
        req.nonceStr = paramObj.getNoncestr();
        req.timeStamp = paramObj.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = paramObj.getSign();
        req.extData = "app data"; // optional
        weChatApi.sendReq(req);
    }

    /**
     * 开启位置服务
     */
    private void startLocationService() {
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected then
        // installs the location listener.
        Intent mIntent = new Intent(this, LocationService.class);   //绑定服务后才会回调ServiceConnection
        mIntent.putExtra("buildId", buildId);
        bindService(mIntent, this, BIND_AUTO_CREATE);
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    private void callPhoneNumber(String phoneNumber) {
        // ACTION_CALL places the call without showing the dialer and requires CALL_PHONE, which
        // checkCallPhonePermission ensures first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * 压缩图片
     *
     * @param imageFile
     */
    private File compressImage(File imageFile) {
        // Output goes to a fixed folder under external storage, created on first use, with a
        // millisecond timestamp in the name so repeated captures do not overwrite each other.
        String compressedImagePath = Environment.getExternalStorageDirectory() + "/bdiaAirPort/compressImage/";
        File cacheFile = new File(compressedImagePath);
        if (!cacheFile.exists())
            cacheFile.mkdirs();
        // The result fits within 768x1024 at JPEG quality 80 and is the file uploaded in place of
        // the original.
        File compressedImageFile = new CompressHelper.Builder(this)
                .setMaxWidth(768)
                .setMaxHeight(1024)
                .setQuality(80)
                .setFileName("contact_us_" + new Date().getTime())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(compressedImagePath)
                .build()
                .compressToFile(imageFile);
        return compressedImageFile;
    }

    /***
     * 页面回退
     *
     **/

    private void goBackInWebView() {
        // Custom back navigation over the WebView history. Leaving the accompanying-detail page,
        // or the page right after it, steps back two or three entries. Otherwise the history is
        // scanned from the oldest entry and the first match decides: with network available, an
        // earlier payOrder entry (when the current page is not one) is jumped to directly; else
        // the first entry equal to the current URL, or to it plus "?pid=" and the process name, is
        // found and navigation lands one entry before it.
        WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
        if (webBackForwardList.getCurrentItem().getUrl().equals("https://app.airport.example#/accompanyDetail")) {
            bridgeWebView.goBackOrForward(-2);
            return;
        } else if (webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl().equals("https://app.airport.example#/accompanyDetail")) {
            bridgeWebView.goBackOrForward(-3);
            return;
        }
        //遍历历史退出栈，按不同情况实现返回
        for (int i = 0; i < webBackForwardList.getSize(); i++) {
            //在网络可用时，回退到支付订单页
            if (NetworkUtil.isNetworkAvailable() && webBackForwardList.getItemAtIndex(i).getUrl().contains("/xxs/order/payOrder") && !webBackForwardList.getCurrentItem().getUrl().contains("/xxs/order/payOrder")) {
                // The offset is relative to the current index, e.g. payOrder at index 2 with the
                // current page at 5 gives -3.
                int currentIndex = i - webBackForwardList.getCurrentIndex();
                bridgeWebView.goBackOrForward(currentIndex);
                break;
            } else if (webBackForwardList.getItemAtIndex(i).getUrl().equals(webBackForwardList.getCurrentItem().getUrl())
                    || webBackForwardList.getItemAtIndex(i).getUrl().equals(webBackForwardList.getCurrentItem().getUrl() + "?pid=" + MyApplication.processName)) {
                // Example: history [A, B, C, B] with current index 3 (B); the first match is i =
                // 1, so the offset is 1 - 3 - 1 = -3 and the WebView lands on A, skipping the
                // earlier copy of B. The current entry itself matches, so the loop stops by i =
                // current index at the latest, giving a plain one-step back.
                int currentIndex = i - webBackForwardList.getCurrentIndex() - 1;
                bridgeWebView.goBackOrForward(currentIndex);
                break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.F));//设置状态栏颜色
        // Registered for the JSONObject subscribers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        webUrl = getIntent().getStringExtra("webUrl");
        homeMode = getIntent().getBooleanExtra("isHome", false);
        fromActivity = getIntent().getStringExtra("fromActivity");
        // initViews must come before any loadUrl because it looks up bridgeWebView and registers
        // the bridge handlers the page will call.
        initViews();

        KeyboardResizer.attach(findViewById(R.id.H0));

        // Without a "webUrl" extra nothing is loaded.
        if (webUrl == null)
            return;
        //未登录时跳转登录页
        else if (webUrl.contains("https://service.partner.example/")) {
            // Partner-service URLs need a logged-in user: with no stored phone the login page
            // loads instead, carrying the process name and region code.
            if (TextUtils.isEmpty((String) preferences.get("phone", "")))
                bridgeWebView.loadUrl("https://app.airport.example/#/login?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
            else
                bridgeWebView.loadUrl(webUrl);
            return;
        } else if (webUrl.equals("https://mall.airport.example?platformtype=DXJCWSSC&ph=")) {
            //先获取手机号，进行公钥加密
            String userPhone = (String) preferences.get("phone", "");
            if (TextUtils.isEmpty(userPhone))
                bridgeWebView.loadUrl("https://app.airport.example/#/login?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
            else {
                try {
                    PublicKey key = RsaUtil.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANVHp8PpNy3nns5JeJ2g6RvDlzijza8BHy2nJgcv9FEbIXYFkk+xn8ljz32afq/r57vM+PkKdfDOeyx60H7Za3kCAwEAAQ==");
                    byte[] encryptedString = RsaUtil.encrypt(userPhone.getBytes(), key);
                    String afterStr = Base64.encodeToString(encryptedString, Base64.DEFAULT);
                    bridgeWebView.loadUrl(webUrl + afterStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        } else if (webUrl.equals("https://app.airport.example/#/shoppingGuide?pid=")) {
            // These start URLs end in "pid=", so the process name is appended as its value
            // together with the region and the stored cid; without a cid the login page loads.
            String cid = (String) preferences.get("cid", "");
            if (TextUtils.isEmpty(cid)) {
                bridgeWebView.loadUrl("https://app.airport.example/#/login?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
            } else {
                webUrl += (MyApplication.processName + "&lan=" + AppConstants.regionCode + "&cid=" + cid);
                bridgeWebView.loadUrl(webUrl);
            }
            return;
        } else if (webUrl.equals("https://app.airport.example/#/elemeOrdering?type=home&pid=")) {
            String cid = (String) preferences.get("cid", "");
            if (TextUtils.isEmpty(cid)) {
                bridgeWebView.loadUrl("https://app.airport.example/#/login?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
            } else {
                webUrl += (MyApplication.processName + "&lan=" + AppConstants.regionCode + "&cid=" + cid);
                bridgeWebView.loadUrl(webUrl);
            }
            return;
        } else if (!webUrl.startsWith("http"))
            webUrl = "https://app.airport.example" + webUrl;
        // A URL containing "pid=" is taken to end with that empty value, e.g. "…/#/traffic?pid="
        // becomes "…/#/traffic?pid=<process>&lan=<region>".
        if (webUrl.indexOf("pid=") > -1) {
            webUrl += MyApplication.processName + "&lan=" + AppConstants.regionCode;
            bridgeWebView.loadUrl(webUrl);
        } else {
            // Otherwise an existing query only gains lan, while a URL without "?" gets pid, lan
            // and platform=android as a new query.
            if (webUrl.indexOf("?") > -1)
                webUrl += ("&lan=" + AppConstants.regionCode);
            else
                webUrl += ("?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode + "&platform=android");
            bridgeWebView.loadUrl(webUrl);
            Logger.INSTANCE.error("webview", webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (bridgeWebView.canGoBack())
            bridgeWebView.goBack();
        else
            finish();
    }

    /**
     * Builds the views and WebView settings, installs the chrome and page clients, the image
     * long-press listener and the bridge handlers; it reads webUrl before onCreate has rewritten
     * it.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.H0);
        titleView = findViewById(R.id.x1);
        backButton = findViewById(R.id.R);
        backButton.setOnClickListener(this);
        if (homeMode)
            backButton.setVisibility(View.INVISIBLE);
        closeButton = findViewById(R.id.S);
        closeButton.setVisibility(View.INVISIBLE);
        // Package-visible: the long-press save classes call the bridge through this field.
        bridgeWebView = findViewById(R.id.u2);
        loadingLayout = findViewById(R.id.v2);
        loadingIcon = findViewById(R.id.b0);
        elemeView = findViewById(R.id.r2);
        webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适应webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//屏幕自适应网页
        // Compared with the raw intent extra, since onCreate rewrites webUrl only after this
        // method returns; only that page gets window opening and a geolocation database.
        if ("https://app.airport.example/#/traffic?pid=".equals(webUrl)) {
            //打开h5页面，这个属性必须设置，否则wap上的js无法弹出
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置定位地址数据库
            webSettings.setDatabaseEnabled(true);
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            //设置定位地址
            webSettings.setGeolocationDatabasePath(dir);
            //启动地理定位
            webSettings.setGeolocationEnabled(true);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        this.getApplicationContext().getCacheDir().getAbsolutePath();
        // Network images stay blocked while a page loads so text renders first; onPageStarted
        // blocks them again, and progress 100 or onPageFinished releases them.
        webSettings.setBlockNetworkImage(true);
        // Lets HTTPS pages load some HTTP subresources, such as images, instead of blocking all
        // mixed content.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title equal to the URL being loaded is shown as an empty header instead of the
                // address.
                if (title.equals(currentUrl))
                    titleView.setText("");
                else
                    titleView.setText(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin is granted location without a prompt, and the grant is not
                // remembered.
                callback.invoke(origin, true, false);//第二个参数为是否允许定位，第三个参数为是否保存授权
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100)
                    webSettings.setBlockNetworkImage(false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
                // Only one chooser may be pending: an earlier callback is answered with null
                // before being replaced, so its page input is not left waiting.
                if (WebViewActivity.this.filePathCallback != null) {
                    WebViewActivity.this.filePathCallback.onReceiveValue(null);
                    WebViewActivity.this.filePathCallback = null;
                }
                WebViewActivity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    // The pick returns as request code 204, where the stored callback is answered.
                    startActivityForResult(intent, 204);
                } catch (ActivityNotFoundException e) {
                    WebViewActivity.this.filePathCallback = null;
                    Toast.makeText(WebViewActivity.this.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    // Returning false tells WebView no chooser opened; the callback was cleared so
                    // nothing answers it later.
                    return false;
                }

                return true;
            }
        });


        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSettings.setBlockNetworkImage(false);
                // A URL starting with this prefix makes elemeView visible; nothing in this class
                // hides it again.
                if (url.startsWith("https://entu.ele.me/"))
                    elemeView.setVisibility(View.VISIBLE);
                currentUrl = url;
                hideLoadingAnimation();
                // Only in home mode does the back button follow the history state after each load.
                if (homeMode) {
                    if (bridgeWebView.canGoBack())
                        backButton.setVisibility(View.VISIBLE);
                    else
                        backButton.setVisibility(View.INVISIBLE);
                }
                //页面存在该方法时通知刷新注册状态
                bridgeWebView.hasJavascriptMethod("refreshRegister", new WVJBWebView.WVJBMethodExistCallback() {
                    @Override
                    public void onResult(boolean flag) {
                        if (flag)
                            refreshRegister();
                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webSettings.setBlockNetworkImage(true);
                currentUrl = url;
                showLoadingAnimation();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不继续加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                Logger.INSTANCE.info("height", view.getContentHeight() + "");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself.
                boolean processed = false;
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        processed = true;
                    }
                } catch (Exception e) {
                    processed = false;
                }
                return processed;
            }
        });

        // Starts the save-image chain of ImageLongClickListener, HitTestResultCallback,
        // SaveImageResponseCallback and the dialog listeners.
        bridgeWebView.setOnLongClickListener(new ImageLongClickListener(this));
        //回调
        registerBridgeHandlers();
    }

    /**
     * 注册所有桥接事件
     */

    private void registerBridgeHandlers() {
        //地图打开指定poi点
        bridgeWebView.registerHandler("openMapWithPoi", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Each handler name is the contract with the page's JavaScript; the data object is
                // parsed from its string form as JSON, and a missing key throws JSONException,
                // which is printed and ends that handler. For openMapWithPoi the intent's building
                // id and floor come from the IncompletePoi built from poiNo, floor and
                // AppConstants.cityCode.
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    String buildingId = jsObj.getString("buildId");
                    String floor = jsObj.getString("floor");
                    String poiNo = jsObj.getString("poiNo");
                    IncompletePoi end = new IncompletePoi(poiNo, floor, AppConstants.cityCode);
                    Intent startNaviIntent = new Intent(WebViewActivity.this, HomeActivity.class);
                    startNaviIntent.putExtra("buildingId", end.getBuildId());
                    startNaviIntent.putExtra("floor", end.getFloor());
                    startNaviIntent.putExtra("end", end);
                    startNaviIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startNaviIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //选择图片
        bridgeWebView.registerHandler("selectPhoto", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The callback is answered later by uploadImage after the camera or album result,
                // or at once with an empty imageUri if the user cancels.
                showPhotoChooser();
                photoCallback = callback;
            }
        });
        //拨打电话
        bridgeWebView.registerHandler("callPhone", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Kept in a field because the number is dialled only after the confirmation
                    // and, if needed, permission result 100.
                    phoneNumber = jsonObject.getString("tel");
                    showCallPhoneConfirm();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //已经有目的地，直接跳转到导航页面
        bridgeWebView.registerHandler("passengerGuide", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    IncompletePoi start = null, end = null;
                    JSONArray jsonArray;
                    // Expected shape:
                    // {"startPoint":[{"poiNo":..,"floor":..,"buildingId":..}],"endPoint":[...]};
                    // only the first element of each array is used.
                    if (jsObj.has("startPoint")) {
                        jsonArray = jsObj.getJSONArray("startPoint");
                        if (jsonArray.length() > 0) {
                            JSONObject starterObj = jsonArray.getJSONObject(0);
                            String poiNo = starterObj.getString("poiNo");
                            String floor = starterObj.getString("floor");
                            String buildId = starterObj.getString("buildingId");
                            start = new IncompletePoi(poiNo, floor, AppConstants.cityCode);
                        }
                    }
                    if (jsObj.has("endPoint")) {
                        jsonArray = jsObj.getJSONArray("endPoint");
                        if (jsonArray.length() > 0) {
                            JSONObject endObj = jsonArray.getJSONObject(0);
                            String poiNo = endObj.getString("poiNo");
                            String floor = endObj.getString("floor");
                            String buildId = endObj.getString("buildingId");
                            end = new IncompletePoi(poiNo, floor, AppConstants.cityCode);
                        }
                    }
                    // Without an end point no navigation starts; a missing start point is passed
                    // as a null extra.
                    if (end == null)
                        return;
                    Intent startNaviIntent = new Intent(WebViewActivity.this, HomeActivity.class);
                    startNaviIntent.putExtra("buildingId", end.getBuildId());
                    startNaviIntent.putExtra("floor", end.getFloor());
                    startNaviIntent.putExtra("start", start);
                    startNaviIntent.putExtra("end", end);
                    startNaviIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startNaviIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //跳转到地图
        bridgeWebView.registerHandler("openMap", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Intent startNaviIntent = new Intent(WebViewActivity.this, HomeActivity.class);
                // The map opens with the cityCode and classCode constants as its building and
                // floor extras.
                startNaviIntent.putExtra("buildingId", AppConstants.cityCode);
                startNaviIntent.putExtra("floor", AppConstants.classCode);
                startNaviIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startNaviIntent);
            }
        });

        //登录成功之后的页面事件
        bridgeWebView.registerHandler("loginSucceed", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    // Expects cid, mobile and userLevel; the stored values are read later by
                    // onCreate's login checks, refreshWebView and reportPaySuccess.
                    JSONObject obj = new JSONObject(data.toString());
                    String cid = obj.getString("cid");
                    String phone = obj.getString("mobile");
                    String userLevel = obj.getString("userLevel");
                    preferences.put("userLevel", userLevel);
                    //缓存登录态的信息
                    preferences.put("cid", cid);
                    preferences.put("phone", phone);
                    // A partner-service start URL is reopened in a new WebViewActivity, whose
                    // onCreate now finds the stored phone and loads it directly.
                    if (webUrl.contains("https://service.partner.example/")) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        startActivity(intent);
                    } else {
                        // With isSkipTab present, targetUrl and loginType must also be present or
                        // getString/getInt throws, skipping finish and leaving this page open with
                        // the login already stored.
                        if (obj.has("isSkipTab")) {
                            boolean skipTab = obj.getBoolean("isSkipTab");
                            String targetUrl = obj.getString("targetUrl");
                            final int loginType = obj.getInt("loginType");
                            //isSkipTab为true时回到mainActivity对应的tab
                            if (skipTab) {
                                // When true, a tab-selection string is posted and MainActivity
                                // opened: Member, Home, Appointment and Trip map to selectMine,
                                // selectHome, selectBusiness and selectService; any other name
                                // posts and opens nothing.
                                switch (targetUrl) {
                                    case "Member":
                                        EventBus.getDefault().post("selectMine");
                                        Intent flightIntent = new Intent(WebViewActivity.this, MainActivity.class);
                                        startActivity(flightIntent);
                                        break;
                                    case "Home":
                                        EventBus.getDefault().post("selectHome");
                                        Intent homeIntent = new Intent(WebViewActivity.this, MainActivity.class);
                                        startActivity(homeIntent);
                                        break;
                                    case "Appointment":
                                        EventBus.getDefault().post("selectBusiness");
                                        Intent businessIntent = new Intent(WebViewActivity.this, MainActivity.class);
                                        startActivity(businessIntent);
                                        break;
                                    case "Trip":
                                        EventBus.getDefault().post("selectService");
                                        Intent searchIntent = new Intent(WebViewActivity.this, MainActivity.class);
                                        startActivity(searchIntent);
                                        break;
                                }
                            } else {
                                // When false, targetUrl opens in a new WebViewActivity and passes
                                // through onCreate's URL rules.
                                Intent flightIntent = new Intent(WebViewActivity.this, WebViewActivity.class);
                                flightIntent.putExtra("webUrl", targetUrl);
                                startActivity(flightIntent);
                            }
                        } else {
                            //"我的页面"改变登陆信息
                            EventBus.getDefault().post("changeFromTab");
                        }
                    }
                    // Reached on every path that parses without error, so a successful login
                    // closes this page.
                    webSettings.setJavaScriptEnabled(false);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("startWeChatLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                // The login result reaches the page through weChatLoginCallback in
                // authListener.onComplete; errors and cancellation only log.
                loginWeChat();
                weChatLoginCallback = callback;

            }
        });

        //返回原生
        bridgeWebView.registerHandler("backToNative", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                WebViewActivity.this.finish();
            }
        });

        //微信支付
        bridgeWebView.registerHandler("callWxPayment", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Page keys map onto the bean; mchId goes to sellerno, which becomes the
                    // request's partnerId.
                    WeChatPayBean bean = new WeChatPayBean();
                    bean.setAppid(jsonObject.getString("appid"));
                    bean.setPrepayid(jsonObject.getString("prepayid"));
                    bean.setSellerno(jsonObject.getString("mchId"));
                    bean.setNoncestr(jsonObject.getString("noncestr"));
                    bean.setTimestamp(jsonObject.getString("timestamp"));
                    bean.setSign(jsonObject.getString("sign"));
                    // Results reach the page by handlePayResult loading the payment page, not
                    // through this handler's callback.
                    if (NetworkUtil.isWeChatInstalled(WebViewActivity.this))
                        startWeChatPayRequest(bean);
                    else
                        Toast.makeText(WebViewActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //支付宝支付
        bridgeWebView.registerHandler("callAliPayment", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String orderInfo = jsonObject.getString("orderInfo");
                    // The result returns through messageHandler what 1 and then handlePayResult.
                    startAliPayTask(orderInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //小程序支付
        bridgeWebView.registerHandler("payOrderService", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Logger.INSTANCE.error("payOrderService", "开始支付");
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String userName = "YOUR_MINI_PROGRAM_ID";
                    String path = jsonObject.getString("path");
                    // Launches through the FlightUtilsKt helper rather than this class's
                    // launchMiniProgram, with the path taken from the page.
                    FlightUtilsKt.launchMiniProgram(WebViewActivity.this, AppConstants.appId, userName, path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //机建/燃油购票
        bridgeWebView.registerHandler("BuyTicket", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Fixed mini-program ids from AppConstants; the cross-province handler passes an
                // empty path, which launchMiniProgram leaves unset.
                launchMiniProgram(AppConstants.appId, AppConstants.miniProgramIdA, "/page/home/index");
            }
        });

        //跨省购票
        bridgeWebView.registerHandler("InterProvinceBuyTicket", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                launchMiniProgram(AppConstants.appId, AppConstants.miniProgramIdB, "");
            }
        });

        //跳转到指定的小程序页面
        bridgeWebView.registerHandler("callMiniProgram", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String path = jsonObject.getString("path");
                    // Both the mini-program id and the path come from the page.
                    String userName = jsonObject.getString("wxId");
                    launchMiniProgram(AppConstants.appId, userName, path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //跳转到登录页，忘记密码时关闭当前页面
        bridgeWebView.registerHandler("startToLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    // Any value under forgetPassWord counts: a new login page opens and this one
                    // finishes. Otherwise, or on a parse error, the login page opens above this
                    // one, which stays.
                    if (jsObj.has("forgetPassWord")) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        // The URL ends in "pid=", so the new activity's onCreate appends the
                        // process name and region before loading.
                        String url = "https://app.airport.example/#/login?pid=";
                        intent.putExtra("webUrl", url);
                        startActivity(intent);
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                String url = "https://app.airport.example/#/login?pid=";
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        });

        //开启扫码
        bridgeWebView.registerHandler("doScan", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // If the camera permission is missing, startScan only shows the rationale; the
                // scan result returns as request code 203 and answers scanCallback.
                startScan();
                scanCallback = callback;
            }
        });
        //开启定位服务
        bridgeWebView.registerHandler("openLocationService", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Permissions are checked first and the service is bound once granted; the page
                // receives fixes through refreshLocation in pushLocation and the cached value
                // served by getLocation.
                checkLocationAndStoragePermission();
                locationCallback = callback;
            }
        });
        //获取位置信息
        bridgeWebView.registerHandler("getLocation", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    String pageName = jsObj.getString("pageName");
                    // With Bluetooth off, a tip dialog is offered once per page name:
                    // AppFlagInfo's page-flag map records pages already prompted, and a recorded
                    // pageName clears bluetoothTipShown.
                    if (!Utils.isBluetoothEnable()) {
                        Map<String, Object> flagMap = AppFlagInfo.getInstance().getPageFlag();
                        if (flagMap == null || flagMap.isEmpty())
                            flagMap = new HashMap<>();
                        else {
                            Set<String> pageSet = flagMap.keySet();
                            Iterator<String> iterator = pageSet.iterator();
                            // Compares every key with pageName, the same result as a containsKey
                            // check.
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (key.equals(pageName)) {
                                    bluetoothTipShown = false;
                                }
                            }
                        }
                        // bluetoothTipShown is only ever set to false in this class, so once any
                        // recorded page is found no further tip appears for this activity
                        // instance.
                        if (bluetoothTipShown) {
                            showBluetoothDialog();
                            flagMap.put(pageName, true);
                            AppFlagInfo.getInstance().setPageFlag(flagMap);
                        }

                    }
                    // Returns the last fix cached by onServiceConnected (with code "0"), or
                    // {"code":"1"} when no fix has been stored yet.
                    String data1 = (String) preferences.get("location", "");
                    if (TextUtils.isEmpty(data1)) {
                        JSONObject json = new JSONObject();
                        json.put("code", "1");
                        callback.onResult(json);
                    } else
                        callback.onResult(new JSONObject(data1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //获取当前页面的停车场的parkCode
        bridgeWebView.registerHandler("parkCode", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    // No reply is sent; the value is read only by handlePayResult.
                    parkCode = jsObj.getString("parkCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //向友盟发送数据
        bridgeWebView.registerHandler("umengWebEvent", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String eventId = jsonObject.getString("name");
                    // The data field must itself be a JSON string, converted to a map for the
                    // Umeng event.
                    Map map = JsonUtils.jsonToMap(jsonObject.getString("data"));

                    MobclickAgent.onEventObject(WebViewActivity.this, eventId, map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //返回普通版本
        bridgeWebView.registerHandler("backToNormalVersion", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                //关闭老人模式
                preferences.put("isOldAge", false);
                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //分享功能
        bridgeWebView.registerHandler("shareByLink", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsObj = new JSONObject(data.toString());
                    String title = jsObj.getString("title");
                    int mediaType = jsObj.getInt("type");
                    int shareType = jsObj.getInt("shareMode");
                    String shareUrl = jsObj.getString("url");
                    String imgUrl = jsObj.getString("image");

                    // type 2 shares to a WeChat chat (shareMode 0 web page, 1 image, 2 mini
                    // program) and type 1 to the timeline (0 web page, 1 image); other
                    // combinations share nothing.
                    if (mediaType == 2) {
                        if (shareType == 0) {
                            UMImage thumb = new UMImage(WebViewActivity.this, imgUrl);
                            WebViewActivity.this.shareWebPage(title, thumb, shareUrl, mediaType);
                        } else if (shareType == 1) {
                            WebViewActivity.this.shareImage(imgUrl, title, mediaType);
                        } else if (shareType == 2) {
                            UMImage thumb = new UMImage(WebViewActivity.this, imgUrl);
                            String path = jsObj.getString("path");
                            String miniIdStr = jsObj.getString("miniId");
                            WebViewActivity.this.shareMiniProgramPage(title, thumb, shareUrl, miniIdStr, path);
                        }
                    } else if (mediaType == 1) {
                        if (shareType == 0) {
                            UMImage thumb = new UMImage(WebViewActivity.this, imgUrl);
                            WebViewActivity.this.shareWebPage(title, thumb, shareUrl, mediaType);
                        } else if (shareType == 1) {
                            WebViewActivity.this.shareImage(imgUrl, title, mediaType);
                        }
                    }
                    // The callback is answered only from shareListener.onResult, with
                    // {"shareResult":true}; failures and cancellation leave it unanswered.
                    shareCallback = callback;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //原生跳转到H5,非tabbar
        bridgeWebView.registerHandler("startToActivity", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String url = jsonObject.getString("url");
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    // Any URL containing "http" counts as absolute; others are prefixed with the
                    // app site's origin, and the new activity applies onCreate's pid and lan
                    // rules.
                    if (url.contains("http")) {
                        intent.putExtra("webUrl", url);
                    } else {
                        intent.putExtra("webUrl", "https://app.airport.example" + url);
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //跳转到无障碍地图
        bridgeWebView.registerHandler("openAccessibilityMap", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String mapUrl = jsonObject.getString("url");
                    String buildingId = jsonObject.getString("buildingId");
                    Intent intent = new Intent(WebViewActivity.this, MapWebActivity.class);
                    intent.putExtra("mapUrl", mapUrl);
                    intent.putExtra("buildingId", buildingId);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //刷新我的页面航班状态
        bridgeWebView.registerHandler("refreshFid", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Posted as a plain string event on the default EventBus; the page gets no reply.
                EventBus.getDefault().post("refreshFltInfo");
            }
        });
    }

    //是否需要提示开启蓝牙
    private boolean bluetoothTipShown = true;


    /**
     * 刷新页面接口
     */
    private void refreshWebView() {
        // Sends the stored cid and phone, trimmed, or empty strings when absent, to the page's
        // refreshWebView; onResume calls this only when the page defines that method, and the
        // reply is ignored.
        String cid = "";
        if (preferences.contains("cid"))
            cid = preferences.get("cid", "").toString().trim();
        String phone = "";
        if (preferences.contains("phone"))
            phone = preferences.get("phone", "").toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", cid);//user id
        map.put("phone", phone);//user phone
        JSONObject jsonObject = new JSONObject(map);

        WVJBWebView.WVJBResponseCallback responseCallback = new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
            }
        };

        bridgeWebView.callHandler("refreshWebView", jsonObject, responseCallback);

    }

    /**
     * 刷新我的页面
     */
    private void refreshRegister() {
        WVJBWebView.WVJBResponseCallback responseCallback = new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {

            }
        };
        // Called from onPageFinished only after the page has confirmed refreshRegister exists;
        // sends no data and ignores the reply.
        bridgeWebView.callHandler("refreshRegister", null, responseCallback);

    }

    private void startScan() {
        // Without the camera permission only the rationale is shown; a grant under code 99 calls
        // startScan again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale("需获取相机权限用于扫码", 99);
        } else {
            // The scanner returns its result under the extra "onResult" as a JSON string, read in
            // onActivityResult 203.
            Intent intent = new Intent(this, ScanCodeActivity.class);
            intent.putExtra("flag", "flight");
            startActivityForResult(intent, 203);
        }
    }

    /**
     * 检查定位和存储权限，已授权则开启定位服务
     */

    private void checkLocationAndStoragePermission() {
        int m1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int m2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int m3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // All three must be granted; if any is missing, all three are requested together under
        // code 95.
        if (m1 != PackageManager.PERMISSION_GRANTED
                || m2 != PackageManager.PERMISSION_GRANTED
                || m3 != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale("需获取定位和存储权限用于室内定位", 95);
        } else
            startLocationService();
    }

    private void checkCallPhonePermission() {
        int isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        if (isGranted != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale("需获取电话权限用于拨打电话", 100);
        } else
            callPhoneNumber(phoneNumber);
    }

    /**
     * 展示照片选择框
     */
    private void showPhotoChooser() {
        // Bottom sheet with camera, album and cancel; each action button re-checks its permissions
        // on tap and dismisses the sheet only when it can proceed directly.
        View popupView = LayoutInflater.from(this).inflate(R.layout.o, null);
        final TextView openCameraButton = (TextView) popupView.findViewById(R.id.c);
        final TextView openAlbumButton = (TextView) popupView.findViewById(R.id.b);
        final TextView cancelButton = (TextView) popupView.findViewById(R.id.a);
        final BottomDialog dialog = new BottomDialog(this, popupView, false, true, false);
        dialog.show();

        openCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture needs both camera and storage permissions because the photo is written
                // under external storage; a grant under 97 opens the camera.
                int havePermission = ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA);
                int haveStoragePermission = ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //需要安全性检查
                if (havePermission != PackageManager.PERMISSION_GRANTED
                        || haveStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationale("需获取相机和存储权限用于拍照", 97);
                } else {
                    openCamera();
                    dialog.dismiss();
                }
            }
        });
        openAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grant under 96 opens the album.
                int haveStoragePermission = ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (haveStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationale("需获取存储权限用于选择相册图片", 96);
                } else {
                    openAlbumIntent();
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cancel answers with an empty imageUri so the page is not left waiting.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("imageUri", "");
                    photoCallback.onResult(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Set by SaveConfirmListener before saveImage, so permission result 98 can start the download
     * after the grant.
     */
    String pendingImageUrl;// 待下载的图片Url

    /**
     * 保存图片权限判断
     */
    void saveImage(String url) {
        int haveStoragePermission = ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (haveStoragePermission != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale("需获取存储权限用于保存图片", 98);
        } else {
            uploadAndSaveImage(url);
        }
    }

    /**
     * 下载并保存图片
     * @param imageUrl
     */
    private void uploadAndSaveImage(String imageUrl){
        // Shows the loading indicator, then forwards the download's result path through
        // messageHandler what 2, so hiding the indicator and gallery insertion run on the main
        // thread.
        showLoadingAnimation();
        WebViewCacheUtils.downloadImage(imageUrl, new WebViewCacheUtils.Callback() {
            @Override
            public void onResult(String imageUrl) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = imageUrl;
                messageHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 开启相册功能
     */
    private void openAlbumIntent() {
        // The picked image's content URI arrives in onActivityResult 202 as data.getData().
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 202);

    }

    /**
     * 支付成功向友盟提交数据
     *
     * @param goods
     * @param payType
     */
    private void reportPaySuccess(String goods, String payType) {
        // The user counts as a member when a phone is stored: a stored phone with level "2" gives
        // Um_Key_UserType 会员 and level 2, while no phone gives 非会员 and an empty level.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Um_Key_Goods", goods);
        map.put("Um_Key_PaymentMethod", payType);
        String userID = preferences.get("phone", "").toString().trim();
        String userLevel = preferences.get("userLevel", "").toString().trim();

        map.put("Um_Key_UserID", userID);
        if (!TextUtils.isEmpty(userID)) {
            map.put("Um_Key_UserType", "会员");
            map.put("Um_Key_UserLevel", userLevel);
        } else {
            map.put("Um_Key_UserType", "非会员");
            map.put("Um_Key_UserLevel", "");
        }
        MobclickAgent.onEventObject(this, "Um_Event_PaySuc", map);
    }

    /**
     * 分享到朋友圈
     */
    private void shareImage(String imageUrl, String title, int mediaType) {
        //分享图片[压缩后]
        UMImage image = new UMImage(WebViewActivity.this, imageUrl);
        // mediaType 1 shares to the WeChat timeline and any other value to a chat.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(WebViewActivity.this)
                .withText(title)
                .withMedia(image)
                .setPlatform(mediaType == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .setCallback(WebViewActivity.this.shareListener)
                .share();
    }

    /**
     * 分享网页
     * @param title
     * @param thumb
     * @param url
     * @param mediaType
     */
    private void shareWebPage( String title, UMImage thumb, String url, int mediaType) {
        // Same platform rule as shareImage; the description is empty.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("");//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(mediaType == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .setCallback(WebViewActivity.this.shareListener)
                .share();
    }

    /**
     * 分享小程序
     * @param title
     * @param thumb
     * @param url 自定义的h5页面地址
     * @param userName 小程序原始id，通过h5函数传递
     * @param path 小程序页面路径
     */
    private void shareMiniProgramPage(String title, UMImage thumb, String url, String userName, String path) {
        // Mini-program cards go only to a WeChat chat, never to the timeline.
        UMMin umMin = new UMMin(url);
        umMin.setThumb(thumb);  //缩略图
        umMin.setTitle(title);  //标题
        umMin.setPath(path);
        umMin.setUserName(userName);
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(WebViewActivity.this.shareListener)
                .share();
    }


    /**
     * 分享结果交互
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful share answers shareCallback; error and cancel only show a toast.
            Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareResult", true);
                shareCallback.onResult(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(WebViewActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 授权登陆结果交互
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            Logger.INSTANCE.info("TAG", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功的回调
            Logger.INSTANCE.info("TAG", data.toString());
            // The user-info map from WeChat becomes the JSON reply; errors and cancellation only
            // log and leave the callback unanswered.
            JSONObject jsonObject = new JSONObject(data);
            weChatLoginCallback.onResult(jsonObject);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            Logger.INSTANCE.info("TAG", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            Logger.INSTANCE.info("TAG", "onCancel");
        }
    };


    /**
     * 呼叫电话号码确认对话框
     */
    private void showCallPhoneConfirm() {
        // Not cancellable by back or outside touch: the user must pick a button, and only the
        // positive one continues to the permission check and the call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(phoneNumber).setTitle(R.string.H0).setCancelable(false)
                .setNegativeButton(R.string.C0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.B0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkCallPhonePermission();
                    }
                });
        builder.create();
        builder.show();

    }

    /**
     * 权限消息框
     *
     * @param showMessageId 显示的消息
     */
    private void showMessageDialog(String showMessageId) {
        // Informational dialog with a single OK button and no action, shown after a permission is
        // denied.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("提示").setMessage(showMessageId)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * 权限提醒框
     *
     * @param message     提示信息
     * @param requestCode 请求权限的请求码
     */
    private void showPermissionRationale(String message, final int requestCode) {
        // The request code both selects the permission set and is echoed back to
        // onRequestPermissionsResult: 100 phone, 99 camera, 97 camera and storage, 95 location and
        // storage, 98 and 96 storage. Cancel requests nothing, so the action stays undone.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (requestCode == 100) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                } else if (requestCode == 98) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 98);
                } else if (requestCode == 95) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 95);
                } else if (requestCode == 99) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CAMERA}, 99);
                } else if (requestCode == 97) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else if (requestCode == 98) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 98);
                } else if (requestCode == 96) {
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 96);
                }
            }
        });
        // Back and outside taps cannot dismiss it, so the user must choose.
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * 显示加载动画
     */

    private void showLoadingAnimation() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Rotates 0 to 360 degrees around the icon's centre, one turn per second, repeating
        // indefinitely.
        RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);//前两个参数为起止角度，后四个参数指定以自身中心为旋转中心
        animation.setInterpolator(new LinearInterpolator());//匀速旋转
        animation.setDuration(1000);//执行动画的时间
        animation.setRepeatCount(-1);//重复执行动画的次数，-1表示无限重复
        animation.setFillAfter(true);//动画是否停留在结束时候的状态
        loadingIcon.setAnimation(animation);
    }

    private void hideLoadingAnimation() {
        // Clearing the animation stops the endless rotation set up in showLoadingAnimation.
        loadingLayout.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
    }


    @Override
    public void onClick(View view) {
        // Only the back button is handled. With history, the page closes instead of stepping back
        // when the first history entry equals the current URL, or the current URL plus "?pid=" and
        // the process name, or when the current page is a payment-control or flight page;
        // otherwise goBackInWebView picks the step. Without history, flight and trip start pages
        // post refreshFltInfo before closing.
        if (view.getId() == R.id.R) {
            if (bridgeWebView.canGoBack()) {
                WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
                // E.g. a page that returned to its start URL through in-page navigation closes the
                // activity rather than stepping back through older entries.
                if (webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl())
                        || webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl() + "?pid=" + MyApplication.processName)) {
                    finish();
                } else if (webBackForwardList.getCurrentItem().getUrl().indexOf("payControl?payType=") > 0) {
                    finish();
                } else if (webBackForwardList.getCurrentItem().getUrl().indexOf("/#/flight?") > 0) {
                    finish();
                } else {
                    goBackInWebView();
                }
            } else {
                if(webUrl.contains("https://app.airport.example/#/flight?pid=")
                        || webUrl.contains("https://app.airport.example/#/flightDetail")
                        || webUrl.contains("https://app.airport.example/#/myTrips?pid="))
                {
                    EventBus.getDefault().post("refreshFltInfo");

                }
                finish();
            }
        }
    }

    @Override
    protected void fitStatusBar() {
        // Sets this view's top margin to the status-bar height by editing its existing layout
        // params object.
        View statusBar =  (View)findViewById(R.id.o0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)statusBar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes match showPermissionRationale. 100, 98 and 96 check only the first result; 95, 97
        // and 99 require every result through allGranted. A grant resumes the original action and
        // a denial points the user to the system settings; other codes go to the superclass.
        switch (requestCode) {
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    WebViewActivity.this.callPhoneNumber(phoneNumber);
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置拨打电话权限");
                break;
            case 98:
                // Downloads pendingImageUrl, which SaveConfirmListener set before the request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    uploadAndSaveImage(pendingImageUrl);
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置存储权限");
                break;
            case 96:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openAlbumIntent();
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置存储权限");
                break;
            case 95:
                if (allGranted(grantResults))
                    startLocationService();
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置定位和存储权限");
                break;
            case 97:
                if (allGranted(grantResults))
                    openCamera();
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置相机和存储权限");
                break;
            case 99:
                if (allGranted(grantResults))
                    startScan();
                else
                    showMessageDialog("请在手机的'设置-应用-授权管理'设置相机权限");
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty result array, which the system returns when a request is interrupted, counts as
        // not granted.
        if (grantResults.length == 0)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same decisions as the back button, but the key is consumed whenever the WebView has
        // history. Without history the refresh event is posted and the key falls through to the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bridgeWebView.canGoBack()) {
                WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
                if (webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl())
                        || webBackForwardList.getItemAtIndex(0).getUrl().equals(webBackForwardList.getCurrentItem().getUrl() + "?pid=" + MyApplication.processName)) {
                    finish();
                } else if (webBackForwardList.getCurrentItem().getUrl().indexOf("payControl?payType=") > 0) {
                    finish();
                } else if (webBackForwardList.getCurrentItem().getUrl().indexOf("/#/flight?") > 0) {
                    finish();
                } else {
                    goBackInWebView();
                }
                return true;
            } else {
                //我的页面起飞信息的刷新
                if(webUrl.contains("https://app.airport.example/#/flight?pid=")
                        || webUrl.contains("https://app.airport.example/#/flightDetail")
                        || webUrl.contains("https://app.airport.example/#/myTrips?pid="))
                {
                    EventBus.getDefault().post("refreshFltInfo");

                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registered in onResume and removed in onPause; it does nothing.
     */
    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this activity pushes the current login state to pages that define
        // refreshWebView.
        bridgeWebView.hasJavascriptMethod("refreshWebView", new WVJBWebView.WVJBMethodExistCallback() {
            @Override
            public void onResult(boolean flag) {
                if (flag)
                    refreshWebView();
            }
        });

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A blank document and cleared history stop the current page first; the WebView must be
        // removed from its parent before destroy(), and nulling the field keeps later code from
        // touching the destroyed view.
        if (bridgeWebView != null) {
            bridgeWebView.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
            bridgeWebView.clearHistory();
            ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Skipped when the service never connected.
        unbindLocationService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, which the Umeng login and share flows
        // need to complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera, album or scan leaves its page
        // callback unanswered.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201: {
                    // The camera has written into the imageFile created by openCamera; it is
                    // compressed and the smaller copy uploaded.
                    File compressedFile = compressImage(imageFile);
                    Logger.INSTANCE.info("TAG", compressedFile.getAbsolutePath());
                    uploadImage(compressedFile);
                    break;
                }
                case 202:
                    if (data == null) {
                        return;
                    }
                    try {
                        // The album returns a content URI, copied into a temporary file so the
                        // compressor can read it; any failure is printed and the page gets no
                        // answer.
                        imageFile = FileUtil.getTempFile(WebViewActivity.this, data.getData());
                        File compressedFile = compressImage(imageFile);
                        Logger.INSTANCE.info("TAG", compressedFile.getAbsolutePath());
                        uploadImage(compressedFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 203:
                    try {
                        // ScanCodeActivity returns its result as a JSON string under "onResult",
                        // forwarded unchanged to scanCallback.
                        String result = data.getStringExtra("onResult");
                        JSONObject jsonObject = new JSONObject(result);
                        scanCallback.onResult(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 204:
                    if (filePathCallback == null)
                        return;
                    // parseResult turns the returned intent into the Uri array WebView expects;
                    // clearing the field lets the next chooser start without answering null.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    filePathCallback = null;
            }

        }
    }

    @Subscribe
    public void LocationCallBack(JSONObject json) {
        // EventBus delivers every posted JSONObject to both subscribers; objects carrying payType
        // are payment results and are not pushed as locations.
        if (!json.has("payType")) pushLocation(json);
    }

    @Subscribe
    public void WeChatCallBack(JSONObject json) {
        // handlePayResult reads payType, so a location object reaching here throws JSONException,
        // which is caught there and printed.
        handlePayResult(json);
    }

    private void pushLocation(JSONObject json) {
        // The page is called only if it defines refreshLocation; its reply is ignored.
        WVJBWebView.WVJBMethodExistCallback readyCallback = new WVJBWebView.WVJBMethodExistCallback() {
            @Override
            public void onResult(boolean flag) {
                if (flag) {
                    WVJBWebView.WVJBResponseCallback responseCallback = new WVJBWebView.WVJBResponseCallback() {
                        @Override
                        public void onResult(Object data) {

                        }
                    };
                    bridgeWebView.callHandler("refreshLocation", json, responseCallback);
                }
            }
        };

        bridgeWebView.hasJavascriptMethod("refreshLocation", readyCallback);

    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires LocationService's onBind to return its LocationBinder.
        LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
        LocationService locationService = binder.getService();
        serviceBound = true;
        // Each fix is turned into JSON with buildId, floor, x, y, code "0" and the time in
        // milliseconds.
        locationService.setListener(new LocationService.LocationCallback() {
            @Override
            public void onLocation(RMLocation location) {
                try {
                    //此处只关注室内定位传过来的buildId
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("buildId", location.getBuildID());
                    jsonObject.put("floor", location.getFloor());
                    jsonObject.put("x", location.getX());
                    jsonObject.put("y", location.getY());
                    jsonObject.put("code", "0");
                    jsonObject.put("time", String.valueOf(new Date().getTime()));
                    // Only a fix arriving while no location is cached in preferences is pushed to
                    // the page; every fix then overwrites the cache that getLocation serves.
                    if (!preferences.contains("location"))
                        pushLocation(jsonObject);
                    preferences.put("location", jsonObject.toString());
                    Logger.INSTANCE.error("----Location", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Runs when the connection to the service is lost; clearing the flag keeps
        // unbindLocationService from unbinding.
        serviceBound = false;
    }

    boolean serviceBound = false;

    public void unbindLocationService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards it.
        if (serviceBound) {
            unbindService(this);
            serviceBound = false;
        }
    }

}
