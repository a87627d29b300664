/*
 * Hosts the member-center web page in a bridged WebView and serves the page's native requests over
 * a JavaScript bridge: login state kept in preferences, map and route screens, QR scanning, WeChat
 * shares and mini programs, analytics events and photo upload. onCreateView builds or reuses the
 * layout. onViewCreated then creates the preferences helper and only afterwards configures the
 * WebView, registers the bridge handlers and loads the page, so the handlers find preferences
 * ready. Requests that finish later (scan, share, photo pick) park the page's response callback in
 * a field, and onActivityResult, the share listener or the upload callback answers through it.
 * EventBus events and tab visibility push login data back into the page or reload it.
 */
package app.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.entry.AppConstants;
import app.listener.BottomDialog;
import app.util.FlightUtilsKt;
import app.util.JsonUtils;
import app.util.LanguageChangeEvent;
import app.util.Logger;
import app.util.PrefsHelper;
import callback.Callback;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.MainActivity;
import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.ScanCodeActivity;
import com.elmefen.SettingActivity;
import com.elmefen.ShareActivity;
import com.elmefen.WebViewActivity;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.SuccessListener;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.FileUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class MemberWebFragment extends BaseFragment {
    /**
     * Set up in onCreateView and nulled in onDestroy, which is why setUserVisibleHint checks it
     * for null before use.
     */
    private WVJBWebView bridgeWebView;
    private ImageView backButton;
    private TextView settingsButton;
    private PrefsHelper preferences;
    private WebSettings webSettings;
    /**
     * Response callbacks for the three page requests that finish asynchronously. Each field holds
     * only the latest request of its kind, so a second scan, share or pick started before the
     * first completes replaces the earlier callback, and only the newer one is answered.
     */
    private WVJBWebView.WVJBResponseCallback scanCallback, shareCallback, pickCallback;
    /**
     * Activity request codes passed to startActivityForResult; onActivityResult dispatches on them
     * to route scan, camera and gallery results.
     */
    private final int REQUEST_CAMERA = 201;
    private final int REQUEST_GALLERY = 202;
    private final int REQUEST_SCAN = 203;
    /**
     * Permission request codes; onRequestPermissionsResult matches them to resume the action that
     * needed the permission (scan, photo or gallery).
     */
    private final int REQUEST_PERMISSION_CAMERA = 97;
    private final int REQUEST_PERMISSION_STORAGE = 98;
    private final int REQUEST_PERMISSION_SCAN = 99;
    /**
     * Set by takePhoto. The camera writes into photoFile through photoUri, and onActivityResult
     * reads the file from this field rather than from the result intent. The gallery branch later
     * overwrites photoFile with its own temp copy.
     */
    private Uri photoUri;
    private String imagePath;
    private File photoFile, imageDir;
    private IWXAPI weChatApi;
    private TextView titleView;
    private View rootView;
    private LinearLayout contentLayout;
    private boolean isCreated = false;
    private ImageView loadingIcon;
    private RelativeLayout loadingLayout;
    private ComposeView composeView;

    /**
     * Creates a WeChat API object bound to appId on every call, keeps it in weChatApi, and sends a
     * launch request for the release build of the mini program whose user name is wechatId.
     */
    private void launchMiniProgram(String appId, String wechatId, String path) {
        weChatApi = WXAPIFactory.createWXAPI(getActivity(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wechatId;
        // An empty or null path leaves the request's path unset instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(path))
            req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        weChatApi.sendReq(req);
    }

    /**
     * Re-encodes the picture as JPEG at quality 80, limited to at most 768 wide and 1024 high. It
     * writes the result as "contact_us_" plus the current epoch milliseconds into a folder under
     * external storage and returns the new file; the input file is left in place.
     */
    private File compressImage(File file) {
        String path = Environment.getExternalStorageDirectory() + "/bdiaAirPort/compressImage/";
        File storageDir = new File(path);
        // Creates the output folder on demand; the mkdirs result is not checked.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return new CompressHelper.Builder(getActivity())
                .setMaxWidth(768.0F).setMaxHeight(1024.0F).setQuality(80)
                .setFileName("contact_us_" + new Date().getTime())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(path).build().compressToFile(file);
    }

    /**
     * Shows a bottom sheet offering camera, gallery and cancel. Each choice checks its permissions
     * at tap time. When they are granted it starts the action and dismisses the sheet; otherwise
     * it shows the rationale dialog and leaves the sheet open, and a later grant resumes the
     * action through onRequestPermissionsResult. Cancel answers the page with an empty image so
     * its pick request gets a reply.
     */
    private void showImageSourceDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.o, null);
        final TextView cameraOption = (TextView) view.findViewById(R.id.c);
        final TextView galleryOption = (TextView) view.findViewById(R.id.b);
        TextView cancelButton = (TextView) view.findViewById(R.id.a);
        final BottomDialog sourceDialog = new BottomDialog(getActivity(), view, false, true, false);
        sourceDialog.show();
        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs storage as well as camera permission, because takePhoto
                // creates the target file under external storage.
                int cameraCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int storageCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraCheck == PackageManager.PERMISSION_GRANTED && storageCheck == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                    sourceDialog.dismiss();
                } else {
                    // Rationale type 1 makes the confirm button request both camera and storage
                    // under REQUEST_PERMISSION_CAMERA.
                    showPermissionRationale("需获取相机和存储权限用于拍照", 1);
                }
            }
        });
        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int storageCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storageCheck == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                    sourceDialog.dismiss();
                } else {
                    // Rationale type 2 requests only storage under REQUEST_PERMISSION_STORAGE.
                    showPermissionRationale("需获取存储权限用于选择相册图片", 2);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerNoImage();
                sourceDialog.dismiss();
            }
        });
    }

    private void initWebView() {
        backButton.setVisibility(View.INVISIBLE);
        // Steps back to the entry before the first history occurrence of the current page, not
        // simply one step. For history [A, B, C] with C current at index 2, the only match is 2,
        // so the offset is 2-2-1 = -1 and B loads. For [A, C, B, C] with current index 3, the
        // first match is 1, giving 1-3-1 = -3, which lands on A and skips the earlier visit to C.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bridgeWebView.canGoBack()) {
                    WebBackForwardList currentList = bridgeWebView.copyBackForwardList();
                    int index = -1;
                    int currentItemIndex = 0;
                    for (int i = 0; i < currentList.getSize(); i++) {
                        // The scan runs from the oldest entry and stops at the first hit. A hit is
                        // either the exact current URL or the current URL with "?pid=" and the
                        // process name appended.
                        if (currentList.getItemAtIndex(i).getUrl().equals(currentList.getCurrentItem().getUrl()) || currentList.getItemAtIndex(i).getUrl().equals(currentList.getCurrentItem().getUrl() + "?pid=" + MyApplication.processName)) {
                            index = i;
                            currentItemIndex = currentList.getCurrentIndex();
                            break;
                        }
                    }
                    if (index != -1) {
                        index = index - currentItemIndex - 1;
                        bridgeWebView.goBackOrForward(index);

                    }
                }
            }
        });
        // Turns the right-hand title button into an icon-only control (text cleared, drawable on
        // the left) that opens the settings screen.
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.setText("");
        settingsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r, 0, 0, 0);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), SettingActivity.class));
            }
        });

        webSettings = bridgeWebView.getSettings();
        // JavaScript must be on for both the page and the bridge handlers; DOM storage lets the
        // page keep its own local state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();

        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies, so each
        // reload shows current member data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Compatibility mode lets the HTTPS page load some HTTP sub-resources instead of blocking
        // all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.INSTANCE.info("TAG-->我的", title);

                // Mirrors each page's document title into the native title bar.
                titleView.setText(title);
            }
        });
        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load hides the spinner and shows the back button only while the
                // WebView has history to go back to.
                hideLoading();

                if (bridgeWebView.canGoBack()) {
                    backButton.setVisibility(View.VISIBLE);

                } else {
                    backButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including in-page navigations that reach this client, shows the
                // rotating spinner again.
                showLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                // Returning false keeps every navigation inside this WebView instead of handing
                // URLs to another app.
                return false;
            }
        });
        // Remote WebView debugging is turned on only when the application's FLAG_DEBUGGABLE bit is
        // set, i.e. for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Handlers are registered before the first load so the page can call them as soon as its
        // scripts run.
        registerJsHandlers();
        loadMemberPage();
    }


    private void loadMemberPage() {
        Logger.INSTANCE.error("TAG-->我的", "https://app.airport.example/#/member?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
        // The member page URL carries the process name as pid and the current
        // AppConstants.regionCode as lan. Reloading through this method after a language change
        // therefore picks up the new region code.
        bridgeWebView.loadUrl("https://app.airport.example/#/member?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
    }

    public static MemberWebFragment newInstance() {
        return new MemberWebFragment();
    }

    private void registerJsHandlers() {
        // Logout removes cid and phone (userLevel stays stored), moves the WebView back to the
        // member page entry, and posts "selectHome" on EventBus. The page's callback is never
        // answered.
        bridgeWebView.registerHandler("logout", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                preferences.remove("cid");
                preferences.remove("phone");

                WebBackForwardList currentList = bridgeWebView.copyBackForwardList();


                int index = -1;
                int currentItemIndex = 0;
                for (int i = 0; i < currentList.getSize(); i++) {
                    // Prefix match, so member entries with extra query parameters such as lan
                    // still count. With the member page at index 0 and the current index at 3, the
                    // offset is 0-3 = -3, which returns exactly to that entry.
                    if (currentList.getItemAtIndex(i).getUrl().startsWith( "https://app.airport.example/#/member?pid=" + MyApplication.processName)) {
                        index = i;
                        currentItemIndex = currentList.getCurrentIndex();
                        break;
                    }
                }
                if (index != -1) {
                    index = index - currentItemIndex;
                    bridgeWebView.goBackOrForward(index);
                }

                // EventBus delivers this String to every String subscriber. refreshMember in this
                // class also receives it and ignores it, since it only acts on "changeFromTab".
                EventBus.getDefault().post("selectHome");

            }
        });


        bridgeWebView.registerHandler("openMap", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);

                // Building and floor come from AppConstants rather than from the page's data.
                // FLAG_ACTIVITY_NEW_TASK starts the map in a new task.
                intent.putExtra("buildingId", AppConstants.cityCode);
                intent.putExtra("floor", AppConstants.classCode);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        bridgeWebView.registerHandler("openMapWithPoi", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    // buildId, floor and poiNo are all required. A missing key makes getString
                    // throw JSONException, which is caught, and no screen opens.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String buildId = jsonObject.getString("buildId");
                    String floor = jsonObject.getString("floor");
                    String poiNo = jsonObject.getString("poiNo");

                    // The POI is built with AppConstants.cityCode, not the page's buildId, so the
                    // buildingId extra is whatever endPoi.getBuildId() reports.
                    IncompletePoi endPoi = new IncompletePoi(poiNo, floor, AppConstants.cityCode);

                    Intent intent = new Intent(getActivity(), HomeActivity.class);

                    intent.putExtra("buildingId", endPoi.getBuildId());
                    intent.putExtra("floor", endPoi.getFloor());
                    intent.putExtra("end", endPoi);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("passengerGuide", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    IncompletePoi startPoi = null;
                    IncompletePoi endPoi = null;

                    // Only the first element of startPoint and endPoint is used. Each used element
                    // must contain poiNo, floor and buildingId, or the whole request fails in the
                    // catch. The start point is optional and is passed as a null extra when
                    // absent.
                    if (jsonObject.has("startPoint")) {
                        JSONArray startPoint = jsonObject.getJSONArray("startPoint");
                        if (startPoint.length() > 0) {
                            JSONObject o = startPoint.getJSONObject(0);
                            String startPoiNo = o.getString("poiNo");
                            String startFloor = o.getString("floor");
                            String startBuildId = o.getString("buildingId");
                            startPoi = new IncompletePoi(startPoiNo, startFloor, AppConstants.cityCode);
                        }
                    }

                    if (jsonObject.has("endPoint")) {
                        JSONArray endPoint = jsonObject.getJSONArray("endPoint");
                        if (endPoint.length() > 0) {
                            JSONObject o = endPoint.getJSONObject(0);
                            String endPoiNo = o.getString("poiNo");
                            String endFloor = o.getString("floor");
                            String endBuildId = o.getString("buildingId");
                            endPoi = new IncompletePoi(endPoiNo, endFloor, AppConstants.cityCode);
                        }
                    }
                    // Without an end point nothing is launched and the page gets no reply.
                    if (endPoi == null)
                        return;

                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("buildingId", endPoi.getBuildId());
                    intent.putExtra("floor", endPoi.getFloor());
                    intent.putExtra("start", startPoi);
                    intent.putExtra("end", endPoi);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        });


        bridgeWebView.registerHandler("loginSucceed", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                try {
                    // All three values are read before any is written, so a payload missing a key
                    // stores nothing rather than a partial login.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String cid = jsonObject.getString("cid");
                    String phone = jsonObject.getString("mobile");
                    String userLevel =jsonObject.getString("userLevel");
                    preferences.put("userLevel",userLevel);
                    preferences.put("cid", cid);
                    preferences.put("phone", phone);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

        bridgeWebView.registerHandler("getUserId", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                // Answers synchronously with the trimmed stored cid, or an empty string when the
                // user is not logged in.
                String uuid = "";
                if (preferences.contains("cid")) {
                    uuid = preferences.get("cid", "").toString().trim();
                }
                callback.onResult(uuid);
            }
        });


        bridgeWebView.registerHandler("doScan", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // With camera permission the scanner opens at once. Otherwise a confirm dialog is
                // shown, and its onFinish calls openScanner, which re-checks and requests the
                // permission; a grant then reopens the scanner from onRequestPermissionsResult.
                // The callback is stored on both paths so the REQUEST_SCAN result reaches the
                // page.
                int cameraCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                if (cameraCheck == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                    scanCallback = callback;
                } else {

                    FlightUtilsKt.showConfirmDialog(getActivity(), "请求相机用于扫码订单编号获取积分，是否同意?", new Callback() {
                        @Override
                        public void onResult(Object result) {

                        }

                        @Override
                        public void onFinish() {
                            openScanner();
                            scanCallback = callback;
                        }
                    });
                }
            }
        });

        bridgeWebView.registerHandler("startToLogin", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Opens the login page in a separate WebViewActivity, with an empty pid value.
                    intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
                    startActivity(intent);

            }
        });


        bridgeWebView.registerHandler("inviteFriend", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The stored cid is embedded as uuid in both the web link and the mini-program
                // path. It is empty when no one is logged in.
                String uuid = preferences.get("cid", "").toString().trim();
                UMImage image = new UMImage(getActivity(), R.mipmap.a);
                shareMiniProgram("邀请好友送积分", image, "https://app.airport.example/#/inviteWechatFriends?uuid=" + uuid,
                        AppConstants.miniProgramIdC, "/pages/vip/vip?uuid=" + uuid);
                shareCallback = callback;
            }
        });

        bridgeWebView.registerHandler("inviteByLink", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                String uuid = preferences.get("cid", "").toString().trim();
                UMImage image = new UMImage(getActivity(), R.mipmap.a);
                // Type 1 makes shareWebPage target WeChat Moments.
                shareWebPage("邀请好友送积分", image, "https://app.airport.example/#/inviteWechatFriends?uuid=" + uuid, 1);
                shareCallback = callback;

            }
        });

        bridgeWebView.registerHandler("shareByLink", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String title = jsonObject.getString("title");
                    // type picks the target: 1 is Moments and 2 is a WeChat chat. shareMode 0
                    // shares a web page and 1 an image. Mode 2 (a mini program, which also needs
                    // path and miniId) exists only for type 2. Any other combination shares
                    // nothing but still stores the callback. title, type, shareMode, url and image
                    // are all required.
                    int type = jsonObject.getInt("type");
                    int shareMode = jsonObject.getInt("shareMode");
                    String url = jsonObject.getString("url");
                    String image = jsonObject.getString("image");

                    if (type == 2) {
                        if (shareMode == 0) {
                            UMImage umImage = new UMImage(getActivity(), image);
                            shareWebPage(title, umImage, url, type);
                        } else if (shareMode == 1) {
                            shareImage(image, title, type);
                        } else if (shareMode == 2) {
                            UMImage umImage = new UMImage(getActivity(), image);
                            String path = jsonObject.getString("path");
                            String miniId = jsonObject.getString("miniId");
                            shareMiniProgram(title, umImage, url, miniId, path);
                        }
                    } else if (type == 1) {
                        if (shareMode == 0) {
                            UMImage umImage = new UMImage(getActivity(), image);
                            shareWebPage(title, umImage, url, type);
                        } else if (shareMode == 1) {
                            shareImage(image, title, type);
                        }
                    }

                    // Stored after the share call. The share listener later answers it only on
                    // success.
                    shareCallback = callback;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        });


        bridgeWebView.registerHandler("umengWebEvent", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String name = jsonObject.getString("name");
                    String dataStr = jsonObject.getString("data");
                    // The event's data string is converted to a map by JsonUtils and sent with the
                    // event name to Umeng analytics; the callback is not answered.
                    Map<String, Object> properties = JsonUtils.jsonToMap(dataStr);
                    MobclickAgent.onEventObject(getActivity(), name, properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        bridgeWebView.registerHandler("selectPhoto", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // The pick is answered later: by uploadImage after an upload, or by answerNoImage
                // when the user cancels or the gallery copy fails.
                showImageSourceDialog();
                pickCallback = callback;
            }
        });


        bridgeWebView.registerHandler("startToActivity", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String url = jsonObject.getString("url");
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Any URL containing "http" anywhere is used as is. Otherwise it is treated as
                    // a path on the site origin; for example "/#/orders" becomes the origin
                    // followed by "/#/orders".
                    if (url.contains("http"))
                        intent.putExtra("webUrl", url);
                    else
                        intent.putExtra("webUrl", "https://app.airport.example" + url);
                    startActivity(intent);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });


        bridgeWebView.registerHandler("callMiniProgram", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String path = jsonObject.getString("path");
                    String wxId = jsonObject.getString("wxId");

                    // The app id comes from AppConstants; the mini-program user name and path come
                    // from the page.
                    launchMiniProgram(AppConstants.appId, wxId, path);

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });


        bridgeWebView.registerHandler("sharePage", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Opens the share screen with no extras; the page's callback is not answered.
                Intent intent = new Intent(getActivity(), ShareActivity.class);


                startActivity(intent);
            }
        });
    }

    /**
     * Sends the stored cid and phone (empty strings when missing) as {"cid","phone"} to the page's
     * refreshWebView JavaScript handler. The page's reply is ignored.
     */
    private void syncUserInfo() {
        String cid = "";
        if (preferences.contains("cid")) {
            cid = preferences.get("cid", "").toString().trim();
        }
        String phone = "";
        if (preferences.contains("phone")) {
            phone = preferences.get("phone", "").toString().trim();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cid", cid);
        map.put("phone", phone);
        JSONObject jsonObject = new JSONObject(map);


        bridgeWebView.callHandler("refreshWebView", jsonObject, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
            }
        });
    }

    private void openScanner() {
        // Re-checks permission because this is also reached from the confirm dialog in doScan.
        // Without the permission it only requests it, and onRequestPermissionsResult calls back
        // here once it is granted.
        int cameraCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_SCAN);
        } else {
            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
            // The scanner is started with flag "flight". It returns its result under the
            // "onResult" extra, which the REQUEST_SCAN branch reads.
            intent.putExtra("flag", "flight");
            startActivityForResult(intent, REQUEST_SCAN);
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK); //打开相册
        intent.setType("image/*");//得到的是照片
        // The picked image URI arrives in the REQUEST_GALLERY branch of onActivityResult.
        startActivityForResult(intent, REQUEST_GALLERY);


    }
    //分享到微信朋友圈

    private void shareImage(String path, String title, int type) {
        // Shares a single image built from the given string with QUALITY compression. Type 1 goes
        // to WeChat Moments and any other value to a WeChat chat.
        UMImage image = new UMImage(getActivity(), path);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(getActivity())
                .withText(title)  //分享内容
                .withMedia(image)
                .setPlatform(type == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    private void shareWebPage(String title, UMImage umImage, String url, int type) {
        // Shares a link card with title and thumbnail and an empty description. Type 1 goes to
        // Moments and any other value to a chat.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(umImage);  //缩略图
        umWeb.setDescription("");//描述
        new ShareAction(getActivity()).withMedia(umWeb).setPlatform(
                type == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    private void shareMiniProgram(String title, UMImage umImage, String url, String miniId, String path) {
        UMMin umMin = new UMMin(url);
        umMin.setThumb(umImage);
        umMin.setTitle(title);
        umMin.setPath(path);
        umMin.setUserName(miniId);
        // Mini-program cards always go to a WeChat chat, whatever the caller's type.
        new ShareAction(getActivity()).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    /**
     * Explains why a permission is needed before the system prompt. The dialog cannot be dismissed
     * by tapping outside, so the user must choose. Its cancel button does nothing, which leaves
     * the bottom sheet open and the pick unanswered.
     */
    private void showPermissionRationale(final String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
                if (type == 1)
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA);
                else if (type == 2)
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shared by all share calls. Only success answers the page, with {"shareResult":true} through
     * shareCallback; error and cancel show a toast and leave the page without a reply.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareResult", true);
                shareCallback.onResult(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the loading overlay and spins its icon around its own center, 0 to 360 degrees once
     * per second, linearly and without end.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();//不停顿
        animation.setInterpolator(linearInterpolator);
        animation.setDuration(1000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setFillAfter(true);
        loadingIcon.setAnimation(animation);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        // clearAnimation stops the endless rotation started by showLoading.
        loadingIcon.clearAnimation();
    }

    /**
     * Creates a uniquely named temp .jpg under external storage and passes its URI as
     * EXTRA_OUTPUT, so the camera app writes the full-size photo into that file.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            String imageFileName = "contact_us_" + new Date().getTime();
            imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bdiaAirPort/image";
            imageDir = new File(imagePath);
            imageDir.mkdirs();
            photoFile = File.createTempFile(imageFileName, ".jpg", imageDir);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the camera is not started and the page's pick is not
            // answered.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getActivity(), "com.elmefen.fileprovider", photoFile);//第二个参数是在AndroidManifest.xml定义的 authorities
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);

    }


    /** Answers the page's image pick with an empty imageUri: nothing was picked. */
    private void answerNoImage() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imageUri", "");
            pickCallback.onResult(jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Uploads the file and answers the pick. A reply with code "0" passes its data field as
     * imageUri; any other code passes an empty string. For example, {"code":"0","data":"x"} yields
     * {"imageUri":"x"}. A reply that is not valid JSON gets no answer.
     */
    private void uploadImage(File file) {
        RequestHelper.uploadComplaint(file, new ProgressSubscriber<>(new SuccessListener() {
            @Override
            public void onSuccess(String data) {
                Logger.INSTANCE.info("TAG",data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject postData = new JSONObject();
                    if (jsonObject.getString("code").equals("0")) {
                        postData.put("imageUri", jsonObject.getString("data"));
                    } else {
                        postData.put("imageUri", "");
                    }
                    pickCallback.onResult(postData);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, getActivity()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(LanguageChangeEvent languageChangeEvent) {
        Logger.INSTANCE.error("TAG-->我的", "重载页面");

        // Blanks the page and clears history before loading the member page again with the new
        // region code, so earlier pages are dropped from the back/forward list.
        bridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        bridgeWebView.clearHistory();
        loadMemberPage();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled scan, camera or gallery action leaves the page's
        // callback unanswered.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCAN:
                    try {
                        // The scanner's JSON string is parsed and handed to the page as an object.
                        String result = data.getStringExtra("onResult");
                        JSONObject jsonObject = new JSONObject(result);
                        scanCallback.onResult(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CAMERA:
                    // The camera has already written into photoFile; it is compressed and then
                    // uploaded.
                    File compressFile = compressImage(photoFile);
                    Logger.INSTANCE.info("TAG",compressFile.getAbsolutePath());
                    uploadImage(compressFile);
                    break;
                case REQUEST_GALLERY:
                    // No result intent means nothing to read, so it returns without answering the
                    // page.
                    if (null == data) return;
                    try {
                        // FileUtil copies the picked content URI into a temp file. Any failure
                        // there, or in compressing or uploading, answers the page with an empty
                        // image.
                        photoFile = FileUtil.getTempFile(getActivity(), data.getData());
                        File compressFile2 = compressImage(photoFile);
                        Logger.INSTANCE.info("TAG",compressFile2.getAbsolutePath());
                        uploadImage(compressFile2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        answerNoImage();
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch needs its own request code and a grant. The camera branch needs exactly two
        // results, both granted. Any denial falls through and does nothing.
        if (requestCode == REQUEST_PERMISSION_SCAN && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        } else if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered each time a view is created and unregistered in onDestroyView, so each view
        // lifetime holds one registration.
        EventBus.getDefault().register(this);
        //防止出现The specified child already has a parent;
        boolean firstInflate = rootView == null;
        // rootView is kept across view recreation so the WebView and its loaded page survive. It
        // is detached from any previous parent before being returned again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.r, container, false);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bridgeWebView = rootView.findViewById(R.id.u2);
        titleView = rootView.findViewById(R.id.x1);
        backButton = rootView.findViewById(R.id.R);
        settingsButton = rootView.findViewById(R.id.S);
        loadingLayout = rootView.findViewById(R.id.v2);
        loadingIcon = rootView.findViewById(R.id.b0);
        contentLayout = rootView.findViewById(R.id.p0);
        composeView = rootView.findViewById(R.id.H);

        //设置状态栏高度
        TextView statusView = new TextView(getContext());
        statusView.setBackground(getResources().getDrawable(R.color.C));
        statusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
        // The status-bar spacer is inserted only on the first inflate; a reused root already holds
        // it at index 0, and a second one would stack up.
        if (firstInflate)
            contentLayout.addView(statusView, 0);


        return rootView;
    }

    @Override
    public void onDestroy() {

        // Teardown order: blank the page, clear history, drop the static reference, detach the
        // WebView from its parent, destroy it, then null the field so later callbacks see it as
        // gone.
        if (bridgeWebView != null) {
            {
                bridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                bridgeWebView.clearHistory();
                // Clears the static reference only if it still points at this WebView, leaving
                // another fragment's WebView untouched.
                if (MainActivity.currentWebView == bridgeWebView) {
                    MainActivity.currentWebView = null;
                }
                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
                bridgeWebView.destroy();
                bridgeWebView = null;
            }
        }

        super.onDestroy();
        Logger.INSTANCE.info("TAG-->我的", "onDestroy");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.INSTANCE.info("TAG-->我的", "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences must exist before initWebView, because the bridge handlers and syncUserInfo
        // read it.
        preferences = new PrefsHelper(getActivity(), "bdia");
        initWebView();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.INSTANCE.info("TAG-->我的", "setUserVisibleHint " + isVisibleToUser);
        if (isVisibleToUser && bridgeWebView != null) {
            // When the tab becomes visible with region "CN", login data is pushed only if the page
            // already defines refreshWebView. Other regions reload the whole page instead.
            if (AppConstants.regionCode.equals("CN")){
                bridgeWebView.hasJavascriptMethod("refreshWebView",new WVJBWebView.WVJBMethodExistCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success){
                            syncUserInfo();
                        }
                    }
                });
            }else {
                bridgeWebView.reload();
            }

        }

        // Publishes this WebView as MainActivity.currentWebView while the tab is visible and
        // clears it when the tab is hidden. After onDestroy, becoming visible stores null, because
        // the field is null.
        if (isVisibleToUser) {
            MainActivity.currentWebView = bridgeWebView;
        } else {
            MainActivity.currentWebView = null;
        }
        Logger.INSTANCE.error("TAG-->我的", "webview：" + MainActivity.currentWebView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMember(String message) {
        // EventBus delivers every posted String here; only "changeFromTab" triggers a sync, and
        // other strings such as "selectHome" are ignored.
        switch (message) {
            case "changeFromTab":
                syncUserInfo();
                break;
        }

    }

}
