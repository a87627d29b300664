/*
 * Exercises MapView end to end against the shared test backend. The tests cover map download and
 * local reload, name lookup and tap selection, searches, detail requests, route planning and
 * drawing, real and simulated navigation, the compass click, replanning after deviation, markers
 * and geofence regions. setUp lays the view out at 1000 by 600 and records every load callback in
 * loadEvents. load() waits on those events and then clears them, so each step sees only its own.
 * Network answers are asynchronous, so the tests poll with await. Route results come back through
 * plan's callback and are checked through the drawn overlay lines.
 */
package com.jalbemex.frm.nmap;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.elmefen.Backend;
import com.jalbemex.common.model.BuildingInfo;
import com.jalbemex.common.model.Fence;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.common.utils.RMFileUtil;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.model.RMPOIDetail;
import com.jalbemex.frm.nmap.entry.Marker;
import com.jalbemex.frm.nmap.entry.Region;
import com.jalbemex.frm.nmap.entry.RouteNode;
import com.jalbemex.frm.nmap.ifs.OnGuidePathPlanCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapLoadCallBack;
import com.jalbemex.frm.nmap.ifs.OnNavigateChangeCallBack;
import com.jalbemex.frm.nmap.ifs.OnRegionHandledCallBack;
import com.jalbemex.frm.nmap.view.CompassView2;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;
import com.jalbemex.net.RMPoiDetailUtil;
import com.solrotro.core.define.RTMapPolyLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
    /**
     * The building id for every map, location and route request in these tests.
     */
    static final String BUILD = "860100010120100001";
    BackendServer server;
    MapView mapView;
    final List<String> loadEvents = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        XunluMap.getInstance().init(app);
        mapView = new MapView(app);
        // A real measured and laid-out size gives coordinate conversion and touch hit-testing
        // actual dimensions.
        mapView.measure(1000, 600);
        mapView.layout(0, 0, 1000, 600);
        mapView.setOnMapLoadCallBack(new OnMapLoadCallBack() {
            public void onMapLoadBegin() {
                loadEvents.add("begin");
            }

            public void onMapLoadError(String error) {
                loadEvents.add("error " + error);
            }

            public void onMapLoaded(float progress) {
                loadEvents.add("loaded " + (int) progress);
            }

            public void onMapLoadOver() {
                // Reads the current floor when loading ends, so the event text names the floor
                // that actually became current.
                loadEvents.add("over " + mapView.getCurrentFloor());
            }
        });
    }

    /**
     * Waits for the requested floor's over event, then clears the list so earlier loads cannot
     * satisfy later assertions. If the load errors, await returns false and the assertion fails.
     */
    void load(String floor) {
        mapView.loadMap(BUILD, floor);
        assertTrue(await(() -> loadEvents.contains("over " + floor)));
        loadEvents.clear();
    }

    /**
     * Builds a fix on BUILD at the given floor and map coordinates, to feed MapView directly
     * without running LocationApp.
     */
    static RMLocation fix(String floor, float x, float y) {
        RMLocation l = new RMLocation();
        l.setBuildID(BUILD);
        l.setFloor(floor);
        l.setX(x);
        l.setY(y);
        return l;
    }

    @Test
    public void loadsDownloadedFloorThenLocalFileAndSwitchesFloors() {
        mapView.loadMap(BUILD, "F4");
        assertTrue(await(() -> loadEvents.contains("over F4")));
        // A first load reports one loaded event at 100, between begin and over.
        assertEquals("[begin, loaded 100, over F4]", loadEvents.toString());
        // The download is stored in the map data directory as buildId_floor; this is the file the
        // later reload reads.
        assertTrue(new File(RMFileUtil.getMapDataDir() + BUILD + "_F4").isFile());
        assertEquals("星巴克", mapView.findPoisByName("星巴克", true).get(0).getName());
        load("F3");
        assertEquals(1, mapView.findPoisByName("餐厅", true).size());
        // Loading F3 replaces the searchable POIs, so an F4 name no longer matches.
        assertTrue(mapView.findPoisByName("星巴克", true).isEmpty());
        // back on F4 without updating: the downloaded file is loaded, nothing is requested
        mapView.setUpdateMap(false);
        load("F4");
        assertEquals(1, server.requests("lbs_api/v1/map/download/" + BUILD + "/F4").size());
        assertEquals("F4", mapView.getCurrentFloor());
    }

    @Test
    public void failedDownloadReachesTheLoadCallback() {
        mapView.loadMap(BUILD, "F9");
        // The F9 download fails, and the error reaches onMapLoadError rather than over.
        assertTrue(await(() -> loadEvents.stream().anyMatch(e -> e.startsWith("error"))));
        // isLoadOver stays false after a failed load.
        assertFalse(mapView.isLoadOver());
    }

    @Test
    public void tapPicksThePoi() {
        load("F4");
        List<String> picked = new ArrayList<>();
        mapView.setOnPoiSelectedCallBack((poi, location) -> picked.add(poi == null ? null : poi.getName()));
        // The 星巴克 POI lies at map (20,15), as the category answer below also records; converting
        // to screen pixels puts the tap on it.
        android.graphics.PointF p = mapView.toScreenCoordinate(20, 15);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        assertTrue(await(() -> !picked.isEmpty()));
        assertEquals("[星巴克]", picked.toString());
    }

    @Test
    public void keywordAndCategorySearch() throws Exception {
        load("F4");
        // Replaces the backend's category answer with one known entry so each field of the result
        // can be checked.
        server.put("lbs_api/v1/poi/search_cate", "{\"retCode\":\"0\",\"message\":\"ok\",\"data\":{\"dateList\":[{\"buildId\":\""
                + BUILD + "\",\"floor\":\"F4\",\"poiNo\":\"1001\",\"poiName\":\"星巴克\",\"id\":\"100101\",\"x\":\"20\",\"y\":\"15\"}]}}");
        AtomicReference<List<POIExt>> byKeyword = new AtomicReference<>();
        AtomicReference<List<POI>> byCategory = new AtomicReference<>();
        // The overloads choose the search: a keyword string sends a keyword search, and an array
        // of class ids sends a category search.
        mapView.getPOIsFromThisBuilding("F4", "书", 1, 10, byKeyword::set);
        mapView.getPOIsFromThisBuilding("F4", new String[]{"100101"}, 1, 10, byCategory::set);
        assertTrue(await(() -> byKeyword.get() != null && byCategory.get() != null));
        assertEquals(5, byKeyword.get().size());
        assertEquals("星巴克", byCategory.get().get(0).getName());
        assertEquals("100101", byCategory.get().get(0).getCategroyId());
        // The bodies are form-encoded, so the non-ASCII keyword is decoded before matching; the
        // numeric class id is matched as sent.
        assertTrue(URLDecoder.decode(server.requests("map/h5poi/searchkeys").get(0).bodyText(), "UTF-8").contains("keywords=书"));
        assertTrue(server.requests("lbs_api/v1/poi/search_cate").get(0).bodyText().contains("classid=100101"));
    }

    @Test
    public void poiAndBuildingDetail() {
        load("F4");
        AtomicReference<BuildingInfo> building = new AtomicReference<>();
        AtomicReference<RMPOIDetail> detail = new AtomicReference<>();
        mapView.getBuildingInfo(building::set);
        RMPoiDetailUtil.requestPoiDetail(BUILD, "F4", "1003", detail::set);
        assertTrue(await(() -> building.get() != null && detail.get() != null));
        assertEquals("T1航站楼", building.get().getBuildName());
        assertEquals("到达层", building.get().getFloorlist().get(0).getDescription());
        assertEquals("登机口A1", detail.get().getPoi().getName());
        // A delta of 0 requires the exact x from the detail answer.
        assertEquals(87.5f, detail.get().getPoi().getX(), 0);
    }

    /** Plans from one POI to another; the route's distance in metres and its route book's actions. */
    List<Integer> plan(String from, POI to, float[] distance) {
        List<Integer> actions = new ArrayList<>();
        RouteLayer route = mapView.getRouterLayer();
        route.setOnGuidePathPlanCallBack(new OnGuidePathPlanCallBack() {
            public void onGuidePathPlanBegin() {
            }

            public void onGuidePathPlanSuccess(float d, List<NavigatePoint> points, List<RouteNode> nodes, boolean replan) {
                distance[0] = d;
                // Keeps each route node's action in order, so a route's steps can be compared as
                // one list.
                for (RouteNode n : nodes) actions.add(n.getAction());
            }

            public void onGuidePathPlanError(String error) {
            }

            public void onGuidePathReplan() {
            }
        });
        // Reset to -1 so await can tell when the success callback has written a real distance. The
        // error callback leaves it at -1, so a failed plan makes await give up.
        distance[0] = -1;
        // The start is the first match for the name on the loaded floor.
        route.planGuide(mapView.findPoisByName(from, true).get(0), to, true);
        assertTrue(await(() -> distance[0] >= 0));
        return actions;
    }

    /**
     * Writes each overlay polyline as its points with coordinates cast to int, so the drawn route
     * compares as text. For example, the gate's x of 87.5 shows as 87.
     */
    List<String> drawnLines() {
        return mapView.mapView.getOverlayLines().stream().map(l -> {
            StringBuilder s = new StringBuilder();
            for (com.solrotro.core.define.RTMapPointF p : l.points) s.append("(").append((int) p.x).append(",").append((int) p.y).append(")");
            return s.toString();
        }).collect(Collectors.toList());
    }

    @Test
    public void plansARouteBetweenTwoPois() {
        load("F4");
        float[] distance = new float[1];
        List<Integer> actions = plan("星巴克", mapView.findPoisByName("登机口A1", true).get(0), distance);
        assertEquals(98, distance[0], 0);
        assertEquals("[3, 3, 8]", actions.toString());
        assertEquals("[(20,15)(20,30)(50,30)(87,30)(87,15)]", drawnLines().toString());
    }

    @Test
    public void routeAcrossTwoFloorsIsDrawnPerFloor() {
        load("F4");
        float[] distance = new float[1];
        // The F3 destination is built directly because findPoisByName only sees the loaded floor's
        // POIs.
        List<Integer> actions = plan("星巴克", new POI(BUILD, "F3", 2001, "餐厅", 20, 45), distance);
        assertEquals(120, distance[0], 0);
        assertEquals("[3, 3, 5, 2, 3, 8]", actions.toString());
        // While F4 is loaded, only the F4 part is drawn, ending at (50,15) where the route changes
        // floor. Loading F3 draws the rest from that same point.
        assertEquals("[(20,15)(20,30)(50,30)(50,15)]", drawnLines().toString());
        load("F3");
        assertEquals("[(50,15)(50,30)(20,30)(20,45)]", drawnLines().toString());
    }

    @Test
    public void navigatesWithLocationFixesAndSimulated() {
        load("F4");
        POI gate = mapView.findPoisByName("登机口A1", true).get(0);
        plan("星巴克", gate, new float[1]);
        RouteLayer route = mapView.getRouterLayer();
        List<String> events = new ArrayList<>();
        route.setOnNavigateChangeCallBack(new OnNavigateChangeCallBack() {
            public void onNavigationBegin() {
            }

            public void onNavigationStarted(float distance, List<NavigatePoint> points, boolean is3DModel) {
                events.add("started " + (int) distance);
            }

            public void onPathReplaned(float distance, List<NavigatePoint> points) {
            }

            public void onRouteBookChanged(List<RouteNode> nodes, RouteNode node) {
            }

            public void onNavigationCanceled() {
            }

            public void onNavigationFinished() {
                events.add("finished");
            }

            public void onNavigationFailed(String reason) {
                events.add("failed " + reason);
            }

            public void onArrived() {
                events.add("arrived");
            }

            public void onMyLocationObliqued() {
            }
        });
        // real fixes: LocationApp on a Wi-Fi reading, the location server answering near the start, then the end
        ShadowWifiManager wifi = org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) mapView.getContext().getSystemService("wifi"));
        wifi.setScanResults(java.util.Collections.singletonList(org.robolectric.shadows.ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -50, 2412)));
        // The location answer is swapped between the two fixes: first a point beside the start,
        // then one near the gate at x 87.
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"0\"},\"floor\":\"F4\",\"x\":21,\"y\":16}");
        RMLocationListener listener = mapView::setMyCurrentLocation;
        LocationApp locationApp = LocationApp.getInstance();
        locationApp.init(mapView.getContext());
        locationApp.setBuildId(BUILD);
        locationApp.registerLocationListener(listener);
        locationApp.start();
        // Waits until a real fix has reached the map, so navigation starts from a known position.
        assertTrue(await(() -> mapView.getCurrentLocation() != null));
        route.changeToNavigation();
        server.put("lbs_api/v1/location", "{\"result\":{\"error_code\":\"0\"},\"floor\":\"F4\",\"x\":87,\"y\":17}");
        // Advancing the looper lets LocationApp's next scheduled request run and pick up the
        // second answer.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(() -> events.contains("finished")));
        // LocationApp is a singleton; removing the listener keeps it from feeding this map during
        // the simulated run.
        locationApp.unRegisterLocationListener(listener);
        assertEquals("[started 98, arrived, finished]", events.toString());
        // simulated run: the route's own points are the fixes
        events.clear();
        plan("星巴克", gate, new float[1]);
        route.setSimulationNavigation(true);
        route.changeToNavigation();
        // Iterates over a copy, so changes the route makes to its point list while fixes are fed
        // cannot disturb the loop.
        for (NavigatePoint p : new ArrayList<>(route.getNavigatePoints())) {
            mapView.setMyCurrentLocation(fix(p.getFloor(), p.getX(), p.getY()));
        }
        assertEquals("[started 98, arrived, finished]", events.toString());
        // Finishing also clears the navigating state.
        assertFalse(route.isNavigating());
    }

    @Test
    public void routeAnsweredAfterCancelStartsNoNavigation() {
        load("F4");
        RouteLayer route = mapView.getRouterLayer();
        mapView.setMyCurrentLocation(fix("F4", 21, 16));
        route.planNavigation(mapView.findPoisByName("登机口A1", true).get(0));
        route.cancelNavigation(); // before the route's answer
        // requesting turns false once the late route answer has been handled.
        assertTrue(await(() -> !route.requesting));
        // After the cancelled request the location mode is 2 and nothing is drawn, so the late
        // answer started nothing.
        assertEquals(2, mapView.getLocationMode());
        assertTrue(drawnLines().isEmpty());
    }

    @Test
    public void followModeIsNotSentAsTheTrafficOption() throws Exception {
        load("F4");
        mapView.setMyCurrentLocation(fix("F4", 21, 16));
        // The extra true argument turns on follow mode; the request body must still say
        // traffic=false.
        mapView.getRouterLayer().planNavigation(mapView.findPoisByName("登机口A1", true).get(0), true);
        assertTrue(await(() -> !server.requests("lbs_api/v1/navigation").isEmpty()));
        assertTrue(URLDecoder.decode(server.requests("lbs_api/v1/navigation").get(0).bodyText(), "UTF-8").contains("traffic=false"));
    }

    @Test
    public void theCompassClicksOnATapButNotWhenTheMapIsDraggedFromIt() {
        List<String> clicks = new ArrayList<>();
        // Finds the compass among the map's child views to hook its click listener.
        for (int i = 0; i < mapView.getChildCount(); i++) {
            if (mapView.getChildAt(i) instanceof CompassView2) ((CompassView2) mapView.getChildAt(i)).setOnCompassClickListener(() -> clicks.add("click"));
        }
        // Attaching the view to an activity's window lets it draw and receive touches like a shown
        // view.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(mapView);
        mapView.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888))); // places the icon at the top left
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // A 280 px move from the icon turns the gesture into a drag, so the up must not click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 300, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 300, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(clicks.isEmpty());
        // The second gesture is down and up on the icon with no move in between. Idling the looper
        // runs pending touch callbacks, which should give exactly one click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 20, 20, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 20, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[click]", clicks.toString());
    }

    @Test
    public void offTheGuideRouteReplansOnceNotOnEveryFix() throws Exception {
        load("F4");
        mapView.getRouterLayer().setReplanWhenDeviated(true);
        plan("星巴克", mapView.findPoisByName("登机口A1", true).get(0), new float[1]);
        // walking 20 m beside the route: the 6th fix off it (the 7th, as the first moves nothing) replans
        for (int i = 0; i < 12; i++) mapView.setMyCurrentLocation(fix("F4", 60 + i % 2, 50));
        // The first plan plus one replan makes two navigation requests.
        assertTrue(await(() -> server.requests("lbs_api/v1/navigation").size() >= 2));
        // The pause gives any further replans time to reach the backend, so a count of exactly 2
        // shows the later fixes did not each replan.
        Thread.sleep(300);
        assertEquals(2, server.requests("lbs_api/v1/navigation").size());
    }

    @Test
    public void markersAndGeofenceRegions() {
        load("F4");
        // One marker adds one overlay label.
        new MarkerLayer(mapView).addMarker(new Marker(mapView.findPoisByName("星巴克", true).get(0), null));
        assertEquals(1, mapView.mapView.getOverlayLabels().size());
        // Labels belong to the marker's floor: loading F3 removes the label, and reloading F4
        // brings it back.
        load("F3");
        assertEquals(0, mapView.mapView.getOverlayLabels().size());
        load("F4");
        assertEquals(1, mapView.mapView.getOverlayLabels().size());

        AtomicReference<List<Fence>> fences = new AtomicReference<>();
        mapView.getGeoFencesInfo(fences::set);
        assertTrue(await(() -> fences.get() != null));
        // Each fence from the backend is wrapped as a Region; one enclosure is drawn on the loaded
        // floor.
        List<Region> regions = fences.get().stream().map(Region::new).collect(Collectors.toList());
        mapView.getRegionLayer().addRegions(regions);
        assertEquals(1, mapView.mapView.getOverlayEnclosures().size());
        List<String> events = new ArrayList<>();
        mapView.getRegionLayer().setOnRegionHandledCallBack(new OnRegionHandledCallBack() {
            public void onEnterRegion(Fence fence) {
                events.add("enter " + fence.getTitle());
            }

            public void onExitRegion() {
                events.add("exit");
            }
        });
        // A fix at the gate enters its fence and reports the fence title. A fix far from it exits,
        // and exit carries no fence.
        mapView.setMyCurrentLocation(fix("F4", 87.5f, 20));
        mapView.setMyCurrentLocation(fix("F4", 20, 20));
        assertEquals("[enter 登机口A1, exit]", events.toString());
    }
}
