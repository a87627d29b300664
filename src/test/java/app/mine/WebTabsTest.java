/*
 * Hosts each web tab fragment (flight, business, member) in an AppCompatActivity of its own and
 * drives it as its page would. page calls a named bridge handler and returns the last script the
 * app evaluated; started pops the next activity the app started. setUp runs Backend, sets
 * processName P and regionCode CN (seen as pid=P&lan=CN in the loaded urls), grants camera and
 * call permissions unless a test denies them, and registers this class on EventBus so posted
 * collects events. tearDown unregisters and tears down every host that show built.
 */
package app.mine;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.entry.AppConstants;
import app.util.HideBottomNavEvent;
import app.util.PrefsHelper;

import com.elmefen.Backend;
import com.elmefen.MainActivity;
import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.ScanCodeActivity;
import com.elmefen.SettingActivity;
import com.elmefen.ShareActivity;
import com.elmefen.WebViewActivity;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.mapkit.model.IncompletePoi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import wendu.webviewjavascriptbridge.WVJBWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    Application app = ApplicationProvider.getApplicationContext();
    /**
     * The test seeds and reads cid and phone in the bdia preferences through this helper.
     */
    PrefsHelper prefs = new PrefsHelper(app, "bdia");
    AppCompatActivity host;
    /**
     * Every host built by show, kept so that tearDown can pause, stop and destroy each one.
     */
    final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();
    WVJBWebView web;
    /**
     * Every EventBus event posted while this test is registered, in order.
     */
    final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.processName = "P";
        AppConstants.regionCode = "CN";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<AppCompatActivity> screen : hosts) screen.pause().stop().destroy();
    }

    /**
     * Subscribes to Object so that an event of any type is collected.
     */
    @Subscribe
    public void on(Object event) {
        posted.add(event);
    }

    /** Shows the tab in a screen of its own; returns the url its web view loaded. */
    String show(Fragment tab) {
        // setup() drives the activity through create to resume, so the fragment is added to a
        // resumed host.
        hosts.add(Robolectric.buildActivity(AppCompatActivity.class).setup());
        host = hosts.get(hosts.size() - 1).get();
        host.setTheme(R.style.AppTheme);
        // commitNow creates the fragment's view before it returns, so u2 can be looked up on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        web = tab.requireView().findViewById(R.id.u2);
        // The url is read from the shadow, which records the load.
        return sw().getLastLoadedUrl();
    }

    ShadowWebView sw() {
        return shadowOf((android.webkit.WebView) web);
    }

    /** The page calls the tab's handler; returns the app's last script for the page. */
    String page(String name, String data) {
        // js_1 is the callback id that the app's answer carries, as seen in the _respond scripts
        // asserted below.
        web.call(name, data, "js_1");
        // Runs the handler's posted work, including any answer, before the script is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last script is returned, so a handler that answers nothing returns whatever was
        // evaluated before.
        return sw().getLastEvaluatedJavascript();
    }

    Intent started() {
        // Pops the next activity started from the application; each call returns a new one, and
        // null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void flightTabLoadsItsPageAndHandlesItsCalls() {
        assertEquals("https://app.portal.example/#/flight?pid=P&lan=CN", show(FlightWebFragment.newInstance()));
        // The poi JSON is passed to the map screen as an IncompletePoi under end.
        page("openMapWithPoi", "{\"buildId\":\"B\",\"floor\":\"F3\",\"poiNo\":\"P9\"}");
        Intent map = started();
        assertEquals(HomeActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("P9", ((IncompletePoi) map.getSerializableExtra("end")).getPoiNo());
        page("passengerGuide", "{\"endPoint\":[{\"poiNo\":\"E1\",\"floor\":\"F4\",\"buildingId\":\"B\"}]}");
        assertEquals("E1", ((IncompletePoi) started().getSerializableExtra("end")).getPoiNo());
        page("startToLogin", "{}");
        assertEquals("https://app.portal.example/#/login?pid=", started().getStringExtra("webUrl"));
        page("startToActivity", "{\"url\":\"/#/myTrips\"}");
        assertEquals("https://app.portal.example/#/myTrips", started().getStringExtra("webUrl"));
        page("callMiniProgram", "{\"path\":\"/p\",\"wxId\":\"gh_2\"}");
        assertEquals("gh_2", ((WXLaunchMiniProgram.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1)).userName);
        // The string equality shows that refreshFltInfo is the only event posted during the whole
        // test.
        page("refreshFid", null);
        assertEquals("[refreshFltInfo]", posted.toString());
    }

    @Test
    public void businessTabHandlesCallsAndSendsTheUserToThePage() throws Exception {
        BusinessFragment tab = BusinessFragment.newInstance();
        assertEquals("https://app.airport.example/#/business?pid=P&lan=CN", show(tab));
        page("openMap", null);
        // openMap without data passes AppConstants.cityCode as buildingId.
        assertEquals(AppConstants.cityCode, started().getStringExtra("buildingId"));
        // callPhone asks first; the dial starts only after the positive button is clicked and the
        // looper runs.
        page("callPhone", "{\"tel\":\"010-9\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:010-9", started().getData().toString());
        // The event's data is itself a JSON string nested inside data.
        page("umengWebEvent", "{\"name\":\"Um_Event_B\",\"data\":\"{\\\"k\\\":\\\"v\\\"}\"}");
        assertEquals("Um_Event_B", MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1).id);
        assertEquals("WebViewJavascriptBridge._respond(\"js_1\",{\"code\":\"1\"})", page("getLocation", "{\"pageName\":\"b\"}"));
        page("loginSucceed", "{\"cid\":\"C3\",\"mobile\":\"137\",\"userLevel\":\"1\"}");
        assertEquals("C3 137", prefs.get("cid", "") + " " + prefs.get("phone", ""));

        // Once the tab is visible, its web view is published as MainActivity.currentWebView. The
        // app then evaluates a script whose callback is answered below.
        tab.setUserVisibleHint(true);
        assertSame(web, MainActivity.currentWebView);
        sw().getLastEvaluatedJavascriptCallback().onReceiveValue("true"); // the page has refreshWebView
        // The app then calls refreshWebView with the stored phone and cid under its own id,
        // native_1.
        assertEquals("WebViewJavascriptBridge._call(\"refreshWebView\",{\"phone\":\"137\",\"cid\":\"C3\"},\"native_1\")",
                sw().getLastEvaluatedJavascript());
        WebChromeClient chrome = sw().getWebChromeClient();
        chrome.onReceivedTitle(web, "兴先送外卖");
        // Compared by equals, so HideBottomNavEvent(true) must be the last event posted.
        assertEquals(new HideBottomNavEvent(true), posted.get(posted.size() - 1));
        sw().getWebViewClient().onPageStarted(web, "weixin://wap/pay?x", null);
        assertEquals("weixin://wap/pay?x", started().getDataString());
    }

    @Test
    public void businessTabDialsOnceTheCallPermissionIsGranted() {
        // With CALL_PHONE denied, confirming the call brings up a second, platform AlertDialog
        // before the permission request is made.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        show(BusinessFragment.newInstance());
        page("callPhone", "{\"tel\":\"010-8\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The grant is delivered by calling onRequestPermissionsResult with the recorded request
        // code and permissions.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:010-8", started().getDataString());
    }

    @Test
    public void memberTabHandlesScanSharesLogoutAndSettings() throws Exception {
        prefs.put("cid", "C4");
        assertEquals("https://app.airport.example/#/member?pid=P&lan=CN", show(MemberWebFragment.newInstance()));
        // getUserId answers with the cid seeded above.
        assertEquals("WebViewJavascriptBridge._respond(\"js_1\",\"C4\")", page("getUserId", null));
        page("doScan", null);
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName() + " flight", scan.intent.getComponent().getClassName() + " " + scan.intent.getStringExtra("flag"));
        // The scan result is returned to the page under the same js_1 id.
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("onResult", "{\"code\":\"Q1\"}"));
        assertEquals("WebViewJavascriptBridge._respond(\"js_1\",{\"code\":\"Q1\"})", sw().getLastEvaluatedJavascript());

        page("inviteFriend", null);
        UMMin invite = (UMMin) ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getMedia();
        // Both the invite link and the mini program path carry the cid as uuid.
        assertEquals("https://app.airport.example/#/inviteWechatFriends?uuid=C4 /pages/vip/vip?uuid=C4", invite.toUrl() + " " + invite.getPath());
        // shareResult arrives later, so it is polled for.
        assertTrue(await(() -> sw().getLastEvaluatedJavascript().contains("shareResult")));
        page("sharePage", null);
        assertEquals(ShareActivity.class.getName(), started().getComponent().getClassName());
        host.findViewById(R.id.S).performClick();
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        page("startToLogin", null);
        assertEquals(WebViewActivity.class.getName(), started().getComponent().getClassName());

        // logout removes cid and posts the string selectHome last.
        page("logout", null);
        assertEquals(false, prefs.contains("cid"));
        assertEquals("selectHome", posted.get(posted.size() - 1));
    }

    @Test
    public void memberTabSharesImagesToAChatAndScansOnceTheCameraIsGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        show(MemberWebFragment.newInstance());
        page("shareByLink", "{\"title\":\"T\",\"type\":2,\"shareMode\":1,\"url\":\"u\",\"image\":\"https://s.example/i.png\"}");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getPlatform());
        page("doScan", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Granted on the shadow before the result is delivered, so any permission check the tab
        // makes afterwards passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(new ComponentName(host, ScanCodeActivity.class), shadowOf(host).getNextStartedActivityForResult().intent.getComponent());
    }

    @Test
    public void mainScreenOpensTheH5TabsOnlyForALoggedInUser() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Clears the activities started while the screen was set up, so started sees only what the
        // tab clicks start.
        shadowOf(app).clearNextStartedActivities();
        // Without a cid, each of these three tabs opens the login page.
        for (int tab : new int[]{R.id.h, R.id.e, R.id.n}) {
            main.findViewById(tab).performClick();
            assertEquals("https://app.airport.example/#/login?pid=", started().getStringExtra("webUrl"));
        }
        prefs.put("cid", "C5");
        main.findViewById(R.id.h).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's web view is reached through MainActivity.currentWebView after the looper runs.
        web = (WVJBWebView) MainActivity.currentWebView;
        assertEquals("https://app.portal.example/#/flight?pid=P&lan=CN", sw().getLastLoadedUrl());
        main.findViewById(R.id.n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        web = (WVJBWebView) MainActivity.currentWebView;
        assertEquals("https://app.airport.example/#/member?pid=P&lan=CN", sw().getLastLoadedUrl());
        // This screen is not in hosts, so it is torn down here.
        screen.pause().stop().destroy();
    }
}
