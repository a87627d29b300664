package com.elmefen.mapkit;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.PointF;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.elmefen.Backend;
import com.elmefen.R;
import com.elmefen.mapkit.view.loopview.LoopView;
import com.jalbemex.common.model.POI;
import com.jalbemex.frm.nmap.MapView;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static final String BUILD = "860100010120100001";
    BackendServer server;
    ActivityController<HomeActivity> controller;
    HomeActivity home;
    MapView map;

    @Before
    public void setUp() {
        server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        // location only: storage is never granted on Android 13+
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -50, 2412)));
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"1\"}}");
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("buildingId", BUILD).putExtra("floor", "F4")).setup();
        home = controller.get();
        map = home.findViewById(R.id.C0);
        assertTrue(await(() -> map.isLoadOver() && "T1航站楼".equals(text(R.id.i2))));
        LocationApp.getInstance().registerLocationListener(counter);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        LocationApp.getInstance().unRegisterLocationListener(counter);
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    final AtomicInteger fixes = new AtomicInteger();
    final RMLocationListener counter = location -> fixes.incrementAndGet();

    /** The location server's next answer, as LocationApp fetches it on its next span (after the screen got it). */
    void fix(float x, float y) {
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"0\"},\"floor\":\"F4\",\"x\":" + x + ",\"y\":" + y + "}");
        int n = fixes.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(() -> fixes.get() > n));
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void tap(float x, float y) {
        map.moveToCenter(x, y);
        PointF p = map.toScreenCoordinate(x, y);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    /** My position at the entrance (21,16); a POI tapped on the map shows its panel. */
    void tapPoi(float x, float y, String name) {
        fix(21, 16);
        tap(x, y);
        assertTrue(await(() -> home.findViewById(R.id.m1).isShown()));
        assertEquals(name, text(R.id.Y1));
    }

    /** "Set as end" on the POI panel: the route from my position. */
    void routeTo(float x, float y, String name) {
        tapPoi(x, y, name);
        click(R.id.t0);
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        assertEquals("我的位置 " + name, text(R.id.O1) + " " + text(R.id.N1));
    }

    @Test
    public void mapShowsBuildingAndFloorPickerSwitchesFloorsCompassResets() {
        assertEquals("F4", text(R.id.G1));
        click(R.id.H1);
        LoopView wheel = home.findViewById(R.id.y0);
        assertTrue(wheel.isShown());
        wheel.setCurrentPosition(0); // F3 到达层
        click(R.id.m2);
        assertTrue(await(() -> map.isLoadOver() && "F3".equals(map.getCurrentFloor())));
        assertEquals("F3", text(R.id.G1));
        assertTrue(!wheel.isShown());
        map.moveToCenter(0, 0);
        click(R.id.I);
        assertTrue(await(() -> {
            PointF c = map.toScreenCoordinate(50, 30);
            return Math.abs(c.x - map.getWidth() / 2f) < 2 && Math.abs(c.y - map.getHeight() / 2f) < 2;
        }));
    }

    @Test
    public void tappedShopShowsItsNameAndRoutesWithDistanceTimeAndRouteBook() {
        tapPoi(50, 45, "书店");
        // a shop's name opens its detail (broadcast to the main screen)
        click(R.id.Y1);
        Intent shop = shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents().stream()
                .filter(i -> "com.rtlbs.mapkit.MY_BROADCAST".equals(i.getAction())).findFirst().get();
        assertEquals("书店", ((POI) shop.getSerializableExtra("shop")).getName());
        click(R.id.t0);
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        assertEquals("全程59米 步行约<1分钟", text(R.id.l2));
        RecyclerView book = home.findViewById(R.id.x0);
        assertTrue(!book.isShown());
        click(R.id.U0);
        assertTrue(book.isShown());
        assertEquals(5, book.getAdapter().getItemCount());
        assertEquals("[F4] 14米后右转，经过星巴克", ((TextView) book.getChildAt(1).findViewById(R.id.X0)).getText().toString());
        assertEquals("[F4] 15米后到达终点", ((TextView) book.getChildAt(3).findViewById(R.id.X0)).getText().toString());
    }

    @Test
    public void navigationFollowsFixesReplansAndArrivesRealAndSimulated() {
        routeTo(87.5f, 15, "登机口A1");
        click(R.id.R1);
        assertTrue(home.findViewById(R.id.P0).isShown());
        assertEquals("开始导航", toast());
        assertEquals("前往 F4 登机口A1 剩余97.0米 约1.3分钟", text(R.id.T1) + " " + text(R.id.U1));
        fix(30, 30);
        assertEquals("约1分钟后经过登机口A1 剩余72.5米 约1.0分钟", text(R.id.V1) + " " + text(R.id.U1));
        for (int i = 0; i < 6; i++) fix(60, 50); // off the route: planned again from there
        assertTrue(await(() -> map.getRouterLayer().getNavigateRoutePoints().get(0).getX() == 60));
        assertEquals(2, server.requests("lbs_api/v1/navigation").size());
        fix(87, 17);
        assertEquals("导航结束 即将到达终点", toast() + " " + text(R.id.V1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!home.findViewById(R.id.P0).isShown());
        assertEquals("请选择终点", text(R.id.N1));
        // simulated: the guide row of the route book walks the route point by point
        routeTo(87.5f, 15, "登机口A1");
        click(R.id.U0);
        RecyclerView book = home.findViewById(R.id.x0);
        book.getChildAt(book.getChildCount() - 1).performClick();
        assertEquals("即将开始模拟导航", text(R.id.q2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.findViewById(R.id.P0).isShown());
        ShadowToast.reset();
        for (int i = 0; i < 8 && !"导航结束".equals(toast()); i++) fix(0, 0);
        assertEquals("导航结束 即将到达终点", toast() + " " + text(R.id.V1));
    }
}
