/*
 * Exercises MainActivity's shell against BackendServer replies. This covers the tab theme from the
 * current topic, tab switches posted on EventBus, the version-update dialog, announcements, the
 * accessible-version offer, emergency maintenance, the birthday gift, the first-run guide with its
 * Bluetooth prompt, the shop broadcast and back presses. Each test starts the server, saves
 * preferences that skip the first-load and first-show paths, and turns Bluetooth on. Replies are
 * overridden with server.put before launch. Replies land on the main looper, so waits go through
 * Backend.await.
 */
package com.elmefen;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.DateUtils;
import app.util.HideBottomNavEvent;
import app.util.PrefsHelper;
import backend.BackendServer;

import com.blankj.utilcode.util.Utils;
import com.jalbemex.common.model.POI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import util.UpdateVersionEvent;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Path of the version check; tests count its requests and replace its reply.
     */
    private static final String VERSION = "service/VersionValidation/queryVersion";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Intents are moved here as they are drained, so opened can match any intent seen earlier in
     * the test, not only the newest.
     */
    private final List<Intent> started = new ArrayList<>();
    private BackendServer server;
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        server = Backend.start();
        Utils.init(app); // what utilcode's own provider does at each start (the update dialog goes on its top activity)
        prefs = new PrefsHelper(app, "bdia");
        // Tests that want the guide prize or the announcements remove these keys again.
        prefs.put("isFirstLoad", false);
        prefs.put("isFirstShow", false);
        // With Bluetooth on, no Bluetooth prompt appears unless a test turns it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroying each screen takes it off EventBus; without this, a later test's posts would
        // reach screens left from earlier tests.
        for (ActivityController<?> screen : screens) screen.destroy(); // off the event bus
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start and resume, so its first requests are
        // already sent when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        return controller.get();
    }

    private MainActivity launch() {
        return open(MainActivity.class);
    }

    /** Whether an activity was started whose class or webUrl extra contains text (collecting them as they come). */
    private boolean opened(String text) {
        // Idling first lets posted work start its activities before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each intent it returns, so each one is kept in started
        // for later matches.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        for (Intent i : started) {
            // Matches against component, webUrl, action and data joined as text, so a settings
            // intent matches by its action and a page matches by part of its webUrl; missing parts
            // appear as "null".
            if ((i.getComponent() + " " + i.getStringExtra("webUrl") + " " + i.getAction() + " " + i.getData()).contains(text)) return true;
        }
        return false;
    }

    /**
     * Dialogs still showing that contain the given view id; R.id.z picks out the update dialog in
     * these tests.
     */
    private static List<Dialog> dialogsWith(int id) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) out.add(d);
        return out;
    }

    /**
     * The showing AlertDialog whose message equals the given text exactly, or null.
     */
    private static AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (d instanceof AlertDialog && text != null && message.equals(text.getText().toString())) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void tabThemeFromTopicAndTabsSwitchedByEvents() throws Exception {
        // A 4x4 image encoded as PNG and served as a data URL, so the tab icon needs no further
        // request; only the resulting BitmapDrawable is checked.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.put("applet/wx/index/topic/current", "{\"code\":200,\"data\":{\"selectFontColor\":\"#FF0000\",\"noSelectFontColor\":\"#0000FF\","
                + "\"selectIndexUrl\":\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}}");
        MainActivity main = launch();
        TextView home = main.findViewById(R.id.m), mine = main.findViewById(R.id.p);
        ImageView homeIcon = main.findViewById(R.id.l);
        // The topic reply arrives later, so the selected colour #FF0000 (Color.RED) and the bitmap
        // are awaited; the unselected colour #0000FF is Color.BLUE.
        assertTrue(await(() -> home.getCurrentTextColor() == Color.RED && homeIcon.getDrawable() instanceof BitmapDrawable));
        assertEquals(Color.BLUE, mine.getCurrentTextColor());

        EventBus.getDefault().post("selectMine");
        ViewPager pager = main.findViewById(R.id.t2);
        // Pager index 3 is the mine tab, and the selected and unselected colours move with it.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Color.RED, mine.getCurrentTextColor());
        assertEquals(Color.BLUE, home.getCurrentTextColor());
        main.findViewById(R.id.h).performClick(); // the flight tab before logging in: the login page, then back to that tab
        assertTrue(opened("#/login?pid="));
        EventBus.getDefault().post("changeFromTab");
        // changeFromTab brings the pager back to index 1, the flight tab that was tapped before
        // logging in.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.h).isSelected());

        // HideBottomNavEvent(true) hides the bottom bar R.id.u, and false shows it again.
        EventBus.getDefault().post(new HideBottomNavEvent(true));
        assertEquals(View.GONE, main.findViewById(R.id.u).getVisibility());
        EventBus.getDefault().post(new HideBottomNavEvent(false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.u).getVisibility());
    }

    @Test
    public void updateDialogOptionalOnceADayForcedAlwaysAndVersionTapRechecks() {
        launch(); // the data: an optional update 2.0.0
        assertTrue(await(() -> dialogsWith(R.id.z).size() == 1));
        Dialog optional = dialogsWith(R.id.z).get(0);
        // The update button opens the package URL from the default reply.
        optional.findViewById(R.id.z).performClick();
        assertTrue(opened("https://app.airport.example/download/app.apk"));
        optional.findViewById(R.id.V).performClick();
        EventBus.getDefault().post(new UpdateVersionEvent()); // already shown today
        // A second version request shows that the event asked again, yet an optional update
        // already shown today opens no dialog.
        assertTrue(await(() -> server.requests(VERSION).size() == 2));
        // Idling after the reply lets any dialog it would open appear before the emptiness check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogsWith(R.id.z).isEmpty());

        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.j2).performClick(); // the version tap asks again and shows it again
        assertTrue(await(() -> dialogsWith(R.id.z).size() == 1));
        dialogsWith(R.id.z).get(0).findViewById(R.id.V).performClick();
        // A forced update of 3.0.0 is shown every time, and its dismiss button R.id.V is hidden.
        server.put(VERSION, "{\"code\":1,\"data\":{\"versionNumber\":\"3.0.0\",\"publishContent\":\"必须更新\",\"publicPackageUrl\":\"null\",\"isFlag\":1}}");
        setting.findViewById(R.id.j2).performClick();
        assertTrue(await(() -> dialogsWith(R.id.z).size() == 1));
        assertEquals(View.GONE, dialogsWith(R.id.z).get(0).findViewById(R.id.V).getVisibility());
    }

    @Test
    public void inEnglishTheTabsTheUpdateDialogAndTheSettingsRowsAreEnglish() {
        // English is saved before launch, so the tab label, the update title R.id.i2 and the
        // settings rows are already English.
        prefs.put("language", "English");
        MainActivity main = launch(); // the data: an optional update 2.0.0
        assertEquals("Home", ((TextView) main.findViewById(R.id.m)).getText().toString());
        assertTrue(await(() -> dialogsWith(R.id.z).size() == 1));
        assertEquals("New version 2.0.0", ((TextView) dialogsWith(R.id.z).get(0).findViewById(R.id.i2)).getText().toString());
        assertEquals("Privacy Policy", ((TextView) open(SettingActivity.class).findViewById(R.id.k2)).getText().toString());
    }

    @Test
    public void textAndImageAnnouncementsThenTheElderVersionOffer() {
        // The update dialog also carries R.id.i2, so version code 0, which means no update here,
        // keeps it out of the announcement count.
        prefs.remove("isFirstShow");
        server.put(VERSION, "{\"code\":0}");
        // There are three type-4 notices: a plain text one, a text one with userRequest 1, and an
        // image one with a detail link.
        server.put("service/notice/announcement", "{\"code\":0,\"data\":["
                + "{\"type\":4,\"userRequest\":0,\"showsFreq\":1,\"title\":\"停车场施工\",\"content\":\"<p>P2 关闭</p>\",\"bannerSmall\":null,\"detailUrl\":null},"
                + "{\"type\":4,\"userRequest\":1,\"showsFreq\":1,\"title\":\"会员日\",\"content\":\"仅登录可见\",\"bannerSmall\":null,\"detailUrl\":null},"
                + "{\"type\":4,\"userRequest\":0,\"showsFreq\":1,\"title\":null,\"content\":null,\"bannerSmall\":\"/img/spring.png\",\"detailUrl\":\"https://app.airport.example/#/activity\"}]}");
        MainActivity main = launch();
        String offer = "示例机场为更好的服务无障碍人群已推出无障碍版";
        assertTrue(await(() -> alert(offer) != null));
        // Only one text dialog appears, because the userRequest 1 notice is not shown to this user
        // who has no cid.
        assertEquals(1, dialogsWith(R.id.i2).size());
        assertEquals("停车场施工", ((TextView) dialogsWith(R.id.i2).get(0).findViewById(R.id.i2)).getText().toString());
        // R.id.W belongs to the image notice; clicking it opens its detailUrl.
        dialogsWith(R.id.W).get(0).findViewById(R.id.W).performClick();
        assertTrue(opened("https://app.airport.example/#/activity"));

        // Accepting the offer opens the accessible home with isHome true, saves isOldAge true and
        // finishes MainActivity.
        alert(offer).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(opened("#/oldVersionHome"));
        assertTrue(started.get(started.size() - 1).getBooleanExtra("isHome", false));
        assertTrue((Boolean) prefs.get("isOldAge", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aOnceADayNoticeShownTodayHoldsBackNoOtherAndMaintenanceOpensOneEmergencyScreen() {
        prefs.remove("isFirstShow");
        // showNotice holds today's date stamp, so the showsFreq 2 notice counts as seen today
        // while the showsFreq 1 notice must still appear.
        prefs.put("showNotice", DateUtils.formatDateStamp(String.valueOf(System.currentTimeMillis())));
        server.put(VERSION, "{\"code\":0}");
        server.put("service/notice/announcement", "{\"code\":0,\"data\":["
                + "{\"type\":4,\"userRequest\":0,\"showsFreq\":2,\"title\":\"每日提示\",\"content\":\"今天已看过\",\"bannerSmall\":null,\"detailUrl\":null},"
                + "{\"type\":4,\"userRequest\":0,\"showsFreq\":1,\"title\":\"停车场施工\",\"content\":\"<p>P2 关闭</p>\",\"bannerSmall\":null,\"detailUrl\":null}]}");
        // Both scroll messages contain the maintenance text, yet only one EmergencyPlanActivity
        // may start.
        server.put("service/notice/scrollmsg", "{\"code\":0,\"data\":[{\"content\":\"系统应急维护中\"},{\"content\":\"系统应急维护中，请稍后再试\"}]}");
        launch();
        assertTrue(await(() -> alert("示例机场为更好的服务无障碍人群已推出无障碍版") != null && opened("EmergencyPlanActivity")));
        assertEquals(1, dialogsWith(R.id.i2).size());
        assertEquals("停车场施工", ((TextView) dialogsWith(R.id.i2).get(0).findViewById(R.id.i2)).getText().toString());
        assertEquals(1, started.stream().filter(i -> String.valueOf(i.getComponent()).contains("EmergencyPlanActivity")).count());
    }

    @Test
    public void emergencyMaintenanceAndBirthdayGift() {
        prefs.put("cid", "C100");
        prefs.put("phone", "13800000000");
        Calendar today = Calendar.getInstance();
        // An 18-digit ID whose birth month and day are today; for 15 March it reads
        // 110101199003155678. It is sent Base64-encoded, the form in which the user info reply
        // carries it.
        String id = String.format("1101011990%02d%02d5678", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        server.put("service/user/getUserInfo", "{\"code\":0,\"data\":{\"data\":{\"member\":{\"idInfo\":{\"idNumber\":\""
                + Base64.getEncoder().encodeToString(id.getBytes()) + "\"}}}}}");
        server.put("service/notice/scrollmsg", "{\"code\":0,\"data\":[{\"content\":\"系统应急维护中，请稍后再试\"}]}");
        MainActivity main = launch();
        // The gift link flags both gifts; maintenance then opens the emergency screen and
        // MainActivity finishes.
        assertTrue(await(() -> opened("#/birthdayGift?inType=home&blessingGift=true&integralGift=true") && opened("EmergencyPlanActivity")));
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunOpensTheGuidePrizeAndBluetoothPromptOpensSettings() {
        // Without isFirstLoad the guide prize opens, and with Bluetooth off the prompt with
        // message R.string.N appears.
        prefs.remove("isFirstLoad");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = launch();
        assertTrue(opened("GuidePrizeActivity"));
        AlertDialog bluetooth = alert(main.getString(R.string.N));
        assertNotNull(bluetooth);
        bluetooth.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(opened("android.settings.BLUETOOTH_SETTINGS"));

        started.clear();
        // Preferences are not cleared between the two launches, so what the first launch saved
        // stops the guide prize from opening again.
        launch();
        assertFalse(opened("GuidePrizeActivity"));
    }

    @Test
    public void storeBroadcastOpensTheStorePageAndBackWalksTheWebTabThenExitsOnDoublePress() {
        prefs.put("cid", "C100");
        MainActivity main = launch();
        POI shop = new POI();
        shop.setPoiNO(2001);
        shop.setFloor("F3");
        // The broadcast is limited to this package and carries a POI whose number and floor become
        // query parameters of the business-detail page.
        app.sendBroadcast(new Intent("com.rtlbs.mapkit.MY_BROADCAST").setPackage(app.getPackageName()).putExtra("shop", shop));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opened("#/businessDetail?platform=APP&POIId=2001&floor=F3"));

        // With a cid saved, the flight tab opens its web page, and MainActivity.currentWebView
        // then points at it.
        main.findViewById(R.id.h).performClick();
        WebView web = MainActivity.currentWebView;
        assertNotNull(web);
        // Two history entries let the page go back, so the first back press goes back in the page
        // instead of leaving.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).pushEntryToHistory("https://app.portal.example/#/flightDetail?fno=MU5101"); // a link followed in the page
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With no page history left, one press only shows the exit toast and the next one finishes
        // the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", LatestToastKt.latestToastText());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
