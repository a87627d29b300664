/*
 * Hosts the portal's flight page in a bridge-enabled WebView and turns calls from that page into
 * native screens. onCreateView inflates or reuses a cached root view and registers with EventBus.
 * onViewCreated then runs initWebView, which configures the WebView, registers the JS handlers and
 * loads the home URL. setUserVisibleHint reloads that URL each time the fragment becomes visible
 * and publishes the WebView through MainActivity.currentWebView. The page-finished callback and
 * goBackWebView compare history URLs with their query strings removed and treat history entry 0 as
 * home; from that they decide whether the back button shows and where back goes.
 */
package app.mine;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.SslErrorHandler;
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

import androidx.fragment.app.Fragment;

import app.entry.AppConstants;
import app.util.LanguageChangeEvent;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.SoftInputAdjuster;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.MainActivity;
import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.WebViewActivity;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class FlightWebFragment extends Fragment {

    /**
     * Set again from rootView on every onCreateView, and set to null after it is destroyed in
     * onDestroy; setUserVisibleHint checks for null before loading.
     */
    private WVJBWebView bridgeWebView;
    private ImageView backButton;
    private TextView titleView;
    private TextView menuText;
    private RelativeLayout loadingLayout;
    private ImageView loadingIcon;
    private LinearLayout container;
    private WebSettings webSettings;
    private IWXAPI wxApi;
    private PrefsHelper webCache;
    /**
     * Kept across view recreation so the WebView and its history survive when the fragment's view
     * is torn down and rebuilt.
     */
    private View rootView;//缓存Fragment view

    /**
     * A new API object is created for the given app id on every call and stored in wxApi before
     * the request is sent.
     */
    private void sendMiniProgramRequest(String appid, String miniId, String path) {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId; // 填小程序原始id
        // An empty or null path leaves req.path unset, so the request carries only the mini
        // program id.
        if (!TextUtils.isEmpty(path))
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = 0;
        // 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    /**
     * Goes back to the entry just before the earliest history entry whose URL, without its query,
     * matches the current page. Example: with history [A, B?x, C, B?y] and current index 3, the
     * loop matches B at i=1, so backPage = 1 - 3 - 1 = -3 and the WebView lands on A. When the
     * current page is the first occurrence, i equals current and the step is -1, an ordinary back.
     */
    private void goBackWebView() {
        WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();

        String homeUrl = webBackForwardList.getCurrentItem().getUrl();
        // indexOf greater than 0 strips everything from the first '?'. The home URL keeps its hash
        // route, because the query sits after "#/flight".
        if (webBackForwardList.getCurrentItem().getUrl().indexOf("?") > 0) {
            homeUrl = webBackForwardList.getCurrentItem().getUrl().split("\\?")[0];
        }

        String finalHomeUrl = homeUrl;
        String initUrl = webBackForwardList.getItemAtIndex(0).getUrl();
        if (webBackForwardList.getItemAtIndex(0).getUrl().indexOf("?") > 0) {
            initUrl = webBackForwardList.getItemAtIndex(0).getUrl().split("\\?")[0];
        }

        // If the current page, without its query, is the same as the first history entry, back
        // closes the hosting activity instead of navigating.
        if (initUrl.equals(finalHomeUrl)) {//返回主页
            getActivity().finish();
            return;
        }

        for (int i = 0; i < webBackForwardList.getSize(); i++) {
            String temp = webBackForwardList.getItemAtIndex(i).getUrl();
            if (webBackForwardList.getItemAtIndex(i).getUrl().indexOf("?") > 0) {
                temp = webBackForwardList.getItemAtIndex(i).getUrl().split("\\?")[0];
            }
            if (temp.equals(finalHomeUrl)) {
                int current = webBackForwardList.getCurrentIndex();
                // Negative offset relative to the current index; the extra -1 steps one entry
                // before the matched page.
                int backPage = i - current - 1;
                bridgeWebView.goBackOrForward(backPage);
                break;
            }
        }

    }

    private void initWebView() {
        // Hidden until onPageFinished finds there is somewhere to go back to.
        backButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard so goBackWebView, which reads entry 0 and the current entry, only runs
                // when there is history behind the current page.
                if (bridgeWebView.canGoBack()) {
                    goBackWebView();
                }
            }
        });
        menuText.setVisibility(View.INVISIBLE);
        // Adjusts the layout when the soft keyboard opens, for inputs inside the page.
        SoftInputAdjuster.create(getActivity()).addLayoutListener();
        webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String cacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.INSTANCE.info("TAG-->航班", title);
                // The toolbar title follows the title reported by the loaded document.
                titleView.setText(title);
            }
        });
        bridgeWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pairs with showLoading in onPageStarted; the spinner stops once a page finishes.
                hideLoading();
                WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
                if (webBackForwardList.getSize() > 0) {
                    String homeUrl = webBackForwardList.getItemAtIndex(0).getUrl();//返回主页地址的判断
                    // Both sides are cut at '?' so query parameters such as pid and lan don't make
                    // the home page look like a different page.
                    if (url.indexOf("?") > 0) {
                        url = url.split("\\?")[0];
                    }
                    if (webBackForwardList.getItemAtIndex(0).getUrl().indexOf("?") > 0) {
                        homeUrl = webBackForwardList.getItemAtIndex(0).getUrl().split("\\?")[0];
                    }

                    // The button shows only when history exists and the current page is not the
                    // home route; at home or with no history it stays hidden.
                    if (bridgeWebView.canGoBack()) {//万一首页也没返回到,比如到首页就不显示
                        if (homeUrl.equals(url)) {
                            backButton.setVisibility(View.INVISIBLE);
                        } else {
                            backButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        backButton.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigation itself rather than
                // handing it to another app.
                return false;
            }

        });
        // Remote debugging of web contents turns on only when the app's debuggable flag is set.
        // This setting is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Handlers are registered before the first load, so they are already in place when the
        // page starts calling into the bridge.
        registerJsHandlers();
        loadHomeUrl();
    }

    /**
     * Builds the home URL from the process name and the current region code, so each reload picks
     * up the latest language value.
     */
    private void loadHomeUrl() {
        Logger.INSTANCE.debug("TAG-->航班", "https://app.portal.example/#/flight?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
        bridgeWebView.loadUrl("https://app.portal.example/#/flight?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
    }

    public static FlightWebFragment newInstance() {
        FlightWebFragment fragment = new FlightWebFragment();
        return fragment;
    }

    /**
     * 与h5交互
     */
    private void registerJsHandlers() {
        //跳统一导航
        bridgeWebView.registerHandler("openMapWithPoi", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {

                try {
                    // Expects the keys buildId, floor and poiNo; any one missing aborts the
                    // launch.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String buildId = jsonObject.getString("buildId");
                    String floor = jsonObject.getString("floor");
                    String name = jsonObject.getString("poiNo");
                    // The point is built from poiNo, floor and the app-wide city code; the
                    // building id and floor extras are read back from this object.
                    IncompletePoi endPoi = new IncompletePoi(name, floor, AppConstants.cityCode);

                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("buildingId", endPoi.getBuildId());
                    intent.putExtra("floor", endPoi.getFloor());
                    intent.putExtra("end", endPoi);
                    // Starts the map screen in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //跳登录/注册
        bridgeWebView.registerHandler("startToLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
                //只有登录/注册在此场景处理
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // The login page opens in all three paths. With no forgetPassWord key it opens
                    // here and returns; with the key, or when the data isn't valid JSON, execution
                    // falls through to the identical launch below.
                    if (jsonObject.has("forgetPassWord")) {

                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://app.portal.example/#/login?pid=");
                        startActivity(intent);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webUrl", "https://app.portal.example/#/login?pid=");
                startActivity(intent);
            }
        });
        //打开小程序
        bridgeWebView.registerHandler("callMiniProgram", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Both path and wxId must be present. An empty path string is passed on, and
                    // sendMiniProgramRequest then leaves the page path unset.
                    String path = jsonObject.getString("path");
                    String miniId = jsonObject.getString("wxId");
                    sendMiniProgramRequest(AppConstants.appId, miniId, path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //webview跳页
        bridgeWebView.registerHandler("startToActivity", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String webUrl = jsonObject.getString("url");
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Any URL that contains "http" anywhere is used as given. Otherwise it is
                    // treated as a route on the portal origin, so "/#/news" becomes the portal
                    // origin followed by "/#/news".
                    if (webUrl.contains("http")) {
                        intent.putExtra("webUrl", webUrl);
                    } else {
                        intent.putExtra("webUrl", "https://app.portal.example" + webUrl);
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //指引
        bridgeWebView.registerHandler("passengerGuide", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
                try {

                    JSONObject jsonObject = new JSONObject(data.toString());
                    IncompletePoi startPoi = null;
                    // Only the first element of the startPoint and endPoint arrays is used; an
                    // absent key or empty array leaves that point null.
                    if (jsonObject.has("startPoint")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("startPoint");
                        if (jsonArray.length() > 0) {
                            JSONObject object = jsonArray.getJSONObject(0);
                            String name = object.getString("poiNo");
                            String floor = object.getString("floor");
                            String buildId = object.getString("buildingId");
                            startPoi = new IncompletePoi(name, floor, AppConstants.cityCode);
                        }
                    }
                    IncompletePoi endPoi = null;
                    if (jsonObject.has("endPoint")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("endPoint");
                        if (jsonArray.length() > 0) {
                            JSONObject object = jsonArray.getJSONObject(0);
                            String name = object.getString("poiNo");
                            String floor = object.getString("floor");
                            String buildId = object.getString("buildingId");
                            endPoi = new IncompletePoi(name, floor, AppConstants.cityCode);
                        }
                    }
                    // A destination is required; the start may stay null, and that null is put
                    // into the intent.
                    if (endPoi == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("buildingId", endPoi.getBuildId());
                    intent.putExtra("floor", endPoi.getFloor());
                    intent.putExtra("start", startPoi);
                    intent.putExtra("end", endPoi);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //webView请求刷新FID
        bridgeWebView.registerHandler("refreshFid", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
                // Posts a plain String event, so EventBus delivers it to subscribers that take a
                // String parameter.
                EventBus.getDefault().post("refreshFltInfo");
            }
        });
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Rotates a full turn around the icon's centre at constant speed. One turn lasts 1000 ms
        // and repeats indefinitely (-1) until hideLoading clears it.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(1000);//设置动画持续时间
        rotate.setRepeatCount(-1);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        loadingIcon.setAnimation(rotate);
    }

    private void hideLoading() {

        loadingLayout.setVisibility(View.GONE);
        loadingIcon.clearAnimation();

    }

    /**
     * Runs on the main thread because it touches the WebView. It is delivered only while the
     * fragment is registered, between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(LanguageChangeEvent event) {
        Logger.INSTANCE.debug("TAG-->航班", "重载页面");

        // Blanks the current page and clears history before loading home again, so the reloaded
        // page gets the current region code in its lan parameter.
        bridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        bridgeWebView.clearHistory();

        loadHomeUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on every onCreateView; onDestroyView unregisters, so registrations stay paired
        // as the view is recreated.
        EventBus.getDefault().register(this);
        boolean firstInflate = rootView == null;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.r, container, false);
        }
        // A cached root view may still be attached to its previous container, and a view with a
        // parent can't be returned to a new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bridgeWebView = rootView.findViewById(R.id.u2);
        titleView = rootView.findViewById(R.id.x1);
        backButton = rootView.findViewById(R.id.R);
        menuText = rootView.findViewById(R.id.S);
        loadingLayout = rootView.findViewById(R.id.v2);
        loadingIcon = rootView.findViewById(R.id.b0);
        this.container = rootView.findViewById(R.id.p0);
        // Spacer as tall as the status bar, put at the top of the container.
        TextView viewbar = new TextView(getContext());
        viewbar.setBackground(getResources().getDrawable(R.color.C));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        viewbar.setLayoutParams(params);
        // Added only on the first inflate; a reused root view already holds the spacer from that
        // first time.
        if (firstInflate) {
            this.container.addView(viewbar, 0);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Blanks the page, clears history and drops the MainActivity reference before detaching
        // and destroying the WebView. Setting the field to null lets later setUserVisibleHint
        // calls skip the load.
        if (bridgeWebView != null) {
            bridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            // 清除历史记录
            bridgeWebView.clearHistory();

            // Clears the shared reference only if it still points at this fragment's WebView,
            // leaving any other fragment's WebView in place.
            if (MainActivity.currentWebView == bridgeWebView) {
                MainActivity.currentWebView = null;
            }
            ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        super.onDestroy();
        Logger.INSTANCE.info("TAG-->航班", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart of the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.INSTANCE.info("TAG-->航班", "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences helper opened with the file name "bdia".
        webCache = new PrefsHelper(getActivity(), "bdia");
        // Runs after onCreateView has bound the views that initWebView uses.
        initWebView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.INSTANCE.info("TAG-->航班", "setUserVisibleHint " + isVisibleToUser);
        // Each time the fragment becomes visible and the WebView exists, the home page is loaded
        // again, replacing whatever page was showing. Calls made before the view exists only
        // update the shared reference.
        if (isVisibleToUser == true && bridgeWebView != null) {
            loadHomeUrl();
        }
        if (isVisibleToUser) {
            // Publishes this fragment's WebView for MainActivity while visible; that may be null
            // if the view hasn't been created yet.
            MainActivity.currentWebView = bridgeWebView;
        } else {
            MainActivity.currentWebView = null;
        }
        Logger.INSTANCE.debug("TAG-->航班", "webview：" + MainActivity.currentWebView);
    }

}
