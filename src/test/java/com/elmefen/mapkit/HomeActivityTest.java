/*
 * Runs the indoor map screen under Robolectric with location permission, Bluetooth, one Wi-Fi
 * access point and a local backend. It checks floor switching, POI panels, route planning, the
 * route book, live and simulated navigation, search round trips and the AR screens. Positions come
 * from the backend's location answer: fix sets that answer and advances the main looper a second
 * so LocationApp fetches it, while the counter listener collects every update in fixes. Screens
 * the map starts are not launched; answer and receiveResult hand back their results, and AR
 * screens are built by hand from the captured intent.
 */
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
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.frm.nmap.MapView;
import com.solrotro.core.RTMapView;
import com.solrotro.libnar.ArHomeActivity;
import com.solrotro.libnar.widget.CMView;
import com.solrotro.libnar.widget.RtmArItemView;
import com.solrotro.libnar.widget.RtmArLayout;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static final String BUILD = "860100010120100001";
    BackendServer server;
    ActivityController<HomeActivity> controller;
    HomeActivity home;
    MapView map;

    @Before
    public void setUp() {
        // Each test gets its own backend; put sets an answer for a path and requests reads back
        // what the screen sent there.
        server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        // location only: storage is never granted on Android 13+
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -50, 2412)));
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"1\"}}"); // no fix yet
        // The listener is registered before the screen is built, so no update from its first
        // location request is missed. fixes and counter are initialized with the object, before
        // setUp runs, even though they are declared further down.
        LocationApp.getInstance().registerLocationListener(counter);
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("buildingId", BUILD).putExtra("floor", "F4")).setup();
        home = controller.get();
        map = home.findViewById(R.id.C0);
        // Setup ends only once the map has loaded, the building name is shown and at least one
        // update has arrived, even though the backend still answers with error code 1.
        assertTrue(await(() -> map.isLoadOver() && "T1航站楼".equals(text(R.id.i2)) && !fixes.isEmpty()));
    }

    @After
    public void tearDown() {
        // LocationApp is one shared instance, so the listener must be removed, or it would keep
        // filling this test's list during later tests.
        controller.pause().stop().destroy();
        LocationApp.getInstance().unRegisterLocationListener(counter);
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    void click(int id) {
        home.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every location update in arrival order; fix and nextFix take its size first and then wait
     * for it to grow.
     */
    final List<RMLocation> fixes = new ArrayList<>();
    final RMLocationListener counter = fixes::add;

    /** The location server's next answer, as LocationApp fetches it on its next span (after the screen got it). */
    void fix(float x, float y) {
        // For example, fix(21, 16) sends x 21.0 and y 16.0. The wait accepts only a newer update
        // whose last coordinates equal exactly those floats.
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"0\"},\"floor\":\"F4\",\"x\":" + x + ",\"y\":" + y + "}");
        int n = fixes.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(() -> fixes.size() > n && fixes.get(fixes.size() - 1).getX() == x && fixes.get(fixes.size() - 1).getY() == y));
    }

    /** The next fix, whatever it is (a simulated run puts its own route points in). */
    void nextFix() {
        int n = fixes.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(() -> fixes.size() > n));
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void tap(float x, float y) {
        // Centering on the point first keeps it inside the view, so toScreenCoordinate gives a
        // spot that really lies on screen.
        map.moveToCenter(x, y);
        PointF p = map.toScreenCoordinate(x, y);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same spot 50 ms apart, both with down time t, form a tap rather than
        // a drag or a long press.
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
        // The summary l2 stays empty until the planned route comes back, so the wait comes before
        // the label check.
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
        // m2 confirms the wheel choice. The map reloads for the new floor, so the wait needs both
        // the loaded flag and F3.
        click(R.id.m2);
        assertTrue(await(() -> map.isLoadOver() && "F3".equals(map.getCurrentFloor())));
        assertEquals("F3", text(R.id.G1));
        assertTrue(!wheel.isShown());
        // Moving the center away to (0,0) makes the reset observable: afterwards the map point
        // (50,30) must lie within 2 pixels of the view's center.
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
        // The broadcast is found among the application's sent broadcasts by its action, and it
        // must carry the tapped POI under shop.
        Intent shop = shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents().stream()
                .filter(i -> "com.rtlbs.mapkit.MY_BROADCAST".equals(i.getAction())).findFirst().get();
        assertEquals("书店", ((POI) shop.getSerializableExtra("shop")).getName());
        click(R.id.t0);
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        // From the fix at (21,16) to the shop at (50,45), the route must come to 59 m and under
        // one minute.
        assertEquals("全程59米 步行约<1分钟", text(R.id.l2));
        RecyclerView book = home.findViewById(R.id.x0);
        // The route book stays hidden until U0 opens it, and it then holds five rows.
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
        // R1 starts live navigation, which shows the navigation panel P0 and a toast.
        assertTrue(home.findViewById(R.id.P0).isShown());
        assertEquals("开始导航", toast());
        // The expected times fit a pace of 75 m per minute: 97 / 75 ≈ 1.29 gives 1.3 min here,
        // 72.5 / 75 ≈ 0.97 gives 1.0 min after the next fix, and 52.5 m gives 42 s in the test
        // below.
        assertEquals("前往 F4 登机口A1 剩余97.0米 约1.3分钟", text(R.id.T1) + " " + text(R.id.U1));
        fix(30, 30);
        assertEquals("约1分钟后经过登机口A1 剩余72.5米 约1.0分钟", text(R.id.V1) + " " + text(R.id.U1));
        for (int i = 0; i < 6; i++) fix(60, 50); // off the route: planned again from there
        // After six off-route fixes, the new route must start at the last position. The navigation
        // endpoint must have been asked exactly twice: the first plan and one replan.
        assertTrue(await(() -> map.getRouterLayer().getNavigateRoutePoints().get(0).getX() == 60));
        assertEquals(2, server.requests("lbs_api/v1/navigation").size());
        // (87,17) lies close enough to the end at (87.5,15) to count as arrival.
        fix(87, 17);
        assertEquals("导航结束 即将到达终点", toast() + " " + text(R.id.V1));
        for (int i = 0; i < 3; i++) nextFix(); // the arrival shows for 3 s
        // Afterwards the panel is gone and the end label is back to its prompt, so a new route can
        // be set up.
        assertTrue(!home.findViewById(R.id.P0).isShown());
        assertEquals("请选择终点", text(R.id.N1));
        // simulated: the guide row of the route book walks the route point by point
        routeTo(87.5f, 15, "登机口A1");
        click(R.id.U0);
        RecyclerView book = home.findViewById(R.id.x0);
        // The last row of the route book is the guide row. Clicking it shows a notice in q2 and
        // starts the simulated run.
        book.getChildAt(book.getChildCount() - 1).performClick();
        assertEquals("即将开始模拟导航", text(R.id.q2));
        // Two seconds of looper time let the simulated run begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.findViewById(R.id.P0).isShown());
        // The arrival toast from the live run is cleared, so the loop below stops only on the
        // simulated arrival, within at most eight fixes.
        ShadowToast.reset();
        for (int i = 0; i < 8 && !"导航结束".equals(toast()); i++) nextFix();
        assertEquals("导航结束 即将到达终点", toast() + " " + text(R.id.V1));
    }

    @Test
    public void remainingDistanceDropsAsTheRouteIsWalked() {
        routeTo(87.5f, 15, "登机口A1");
        click(R.id.R1);
        fix(50, 30); // every segment holds the foot of the perpendicular: no vertex candidate
        assertEquals("剩余52.5米 约42秒", text(R.id.U1));
    }

    @Test
    public void routeBookOfARouteTurningAtAnUnnamedJunction() {
        // The position is on F4 while the end chosen through search lies on F3, so the route
        // changes floors.
        fix(21, 16);
        click(R.id.b2);
        answer(ASearchActivity.class, 101, new Intent().putExtra("endpoi", new POI(BUILD, "F3", 2001, "餐厅", 20, 45)));
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        click(R.id.U0);
        RecyclerView book = home.findViewById(R.id.x0);
        // Row 4 turns at a junction that has no POI name, so nothing follows the passing phrase.
        assertEquals("[F3] 15米后左转，经过", ((TextView) book.getChildAt(4).findViewById(R.id.X0)).getText().toString());
    }

    @Test
    public void permissionGateWaitsForLocationPermission() {
        Application app = ApplicationProvider.getApplicationContext();
        // Fine location is denied for the second screen built here, while the one from setUp keeps
        // running alongside it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> gated = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("buildingId", BUILD).putExtra("floor", "F3")).setup();
        fix(21, 16); // fixes keep coming while the dialog asks
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer the permission request by itself, so the grant is delivered
        // by calling the callback directly with result 0, PERMISSION_GRANTED.
        gated.get().onRequestPermissionsResult(999, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        MapView gatedMap = gated.get().findViewById(R.id.C0);
        TextView building = gated.get().findViewById(R.id.i2);
        assertTrue(await(() -> gatedMap.isLoadOver() && "T1航站楼".equals(building.getText().toString())));
        gated.pause().stop().destroy();
    }

    /** The screen this one started last, and what it returns. */
    void answer(Class<?> screen, int code, Intent result) {
        // Only the most recent start-for-result is taken. Its class must match before RESULT_OK
        // and the given intent are handed back through receiveResult.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchAndStartEndChoiceComeBackToTheMap() {
        click(R.id.k0); // swap with no start
        assertEquals("请选择起点", toast());
        click(R.id.b2);
        answer(ASearchActivity.class, 101, new Intent().putExtra("endpoi", new POI(BUILD, "F4", 1001, "星巴克", 20, 15)));
        assertEquals("星巴克", text(R.id.N1));
        // Tapping the start label opens the select screen. Answering with action show_map switches
        // to picking on the map, so the next tap at (50,45) becomes the start.
        click(R.id.O1);
        answer(SelectPoiActivity.class, 101, new Intent().putExtra("action", "show_map"));
        tap(50, 45);
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        assertEquals("书店 星巴克", text(R.id.O1) + " " + text(R.id.N1));
    }

    @Test
    public void searchedPoiWithoutCategoryAndShopButtonAfterAFailedFix() {
        click(R.id.b2); // a keyword result carries no category id
        answer(ASearchActivity.class, 101, new Intent().putExtra("poi", new POI(BUILD, "F4", 1001, "星巴克", 20, 15)));
        click(R.id.Y1); // its name only closes the panel
        fix(21, 16);
        // A successful fix shows the shop button a0.
        assertTrue(home.findViewById(R.id.a0).isShown());
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"1\"}}");
        // Failed lookups must hide it within three fixes, and the loop stops early once it is
        // hidden.
        for (int i = 0; i < 3 && home.findViewById(R.id.a0).isShown(); i++) nextFix();
        assertTrue(!home.findViewById(R.id.a0).isShown());
        fix(21, 16);
        assertTrue(home.findViewById(R.id.a0).isShown());
    }

    @Test
    public void nearbyShopsAndAmbassadors() {
        // The map's first child is the drawing engine. The wait lasts until two overlay labels
        // named aBitmap exist and both have their bitmaps loaded.
        RTMapView engine = (RTMapView) map.getChildAt(0);
        assertTrue(await(() -> engine.getOverlayLabels().stream().filter(l -> "aBitmap".equals(l.name) && l.bitmap != null).count() == 2));
        // The list request behind those labels must name the current floor, F4.
        assertTrue(server.requests("applet/wx/map/ambassador/list").get(0).bodyText().contains("floor=F4"));
        // The shop button stays hidden until the first successful fix.
        assertTrue(!home.findViewById(R.id.a0).isShown());
        fix(21, 16);
        click(R.id.a0);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        RecyclerView shops = ShadowDialog.getLatestDialog().findViewById(R.id.e1);
        shadowOf(Looper.getMainLooper()).idle();
        // Three shop rows are expected. Row 1 is the shop at (50,45), on the current floor and 35
        // m away.
        assertEquals(3, shops.getChildCount());
        View row = shops.getChildAt(1);
        assertEquals("书店 F4(当前楼层) 距离您35m", ((TextView) row.findViewById(R.id.g2)).getText() + " "
                + ((TextView) row.findViewById(R.id.f2)).getText() + " " + ((TextView) row.findViewById(R.id.e2)).getText());
        // Its Z button routes to that shop, which becomes the end.
        row.findViewById(R.id.Z).performClick();
        assertTrue(await(() -> text(R.id.l2).length() > 0));
        assertEquals("书店", text(R.id.N1));
    }

    /** The accelerometer and compass that the AR screen reads its heading from. */
    void addHeadingSensors() {
        SensorManager sensors = (SensorManager) home.getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** The device lying flat in the given magnetic field. */
    void lieFlat(float[] magnetic) {
        SensorManager sensors = (SensorManager) home.getSystemService(android.content.Context.SENSOR_SERVICE);
        for (Sensor sensor : sensors.getSensorList(Sensor.TYPE_ALL)) {
            // Every registered sensor gets a reading. The accelerometer reports gravity along z,
            // which describes a device lying flat, and every other sensor gets the magnetic
            // vector.
            float[] reading = sensor.getType() == Sensor.TYPE_ACCELEROMETER ? new float[]{0, 0, 9.8f} : magnetic;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(reading).build());
        }
        // 100 ms of looper time lets the work posted by the listeners run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The device lying flat, turned to a heading of 315° (north-west), or a little further by east. */
    void turn(float east) {
        lieFlat(new float[]{20, 20 + east, -40});
    }

    @Test
    public void arViewShowsPoisAroundAndReturnsItsRoute() {
        addHeadingSensors();
        fix(21, 16);
        click(R.id.U); // browse: what lies ahead
        Intent browse = shadowOf(home).getNextStartedActivity();
        assertEquals(3, browse.getIntExtra("festival", -1));
        // Robolectric does not launch the AR screen, so it is built from the captured intent and
        // set up here.
        ActivityController<ArHomeActivity> ar = Robolectric.buildActivity(ArHomeActivity.class, browse).setup();
        turn(0);
        fix(21, 16);
        RtmArLayout around = ar.get().findViewById(com.solrotro.libnar.R.id.ar_layout);
        assertEquals("星巴克", ((RtmArItemView) around.getChildAt(0)).getPoi().getName());
        ar.pause().stop().destroy();

        routeTo(50, 45, "书店");
        click(R.id.P1); // AR navigation to the end
        // AR navigation is started for a result, so its intent comes from the for-result list.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        ar = Robolectric.buildActivity(ArHomeActivity.class, started).setup();
        fix(21, 16);
        TextView tips = ar.get().findViewById(com.solrotro.libnar.R.id.ar_tips);
        // The AR tips must repeat the 59 m summary of the same route shown on the map.
        assertTrue(await(() -> tips.getText().toString().startsWith("全程59米")));
        fix(21, 20);
        turn(5);
        // The position moves to (21,20) and the magnetic reading is shifted by turn(5); the first
        // item laid out must then be the next station, 10 m away.
        View station = ((RtmArLayout) ar.get().findViewById(com.solrotro.libnar.R.id.ar_layout)).getChildAt(0); // the next station
        assertEquals("星巴克 10米", ((TextView) station.findViewById(com.solrotro.libnar.R.id.content)).getText() + " "
                + ((TextView) station.findViewById(com.solrotro.libnar.R.id.dis)).getText());
        // Going back finishes the AR screen with start and end in its result. Handing that result
        // to the map must plan again, which shows up as more navigation requests than before.
        ar.get().onBackPressed();
        Intent result = shadowOf(ar.get()).getResultIntent();
        ar.pause().stop().destroy();
        assertEquals("我的位置 书店", ((POI) result.getSerializableExtra("start")).getName() + " " + ((POI) result.getSerializableExtra("end")).getName());
        int plans = server.requests("lbs_api/v1/navigation").size();
        shadowOf(home).receiveResult(started, android.app.Activity.RESULT_OK, result);
        assertTrue(await(() -> server.requests("lbs_api/v1/navigation").size() > plans));
    }

    @Test
    public void arRouteIsPlacedWhenTheFirstHeadingIsNorth() {
        addHeadingSensors();
        fix(21, 16);
        routeTo(50, 45, "书店");
        click(R.id.P1);
        ActivityController<ArHomeActivity> ar = Robolectric.buildActivity(ArHomeActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup();
        fix(21, 16);
        TextView tips = ar.get().findViewById(com.solrotro.libnar.R.id.ar_tips);
        assertTrue(await(() -> tips.getText().toString().startsWith("全程")));
        lieFlat(new float[]{0, 20, -40}); // facing north: a heading of 0
        CMView route = ar.get().findViewById(com.solrotro.libnar.R.id.ar_route);
        // With the first heading at 0, the route must still project the end point (50,45) to a
        // finite y rather than NaN or infinity.
        assertTrue(Float.isFinite(route.fromLocation(50, 45).getY()));
        ar.pause().stop().destroy();
    }
}
