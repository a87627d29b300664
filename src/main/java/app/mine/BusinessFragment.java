/*
 * Shows a remote business web page inside a bridge-enabled WebView and connects the page's
 * JavaScript calls to native features. onCreateView inflates or reuses the root view and finds the
 * widgets, then onViewCreated creates the preferences helper and runs initView, which configures
 * the WebView, registers every bridge handler and loads the page. Page events drive the loading
 * spinner, the title text, the back arrow and, through EventBus, the bottom navigation. Bridge
 * handlers open the native map, place phone calls after a confirm dialog and permission check, log
 * analytics events, launch a WeChat mini program, store login data and return a cached location.
 * The tel field carries a number from the callPhone handler through those dialogs to the dial
 * intent, and visibility changes publish the WebView to MainActivity.currentWebView and push
 * stored user info to the page.
 */
package app.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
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
import app.util.HideBottomNavEvent;
import app.util.JsonUtils;
import app.util.LanguageChangeEvent;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.SoftInputAdjuster;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.MainActivity;
import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.WebViewActivity;
import com.elmefen.bean.AppFlagInfo;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;
import com.jalbemex.core.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 商圈
 */
public class BusinessFragment extends Fragment {

  /**
   * Found in onCreateView, destroyed and set to null in onDestroy; setUserVisibleHint checks it
   * for null because it can run before the view exists.
   */
  private WVJBWebView webView;

  private TextView titleTv;

  private ImageView backIv;

  private TextView closeTv;

  private RelativeLayout loadingRl;

  private View rootView;

  private ImageView loadingIv;

  private WebSettings webSettings;

  private LinearLayout statusBar;

  /**
   * Number from the most recent callPhone bridge call; read later by the confirm dialog,
   * dialPhoneWithPermission and onRequestPermissionsResult, so a newer callPhone request replaces
   * it before an earlier one is dialed.
   */
  private String tel;

  /**
   * Replaced on every launchMiniProgram call.
   */
  private IWXAPI api;

  /**
   * Created in onViewCreated before initView, so it exists before any bridge handler that stores
   * login data or reads the location can run.
   */
  private PrefsHelper prefsHelper;

  private List<String> items = new ArrayList<>();

  /**
   * A field rather than a local so the anonymous getLocation handler can reset and change it; it
   * is set back to true on each call while Bluetooth is off.
   */
  private boolean canShowBluetooth = true;

  public static BusinessFragment newInstance() {
    BusinessFragment fragment = new BusinessFragment();
    return fragment;
  }

  /**
   * Called from onViewCreated, after onCreateView has found every widget, so the view fields used
   * here are set.
   */
  private void initView() {

    // The back arrow starts hidden; onPageFinished shows it only once the current page differs
    // from the first history entry.
    backIv.setVisibility(View.INVISIBLE);
    backIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicks while the WebView has no history are ignored; otherwise goBack decides how far to
        // move or whether to close the activity.
        if (webView.canGoBack()) {
          goBack();
        }
      }
    });
    closeTv.setVisibility(View.INVISIBLE);
    String webAppCachePath = getActivity().getApplicationContext()
        .getCacheDir().getAbsolutePath();
    // Registers the adjuster's layout listener on the host activity before the page loads.
    SoftInputAdjuster softInputAdjuster = SoftInputAdjuster.create(getActivity());
    softInputAdjuster.addLayoutListener();
    webSettings = webView.getSettings();

    // JavaScript must be on for the bridge handlers registered below to be reachable from the
    // page.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.INSTANCE.info("TAG-->商业", title);
        titleTv.setText(title);
        if (title.equals("网页无法打开")) {
          view.goBack();
        }
        if (title.contains("兴先送")) {
          EventBus.getDefault().post(new HideBottomNavEvent(true));
        } else if (title.contains("商铺推荐")) {
          EventBus.getDefault().post(new HideBottomNavEvent(false));
        }
      }
    });
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        hideLoadingAnimation();
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        // An empty history list leaves the arrow exactly as it was.
        if (webBackForwardList.getSize() > 0) {
          String homeUrl = webBackForwardList.getItemAtIndex(0).getUrl();
          String afterUrl = url;
          if (url.indexOf("?") > 0) {
            afterUrl = url.split("\\?")[0];
          }
          if (webBackForwardList.getItemAtIndex(0).getUrl().indexOf("?") > 0) {
            homeUrl = webBackForwardList.getItemAtIndex(0).getUrl().split("\\?")[0];
          }
          if (webView.canGoBack()) {
            if (homeUrl.equals(afterUrl)) {
              backIv.setVisibility(View.INVISIBLE);
            } else {
              backIv.setVisibility(View.VISIBLE);
            }
          } else {
            backIv.setVisibility(View.INVISIBLE);
          }
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoadingAnimation();
        try {
          if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            hideLoadingAnimation();
            Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(url));
            startActivity(intent);
            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
          SslError sslError) {
        // 默认处理：取消加载
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
      }
    });

    // Remote WebView debugging is turned on only when the app's FLAG_DEBUGGABLE bit is set.
    WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    // Handlers are registered before loadBusiness so they are already in place when the page
    // starts calling them.
    registerBridgeFunction();

    loadBusiness();
  }

  private void loadBusiness() {
    // AppConstants.regionCode is read again on each call, so the reload in changeLanguage sends
    // the current value as the lan parameter.
    Logger.INSTANCE.error("TAG-->商业", "https://app.airport.example/#/business?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
    webView.loadUrl("https://app.airport.example/#/business?pid=" + MyApplication.processName + "&lan=" + AppConstants.regionCode);
  }

  /**
   * 注册Web调用Native
   */
  private void registerBridgeFunction() {
    // webview打开地图
    webView.registerHandler("openMap",
        new WVJBWebView.WVJBHandler() {
          @Override
          public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
            // Ignores the page's data and opens HomeActivity with AppConstants.cityCode as the
            // building and AppConstants.classCode as the floor.
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("buildingId", AppConstants.cityCode);
            intent.putExtra("floor", AppConstants.classCode);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          }
        });
    // webview 拉起Native地图页面
    webView.registerHandler("openMapWithPoi",
        new WVJBWebView.WVJBHandler() {
          @Override
          public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
            try {
              JSONObject jsonObject = new JSONObject(data.toString());
              String buildingId = jsonObject.getString("buildId");
              String floor = jsonObject.getString("floor");
              String poiCode = jsonObject.getString("poiNo");
              IncompletePoi endPoi = new IncompletePoi(poiCode, floor, AppConstants.cityCode);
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
    //webview 绘制导引路线
    webView.registerHandler("passengerGuide",
        new WVJBWebView.WVJBHandler() {
          @Override
          public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
            try {
              JSONObject jsonObject1 = new JSONObject(data.toString());
              IncompletePoi startPoi = null;
              IncompletePoi endPoi = null;
              // 起点
              boolean hastStart = jsonObject1.has("startPoint");
              if (hastStart) {
                JSONArray jsonArray = jsonObject1.getJSONArray("startPoint");
                if (jsonArray.length() > 0) {
                  JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                  String poiCode = jsonObject2.getString("poiNo");
                  String floor = jsonObject2.getString("floor");
                  String buildingId = jsonObject2.getString("buildingId");
                  startPoi = new IncompletePoi(poiCode, floor, AppConstants.cityCode);
                }
              }
              // 终点
              boolean hastEnd = jsonObject1.has("endPoint");
              if (hastEnd) {
                JSONArray jsonArray = jsonObject1.getJSONArray("endPoint");
                if (jsonArray.length() > 0) {
                  JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                  String poiCode = jsonObject2.getString("poiNo");
                  String floor = jsonObject2.getString("floor");
                  String buildingId = jsonObject2.getString("buildingId");
                  endPoi = new IncompletePoi(poiCode, floor, AppConstants.cityCode);
                }
              }
              // Without a destination nothing opens and the page gets no response.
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
    webView.registerHandler("callPhone", new WVJBWebView.WVJBHandler() {

      @Override
      public void handler(Object o,
          WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
        try {
          JSONObject jsonObject = new JSONObject(o.toString());
          tel = jsonObject.getString("tel");

          showCallConfirmDialog();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    webView.registerHandler("umengWebEvent",
        new WVJBWebView.WVJBHandler() {
          @Override
          public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
            try {
              JSONObject object = new JSONObject(data.toString());
              String name = object.getString("name");
              String json = object.getString("data");
              Map<String, Object> map = new HashMap<>();

              map = JsonUtils.jsonToMap(json);
              MobclickAgent.onEventObject(getActivity(), name, map);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
    webView.registerHandler("callMiniProgram", new WVJBWebView.WVJBHandler() {
      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
        try {
          JSONObject object = new JSONObject(data.toString());
          String path = object.getString("path");
          String wxId = object.getString("wxId");

          launchMiniProgram(AppConstants.appId, wxId, path);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    webView.registerHandler("startToLogin", new WVJBWebView.WVJBHandler() {
      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
        startActivity(intent);
      }
    });
    webView.registerHandler("loginSucceed", new WVJBWebView.WVJBHandler() {
      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
        try {
          JSONObject json = new JSONObject(data.toString());
          String cid = json.getString("cid");
          String mobile = json.getString("mobile");
          String userLevel = json.getString("userLevel");
          prefsHelper.put("userLevel",userLevel);
          prefsHelper.put("cid", cid);
          prefsHelper.put("phone", mobile);

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    // 返回定位信息，蓝牙未开启时按页面提示一次
    webView.registerHandler("getLocation", new WVJBWebView.WVJBHandler() {

      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
        try {
          JSONObject object = new JSONObject(data.toString());
          String pageName = object.getString("pageName");
          if (!Utils.isBluetoothEnable()) {
            canShowBluetooth = true;
            Map<String, Object> flagMap = AppFlagInfo.getInstance()
                .getPageFlag();
            if (flagMap == null || flagMap.isEmpty()) {
              flagMap = new HashMap<>();
            } else {
              // Clears the flag whenever any key equals pageName, which is the same result as a
              // containsKey check.
              for (String key : flagMap.keySet()) {
                if (key.equals(pageName)) {
                  canShowBluetooth = false;
                }
              }
            }
            if (canShowBluetooth) {
              showBluetoothDialog();
              flagMap.put(pageName, true);
              AppFlagInfo.getInstance().setPageFlag(flagMap);
            }
          }
          // A stored location that is not valid JSON, or a payload without pageName, ends in the
          // catch block, and the page gets no callback.
          String location = (String) prefsHelper.get("location", "");
          if (TextUtils.isEmpty(location)) {
            JSONObject json = new JSONObject();
            json.put("code", "1");
            jsCallback.onResult(json);
          } else {
            jsCallback.onResult(new JSONObject(location));
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    });
  }

  /**
   * Values are trimmed and default to empty strings when the keys were never stored, so the page
   * always gets both cid and phone. The response from the page's refreshWebView handler is
   * ignored.
   */
  private void sendUserInfoToWeb() {
    String cid = "";
    String phone = "";
    if (prefsHelper.contains("cid")) {
      cid = prefsHelper.get("cid", "").toString().trim();
    }
    if (prefsHelper.contains("phone")) {
      phone = prefsHelper.get("phone", "").toString().trim();
    }
    Map m = new HashMap();
    m.put("cid", cid);
    m.put("phone", phone);
    JSONObject obj = new JSONObject(m);
    webView.callHandler("refreshWebView", obj,
        new WVJBWebView.WVJBResponseCallback() {
          @Override
          public void onResult(Object responseData) {

          }
        });
  }

  /**
   * Not cancelable, so the user must choose: the negative button only closes it, and the positive
   * button goes on to the permission check.
   */
  private void showCallConfirmDialog() {
    androidx.appcompat.app.AlertDialog.Builder mBuilder =
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
            .setMessage(tel)
            .setTitle(R.string.H0)
            .setCancelable(false).setNegativeButton(R.string.C0,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
                }).setPositiveButton(R.string.B0,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // 检查拨打电话权限
                    dialPhoneWithPermission();
                  }
                });
    mBuilder.create();
    mBuilder.show();

  }

  /**
   * 拨打电话（直接拨打）
   */
  private void dialPhoneWithPermission() {
    // 检查是否获得了权限（Android6.0运行时权限）
    if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      // 没有获得授权，申请授权
      showCallPermissionRationale();
    } else {
      // With CALL_PHONE already granted it dials at once; otherwise the rationale dialog asks
      // first and dialing continues in onRequestPermissionsResult.
      dialPhoneNumber(tel);
    }
  }

  /**
   * Not cancelable; its single button only closes it.
   */
  private void showPermissionDeniedDialog(String msg) {
    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
        .setCancelable(false)
        .setTitle("提示").setMessage(msg)
        .setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(
                  DialogInterface dialog,
                  int which) {
              }
            }).create().show();
  }

  /**
   * Cancel ends the flow without dialing. Confirm requests CALL_PHONE with request code 100, which
   * onRequestPermissionsResult matches.
   */
  private void showCallPermissionRationale() {
    AlertDialog.Builder builder = new AlertDialog.Builder((getActivity()));
    builder.setTitle("提示");
    builder.setMessage("需获取电话权限用于拨打电话");
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });

    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        requestPermissions(
            new String[]{Manifest.permission.CALL_PHONE}, 100);
      }
    });
    builder.setCancelable(false);
    builder.show();
  }


  /**
   * 开启加载动画
   */
  private void showLoadingAnimation() {
    // Each call starts a new endless turn around the icon's center: 0 to 360 degrees in 1000 ms,
    // repeat count -1 for no end, and a linear interpolator for an even speed.
    // hideLoadingAnimation clears it.
    loadingRl.setVisibility(View.VISIBLE);
    Animation rotateAnimation = new RotateAnimation(0f, 360f,
        Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
        .5f);
    LinearInterpolator lin = new LinearInterpolator();
    rotateAnimation.setInterpolator(lin);
    rotateAnimation.setDuration(1000);
    rotateAnimation.setRepeatCount(-1);
    rotateAnimation.setFillAfter(true);
    loadingIv.setAnimation(rotateAnimation);
  }

  /**
   * 隐藏加载动画
   */
  private void hideLoadingAnimation() {
    // Called from onPageFinished and before app-scheme handoffs, so the spinner does not stay on
    // screen over a finished or abandoned load.
    loadingRl.setVisibility(View.GONE);
    loadingIv.clearAnimation();
  }

  /**
   * 拉起微信小程序
   */
  private void launchMiniProgram(String appId, String userId, String path) {
    // 通过WXAPIFactory工厂，获取IWXAPI的实例
    api = WXAPIFactory.createWXAPI(getActivity(), appId);
    // An empty or null path leaves req.path unset rather than sending an empty string.
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = userId; // 需要跳转的小程序初始id
    if (!TextUtils.isEmpty(path)) {
      req.path = path; // 拉起小程序页面的路径
    }
    req.miniprogramType = 0;
    api.sendReq(req); // 发送拉起小程序请求
  }

  /**
   * 直接拨打电话
   */
  private void dialPhoneNumber(String phoneNumber) {
    // ACTION_CALL dials immediately without the dialer screen and needs CALL_PHONE; both callers
    // reach it only after that permission is granted.
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
        + phoneNumber));
    startActivity(intent);
  }

  /**
   * Compares the current URL and the first history entry with queries removed, and when they match
   * the host activity is closed instead of going back.
   */
  private void goBack() {
    WebBackForwardList webBackForwardList = webView.copyBackForwardList();
    String currentUrl = webBackForwardList.getCurrentItem().getUrl();
    if (webBackForwardList.getCurrentItem().getUrl().indexOf("?") > 0) {
      currentUrl = webBackForwardList.getCurrentItem().getUrl().split("\\?")[0];
    }

    // 获取web浏览记录的首页地址
    String homeUrl = webBackForwardList.getItemAtIndex(0).getUrl();
    if (webBackForwardList.getItemAtIndex(0).getUrl().indexOf("?") > 0) {
      homeUrl = webBackForwardList.getItemAtIndex(0).getUrl().split("\\?")[0];
    }
    if (homeUrl.equals(currentUrl)) {
      getActivity().finish();
    } else {
      // Finds the first history index whose stripped URL equals the current one and moves to the
      // entry before it. Example: in [home, list, detail] with index 2 current, the match is 2,
      // steps is 0 and it moves by -1 to list. In [home, list?a, list?b] with index 2 current, the
      // match is 1, steps is -1 and it moves by -2 to home, skipping repeats of the same page with
      // other parameters.
      for (int i = 0; i < webBackForwardList.getSize(); i++) {
        String tempUrl = webBackForwardList.getItemAtIndex(i).getUrl();
        if (webBackForwardList.getItemAtIndex(i).getUrl().indexOf("?") > 0) {
          tempUrl = webBackForwardList.getItemAtIndex(i).getUrl().split("\\?")[0];
        }
        if (tempUrl.equals(currentUrl)) {
          int steps = i - webBackForwardList.getCurrentIndex();
          webView.goBackOrForward(steps - 1);
          break;
        }
      }
    }
  }

  public void showBluetoothDialog() {
    // 自定义对话框
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.b);
    builder.setTitle(R.string.g0);
    builder.setMessage(R.string.N);
    builder.setPositiveButton(R.string.M, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
          dialog.dismiss();
      }
    });
    builder.setNegativeButton(R.string.o, new DialogInterface.OnClickListener() {

      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeLanguage(LanguageChangeEvent event) {
    // Runs on the main thread. The blank page and clearHistory come before the reload so the
    // reloaded business page becomes the first history entry, which onPageFinished and goBack
    // treat as home.
    Logger.INSTANCE.error("TAG-->商业", "重载页面");
    // 重载页面
      //加载一段空html页面
      webView.loadDataWithBaseURL(null, "","text/html", "utf-8", null);
      //清空浏览历史
      webView.clearHistory();
      loadBusiness();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Paired with the unregister in onDestroyView, so each view creation registers exactly once.
    EventBus.getDefault().register(this);
    // The root view is kept across view recreations so the WebView and its loaded page survive.
    // newRoot makes sure the status-bar spacer is added only once, and the view is detached from
    // its old parent because a view cannot be added to two parents.
    boolean newRoot = rootView == null;
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.r, container, false);
    }
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    webView = rootView.findViewById(R.id.u2);
    titleTv = rootView.findViewById(R.id.x1);
    backIv = rootView.findViewById(R.id.R);
    closeTv = rootView.findViewById(R.id.S);
    loadingRl = rootView.findViewById(R.id.v2);
    loadingIv = rootView.findViewById(R.id.b0);
    statusBar = (LinearLayout) rootView.findViewById(R.id.p0);
    // Builds a spacer with the status bar's height so the page content starts below the status
    // bar; it is inserted only when the root was just inflated.
    TextView textView = new TextView(getContext());
    textView.setBackground(getResources().getDrawable(R.color.C));
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
    textView.setLayoutParams(layoutParams);
    if (newRoot) {
      statusBar.addView(textView, 0);
    }

    return rootView;
  }


  @Override
  public void onDestroy() {
    // Blanks and clears the page before the WebView is destroyed. The shared
    // MainActivity.currentWebView is cleared only when it still points at this WebView, so a
    // reference set by another screen is not erased.
    if (webView != null) {
      //加载一段空html页面
      webView.loadDataWithBaseURL(null, "","text/html", "utf-8", null);
      //清空浏览历史
      webView.clearHistory();
      if (MainActivity.currentWebView == webView) {
        MainActivity.currentWebView = null;
      }
      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
    Logger.INSTANCE.info("TAG-->商业", "onDestroy");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Request code 100 comes from showCallPermissionRationale. Only the first result is checked
    // because only CALL_PHONE was requested, and an empty result array counts as denied.
    switch (requestCode) {
      case 100:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // 获取到拨打电话权限
          dialPhoneNumber(tel);
        } else {
          // 没有获取到拨打电话权限，停止拨打电话
          showPermissionDeniedDialog("请在手机的'设置-应用-授权管理'"
              + "设置拨打电话权限");
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions,
            grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.INSTANCE.info("TAG-->商业", "onResume");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before initView, since the bridge handlers registered there use prefsHelper.
    prefsHelper = new PrefsHelper(getActivity(), "bdia");
    initView();
  }


  @Override
  public void setUserVisibleHint(boolean visible) {
    Logger.INSTANCE.info("TAG-->商业", "setUserVisibleHint " + visible);
    if(visible && webView != null) {
        webView.hasJavascriptMethod("refreshWebView", new WVJBWebView.WVJBMethodExistCallback() {
          @Override
          public void onResult(boolean highPriority) {
            if (highPriority) {
              sendUserInfoToWeb();
            }
          }
        });
      }

    if (visible) {
      MainActivity.currentWebView = webView;
    } else {
      MainActivity.currentWebView = null;
    }
    Logger.INSTANCE.error("TAG-->商业", "webview：" + MainActivity.currentWebView);
  }
}
