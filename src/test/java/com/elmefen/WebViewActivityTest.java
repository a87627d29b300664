/*
 * Exercises the web screen's JavaScript bridge under Robolectric against a local backend. open
 * starts the screen with a webUrl and returns the URL it loaded. page plays the page calling a
 * native handler with callback id js_1 and returns the last script the app evaluated, which is how
 * answers reach the page; answer pulls the JSON from such a response. pageHasIt confirms the page
 * has a handler so the app's numbered native_N calls go out. Screens opened through open are
 * destroyed after each test.
 */
package com.elmefen;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.elmefen.service.LocationService;
import com.jalbemex.common.model.RMLocation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import app.entry.AppConstants;
import app.util.PrefsHelper;

import backend.BackendServer;

import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Where gated pages send a logged-out user; pid and lan carry the process name and region set
     * in setUp.
     */
    static final String LOGIN = "https://app.airport.example/#/login?pid=P&lan=CN";
    Application app = ApplicationProvider.getApplicationContext();
    /**
     * Uses the same "bdia" file the app reads, so values put here change what the screens see.
     */
    PrefsHelper prefs = new PrefsHelper(app, "bdia");
    WebViewActivity activity;
    BackendServer server;
    /**
     * Every controller built by open, kept so tearDown can end the screens tests leave open.
     */
    final List<ActivityController<WebViewActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.start();
        // The process name and region become the pid and lan query values the URL checks expect.
        // Granting these permissions up front keeps handlers from stopping at a prompt, and tests
        // that need a prompt deny one again.
        MyApplication.processName = "P";
        AppConstants.regionCode = "CN";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle in order for each screen, including screens a test
        // already finished.
        for (ActivityController<WebViewActivity> screen : opened) screen.pause().stop().destroy();
    }

    /** Opens the screen with this webUrl extra (none when null) and returns the url its web view loaded. */
    String open(String webUrl) {
        Intent intent = new Intent(app, WebViewActivity.class);
        if (webUrl != null) intent.putExtra("webUrl", webUrl);
        // setup runs create, start and resume, so the first load has been issued when it returns.
        opened.add(Robolectric.buildActivity(WebViewActivity.class, intent).setup());
        activity = opened.get(opened.size() - 1).get();
        return web().getLastLoadedUrl();
    }

    ShadowWebView web() {
        // The cast to WebView gives shadowOf the Robolectric shadow that records loads, evaluated
        // scripts and listeners.
        return shadowOf((android.webkit.WebView) activity.bridgeWebView);
    }

    /** The page calls the app's handler name with data; returns what the app answered the page, if anything. */
    String page(String name, String data) {
        // The app echoes the callback id in its response; every call through this helper reuses
        // js_1.
        activity.bridgeWebView.call(name, data, "js_1");
        // Handler work posted to the main thread runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return web().getLastEvaluatedJavascript();
    }

    Intent started() {
        // Each read removes one intent from the application's queue of started activities.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void urlsGetPidLanAndPlatformAndRelativeOnesAreCompleted() {
        // A relative path gets the app host in front and pid, lan and platform appended.
        assertEquals("https://app.airport.example/#/traffic?pid=P&lan=CN&platform=android", open("/#/traffic"));
        // An empty pid= value is filled with P and lan is added, with no platform.
        assertEquals("https://app.airport.example/#/flight?pid=P&lan=CN", open("https://app.airport.example/#/flight?pid="));
        // A URL on another host gets only lan appended.
        assertEquals("https://h5.example/a?b=1&lan=CN", open("https://h5.example/a?b=1"));
        assertNull(open(null)); // no webUrl: an empty screen, no crash
    }

    @Test
    public void loginGatedPagesSendALoggedOutUserToTheLoginPage() {
        // Four URL forms the screen gates behind a login: another host, the mall URL ending in an
        // empty ph, and two app routes ending in pid=.
        String[] gated = {"https://service.partner.example/x", "https://mall.airport.example?platformtype=DXJCWSSC&ph=",
                "https://app.airport.example/#/shoppingGuide?pid=", "https://app.airport.example/#/elemeOrdering?type=home&pid="};
        // With no phone stored, each of them loads LOGIN instead.
        for (String url : gated) assertEquals(url, LOGIN, open(url));

        // A stored phone and cid count as logged in for these checks.
        prefs.put("phone", "13800000000");
        prefs.put("cid", "C1");
        assertEquals(gated[0], open(gated[0]));
        String mall = open(gated[1]);
        // The mall URL keeps its prefix and gets an encoded value appended after ph=.
        assertTrue(mall.startsWith(gated[1]));
        assertEquals(64, Base64.decode(mall.substring(gated[1].length()), Base64.DEFAULT).length); // 512-bit RSA of the phone
        // App routes ending in pid= get P, lan and the stored cid.
        assertEquals(gated[2] + "P&lan=CN&cid=C1", open(gated[2]));
        assertEquals(gated[3] + "P&lan=CN&cid=C1", open(gated[3]));
    }

    @Test
    public void mapHandlersOpenTheIndoorMapAndTheAccessibilityMap() {
        open("/#/service");
        // With no data, openMap starts HomeActivity. The two extras are compared only after
        // concatenation, so the split between buildingId and floor is not checked.
        page("openMap", null);
        Intent map = started();
        assertEquals(HomeActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(AppConstants.cityCode + AppConstants.classCode, map.getStringExtra("buildingId") + map.getStringExtra("floor"));

        // The poi number and floor from the data come through as the end point.
        page("openMapWithPoi", "{\"buildId\":\"B\",\"floor\":\"F3\",\"poiNo\":\"P9\"}");
        IncompletePoi end = (IncompletePoi) started().getSerializableExtra("end");
        assertEquals("P9F3", end.getPoiNo() + end.getFloor());

        // Start and end come as one-element arrays; the end floor also arrives as a separate floor
        // extra.
        page("passengerGuide", "{\"startPoint\":[{\"poiNo\":\"S1\",\"floor\":\"F4\",\"buildingId\":\"B\"}],"
                + "\"endPoint\":[{\"poiNo\":\"E1\",\"floor\":\"F3\",\"buildingId\":\"B\"}]}");
        Intent guide = started();
        assertEquals("S1", ((IncompletePoi) guide.getSerializableExtra("start")).getPoiNo());
        assertEquals("E1F3", ((IncompletePoi) guide.getSerializableExtra("end")).getPoiNo() + guide.getStringExtra("floor"));

        // The accessibility map opens MapWebActivity with the url and building as its own extras.
        page("openAccessibilityMap", "{\"url\":\"https://map.example/a\",\"buildingId\":\"B7\"}");
        Intent accessible = started();
        assertEquals(MapWebActivity.class.getName(), accessible.getComponent().getClassName());
        assertEquals("https://map.example/aB7", accessible.getStringExtra("mapUrl") + accessible.getStringExtra("buildingId"));
    }

    /** The page's answer to the app's last hasJavascriptMethod: it has that handler. */
    void pageHasIt() {
        // The shadow keeps the callback of the last evaluateJavascript; answering "true" completes
        // the app's handler check, and idling lets the real call go out.
        web().getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data of the app's last answer to the page, WebViewJavascriptBridge._respond("js_1", data). */
    JSONObject answer() throws JSONException {
        String js = web().getLastEvaluatedJavascript();
        // For _respond("js_1",{...}) this cuts after the first comma and drops the final
        // parenthesis, leaving the JSON; it assumes the callback id holds no comma.
        return new JSONObject(js.substring(js.indexOf(',') + 1, js.length() - 1));
    }

    /** Picks a photo from the album in the chooser selectPhoto opened and waits for the app's answer. */
    JSONObject pickPhotoAndUpload() throws JSONException {
        open("/#/opinion");
        page("selectPhoto", null);
        // With every permission granted, the click leads straight to an ACTION_PICK request.
        ShadowDialog.getLatestDialog().findViewById(R.id.b).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Lets the content resolver open the URI; the bytes are just those of the string photo.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream("photo".getBytes()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Compression and upload finish later, so the test waits for an answer naming imageUri.
        // String.valueOf turns a not-yet-set null into "null" instead of throwing.
        assertTrue(await(() -> String.valueOf(web().getLastEvaluatedJavascript()).contains("imageUri")));
        return answer();
    }

    @Test
    public void aPickedPhotoIsCompressedUploadedAndItsAddressGoesBackToThePage() throws Exception {
        JSONObject answer = pickPhotoAndUpload();
        // Expected answer: the first upload's address under the server's base URL.
        assertEquals(server.baseUrl() + "uploads/1.jpg", answer.getString("imageUri"));
        assertTrue(server.requests("upload/uploadImg").get(0).bodyText().contains("filename=\"contact_us_")); // compressed
        // The compressed copy left in the app's folder on external storage.
        File sent = new File(android.os.Environment.getExternalStorageDirectory(), "bdiaAirPort/compressImage").listFiles()[0];
        assertArrayEquals(Files.readAllBytes(sent.toPath()), new URL(answer.getString("imageUri")).openStream().readAllBytes()); // the file itself
    }

    @Test
    public void grantingStorageForTheAlbumOpensTheAlbum() {
        // With storage denied, the album option first shows an explanation dialog whose positive
        // button leads to the permission request.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("/#/opinion");
        page("selectPhoto", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.b).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answering the request as granted must go on to open the album picker.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aFailedUploadGivesThePageAnEmptyImageUri() throws JSONException {
        // Even when the upload endpoint answers code 500, the page still gets an answer, with
        // imageUri set to an empty string.
        server.put("upload/uploadImg", "{\"code\":500,\"msg\":\"fail\",\"data\":null}");
        assertEquals("", pickPhotoAndUpload().getString("imageUri"));
    }

    @Test
    public void callPhoneLoginTabJumpsAndBackToNative() {
        // The recorder registers on the default EventBus when built, so it sees every String
        // posted from here on; it is unregistered at the end.
        Recorder bus = new Recorder();
        open("/#/service");
        // Calling asks for confirmation first; its positive button places the call directly, since
        // CALL_PHONE was granted in setUp.
        page("callPhone", "{\"tel\":\"010-1234\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL + " tel:010-1234", call.getAction() + " " + call.getData());

        // A relative route opens a new web screen with the completed URL; startToLogin opens the
        // login route with pid left empty.
        page("startToActivity", "{\"url\":\"/#/parking\"}");
        assertEquals("https://app.airport.example/#/parking", started().getStringExtra("webUrl"));
        page("startToLogin", "{}");
        assertEquals("https://app.airport.example/#/login?pid=", started().getStringExtra("webUrl"));
        // refreshFid posts the string refreshFltInfo on the bus.
        page("refreshFid", null);
        assertEquals("[refreshFltInfo]", bus.posted.toString());

        // loginSucceed stores cid, mobile as phone and userLevel, then posts refreshFltInfo and,
        // for isSkipTab with targetUrl Member, selectMine. It opens the main screen and finishes
        // this one.
        page("loginSucceed", "{\"cid\":\"C2\",\"mobile\":\"139\",\"userLevel\":\"3\",\"isSkipTab\":true,\"targetUrl\":\"Member\",\"loginType\":1}");
        assertEquals("C2 139 3", prefs.get("cid", "") + " " + prefs.get("phone", "") + " " + prefs.get("userLevel", ""));
        assertEquals("[refreshFltInfo, selectMine]", bus.posted.toString());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // backToNormalVersion clears isOldAge and returns to the main screen; the default of true
        // makes a missing key fail the check.
        prefs.put("isOldAge", true);
        open("/#/oldVersionHome?pid=");
        page("backToNormalVersion", null);
        assertEquals(false, prefs.get("isOldAge", true));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        open("/#/service");
        page("backToNative", null);
        assertTrue(activity.isFinishing());
        // Unregistering keeps the recorder out of later tests on the shared bus.
        EventBus.getDefault().unregister(bus);
    }

    @Test
    public void weChatAndAlipayPaymentsEndOnThePayResultPage() throws JSONException {
        // phone and userLevel feed the user type and level reported with the payment event.
        prefs.put("phone", "139");
        prefs.put("userLevel", "2");
        open("/#/parking");
        // Stores the parking code that the pay result URL carries later.
        page("parkCode", "{\"parkCode\":\"PK1\"}");
        String order = "{\"appid\":\"wxA\",\"prepayid\":\"pre1\",\"mchId\":\"m1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}";
        page("callWxPayment", order);
        // Without the WeChat package the app only shows a toast and sends nothing.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's package name makes the app treat it as present.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        page("callWxPayment", order);
        // The last request recorded on WXAPIFactory.SENT is this payment.
        PayReq req = (PayReq) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        // The order's mchId becomes partnerId, and packageValue is fixed at Sign=WXPay.
        assertEquals("wxA pre1 m1 Sign=WXPay", req.appId + " " + req.prepayId + " " + req.partnerId + " " + req.packageValue);

        // WeChat's answer, as WXPayEntryActivity posts it
        EventBus.getDefault().post(new JSONObject().put("payType", "WX").put("payStatus", 0).put("statusMsg", "支付成功"));
        // The pay result page loads with payType, payStatus and statusMsg from the event plus the
        // stored parkCode as query values.
        assertEquals("https://pay.parking.example/ext/dx/payControl?payType=WX&payStatus=0&statusMsg=支付成功&parkCode=PK1",
                web().getLastLoadedUrl());
        // The last analytics event records the successful payment with its method, user type and
        // level.
        MobclickAgent.Event paid = MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1);
        assertEquals("Um_Event_PaySuc 微信 会员 2", paid.id + " " + paid.properties.get("Um_Key_PaymentMethod") + " "
                + paid.properties.get("Um_Key_UserType") + " " + paid.properties.get("Um_Key_UserLevel"));
        assertFalse(String.valueOf(web().getLastEvaluatedJavascript()).contains("refreshLocation")); // not a location

        // The Alipay result arrives later, so the test waits for a loaded URL with payType=ALIPAY.
        page("callAliPayment", "{\"orderInfo\":\"app_id=1&biz_content=x\"}");
        assertTrue(await(() -> web().getLastLoadedUrl().contains("payType=ALIPAY")));
    }

    @Test
    public void miniProgramsAndWeChatLogin() throws JSONException {
        open("/#/service");
        // Cleared so the joined list below holds only this test's requests.
        WXAPIFactory.SENT.clear();
        page("payOrderService", "{\"path\":\"/pay?o=1\"}");
        page("BuyTicket", null);
        page("InterProvinceBuyTicket", null);
        page("callMiniProgram", "{\"path\":\"/p\",\"wxId\":\"gh_1\"}");
        StringBuilder sent = new StringBuilder();
        // Joins userName and path for each request; a null path prints as null.
        for (Object r : WXAPIFactory.SENT) sent.append(((WXLaunchMiniProgram.Req) r).userName).append(((WXLaunchMiniProgram.Req) r).path).append(' ');
        // payOrderService keeps its given path, BuyTicket uses a fixed home path,
        // InterProvinceBuyTicket sends no path, and callMiniProgram uses both given values.
        assertEquals("YOUR_MINI_PROGRAM_ID/pay?o=1 YOUR_MINI_PROGRAM_ID_A/page/home/index YOUR_MINI_PROGRAM_ID_Bnull gh_1/p ", sent.toString());

        // The profile the share API hands back next; startWeChatLogin passes it on to the page.
        UMShareAPI.nextProfile = java.util.Collections.singletonMap("openid", "o1");
        // Drops everything up to the first comma and the trailing parenthesis to reach the JSON,
        // which must carry the openid.
        assertEquals("o1", new JSONObject(page("startWeChatLogin", null).replaceFirst(".*?,", "").replaceAll("\\)$", "")).getString("openid"));
    }

    @Test
    public void scanLocationAnalyticsAndShare() throws JSONException {
        open("/#/service");
        // doScan starts the scanner for a result with flag flight and request code 203, and the
        // scanner's JSON goes back to the page.
        page("doScan", null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("flight 203", scan.intent.getStringExtra("flag") + " " + scan.requestCode);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("onResult", "{\"code\":\"A1\",\"Name\":\"n\"}"));
        assertEquals("A1", answer().getString("code"));

        page("getLocation", "{\"pageName\":\"p1\"}");
        assertEquals("1", answer().getString("code")); // no fix stored yet
        // Binds this LocationService instance, so its fixes reach the activity once
        // openLocationService runs.
        LocationService service = Robolectric.buildService(LocationService.class).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), service.onBind(
                new Intent().putExtra("buildId", AppConstants.cityCode)));
        page("openLocationService", null);
        RMLocation fix = new RMLocation();
        fix.setBuildID(AppConstants.cityCode);
        fix.setFloor("F3");
        for (int i = 0; i < 4; i++) service.onReceiveLocation(fix); // the service passes on the fourth
        // The app checks that the page has the handler before calling refreshLocation; answering
        // yes lets the call carrying the fix go out.
        pageHasIt();
        assertTrue(web().getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"refreshLocation\",{"));
        page("getLocation", "{\"pageName\":\"p1\"}");
        // After a fix, getLocation answers code 0 with the fix's floor.
        assertEquals("0 F3", answer().getString("code") + " " + answer().getString("floor"));

        // data is a JSON string inside the JSON and becomes the event's properties map.
        page("umengWebEvent", "{\"name\":\"Um_Event_X\",\"data\":\"{\\\"k\\\":\\\"v\\\"}\"}");
        MobclickAgent.Event event = MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1);
        assertEquals("Um_Event_X {k=v}", event.id + " " + event.properties);

        // Type 2 with shareMode 0 is expected to share to WeChat and report shareResult true.
        page("shareByLink", "{\"title\":\"T\",\"type\":2,\"shareMode\":0,\"url\":\"https://s.example/a\",\"image\":\"https://s.example/i.png\"}");
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertTrue(answer().getBoolean("shareResult"));
    }

    @Test
    public void grantedLocationStartsTheServiceAndTheScanResultGoesToTheScanCall() {
        // Location is denied, so openLocationService must show a dialog before the permission
        // request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), Robolectric
                .buildService(LocationService.class).get().onBind(new Intent().putExtra("buildId", AppConstants.cityCode)));
        open("/#/service");
        page("doScan", null); // js_1
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // Uses js_2 so the scan's js_1 stays pending through the location flow; the scan result
        // must still answer js_1.
        activity.bridgeWebView.call("openLocationService", null, "js_2");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Three results of 0, which is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // Granting binds the location service.
        assertTrue(activity.serviceBound);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("onResult", "{\"code\":\"A1\"}"));
        assertTrue(web().getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._respond(\"js_1\",{\"code\":\"A1\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved image
    public void theAppCallsThePageSaveImgRefreshRegisterAndRefreshWebView() throws Exception {
        // cid and phone are the data the app sends with refreshWebView.
        prefs.put("cid", "C1");
        prefs.put("phone", "139");
        // The app numbers its calls into the page native_1, native_2 and native_3 in order:
        // refreshWebView from onResume, refreshRegister when the page finishes, and saveImg on a
        // long press over an image.
        open("/#/activity");
        pageHasIt(); // onResume asked for refreshWebView
        assertEquals("WebViewJavascriptBridge._call(\"refreshWebView\",{\"phone\":\"139\",\"cid\":\"C1\"},\"native_1\")",
                web().getLastEvaluatedJavascript());
        // Invokes the client's onPageFinished directly, as a finished load would.
        web().getWebViewClient().onPageFinished(activity.bridgeWebView, "https://app.airport.example/#/activity");
        pageHasIt();
        assertEquals("WebViewJavascriptBridge._call(\"refreshRegister\",null,\"native_2\")", web().getLastEvaluatedJavascript());

        File image = File.createTempFile("poster", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", image);
        // The long-press hit test reports an image at the temp file's URI.
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image.toURI().toString()));
        // The listener consumes a long press that hits an image.
        assertTrue(web().getOnLongClickListener().onLongClick(activity.bridgeWebView));
        pageHasIt();
        assertEquals("WebViewJavascriptBridge._call(\"saveImg\",null,\"native_3\")", web().getLastEvaluatedJavascript());
        // The page answers native_3 with saveFlag true, and the app then asks the user in a
        // dialog.
        activity.bridgeWebView.respond("native_3", "{\"saveFlag\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving finishes later, so the test waits for the success toast.
        assertTrue(await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // The saved image goes into MediaStore's external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /** Strings posted on the app's event bus. */
    public static class Recorder {
        final List<String> posted = new ArrayList<>();

        /**
         * Registered at construction, so it sees only events posted afterwards; the test must
         * unregister it.
         */
        Recorder() {
            EventBus.getDefault().register(this);
        }

        /**
         * Only String events match this parameter type; they are kept in the order posted.
         */
        @Subscribe
        public void on(String message) {
            posted.add(message);
        }
    }
}
