/*
 * Shows an AR view of the POIs around the user, together with a compass, a floor map and a route
 * drawn in perspective. Location fixes arrive through onReceiveLocation and set myLocation and
 * start. They also reload the map when the floor changes and refresh the nearby POIs. Sensor
 * events turn the accelerometer and magnetometer readings into a heading and a pitch, which go to
 * the AR layer, the route view and the compass. Tapping a POI's action calls planTo. The route
 * callbacks show the distance and draw the points, and they toggle navigating, which stops POI
 * refreshes and the sensor's compass turns. Sensors are registered between onResume and onPause,
 * and location between onStart and onStop.
 */
package com.solrotro.libnar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.frm.nmap.MapView;
import com.jalbemex.frm.nmap.RouteLayer;
import com.jalbemex.frm.nmap.entry.RouteNode;
import com.jalbemex.frm.nmap.ifs.OnGuidePathPlanCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapLoadCallBack;
import com.jalbemex.frm.nmap.ifs.OnNavigateChangeCallBack;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;
import com.solrotro.libnar.entity.TourPOI;
import com.solrotro.libnar.widget.CMView;
import com.solrotro.libnar.widget.RtmActionView;
import com.solrotro.libnar.widget.RtmArLayout;
import com.solrotro.libnar.widget.RtmHTouchBar;
import com.solrotro.libnar.widget.RtmRotateView;

import java.util.ArrayList;
import java.util.List;

/**
 * AR 实景: the back camera's picture with the POIs around the user laid over it where they lie (RtmArLayout,
 * the tour's POIs marked as recommended), a compass needle, a small map of the floor under the view-field
 * cover, and a range bar for how far to look. Tapping a POI opens its action: "to there" plans the route from
 * the user's position, draws it in perspective (CMView) and guides station by station to the arrival. Fixes
 * come from LocationApp, the heading from the accelerometer and the magnetometer.
 * Extras: buildId, floor, and optionally tourPois, festival, end (a route to it is planned at the first
 * fix). It closes with RESULT_OK and buildId, floor, start (the user's position) and end.
 */
public class ArHomeActivity extends AppCompatActivity implements RMLocationListener, SensorEventListener {
    /**
     * The id given to the "to there" action view. The click callback plans a route only for this
     * id.
     */
    static final String ACTION_END = "end";

    private MapView mapView;
    private RtmArLayout arLayout;
    private CMView routeView;
    private RtmRotateView compass;
    private TextView tipsText;
    private SensorManager sensorManager;
    /**
     * The last three values from each sensor. A heading is computed only after both flags in
     * hasGravity and hasGeomagnetic are set.
     */
    private final float[] gravity = new float[3], geomagnetic = new float[3];
    /**
     * navigating is true from onNavigationStarted to onNavigationFinished. While it is true,
     * showAroundPois does nothing and the compass is not turned by the sensor heading.
     */
    private boolean hasGravity, hasGeomagnetic, navigating;
    /**
     * The search radius for nearby POIs. It starts at 30 and is replaced by the range bar's
     * progress.
     */
    private int range = 30;

    private String buildId, floor;
    /**
     * start is rebuilt from each accepted fix. end comes from the "end" extra or from the last
     * tapped POI.
     */
    private POI start, end;
    /**
     * Stays null until the first accepted fix. onReceiveLocation uses that to detect the first
     * fix.
     */
    private RMLocation myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ar_home);
        buildId = getIntent().getStringExtra("buildId");
        floor = getIntent().getStringExtra("floor");
        end = (POI) getIntent().getSerializableExtra("end");
        List<TourPOI> tourPois = getIntent().getParcelableArrayListExtra("tourPois");

        mapView = findViewById(R.id.ar_map);
        arLayout = findViewById(R.id.ar_layout);
        routeView = findViewById(R.id.ar_route);
        compass = findViewById(R.id.ar_compass);
        tipsText = findViewById(R.id.ar_tips);
        findViewById(R.id.ar_back).setOnClickListener(v -> finishWithResult());

        // The tour POIs are copied into a POI list, and an empty list is used when the extra is
        // absent.
        arLayout.setRecmdPois(tourPois != null ? new ArrayList<POI>(tourPois) : new ArrayList<POI>());
        RtmActionView toThere = new RtmActionView(this, ACTION_END);
        toThere.setImageResource(R.drawable.rtm_ar_ic_rb_endpoint);
        arLayout.addActionView(toThere);
        arLayout.setOnActionClickCallBack((poi, id) -> {
            if (ACTION_END.equals(id)) planTo(poi);
        });
        // While navigating, this callback is the only one that sets the compass direction, because
        // onSensorChanged stops doing so.
        arLayout.setOnTermAngleChangedCallBack(angle -> compass.updateDirection(angle));
        ((RtmHTouchBar) findViewById(R.id.ar_range)).setOnPorgessChangedListener(progress -> {
            // The same progress value sets the AR radius and the search radius, so the shown POIs
            // are fetched again at once.
            range = progress;
            arLayout.setEndRadius(progress);
            showAroundPois();
        });

        // XunluMap is set up before the map is loaded and before location starts in onStart.
        XunluMap.getInstance().init(this);
        routeView.setMapView(mapView);
        mapView.setOnMapLoadCallBack(new OnMapLoadCallBack() {
            public void onMapLoadBegin() {
            }

            public void onMapLoadError(String error) {
                tipsText.setText(R.string.z);
            }

            public void onMapLoaded(float progress) {
            }

            // showAroundPois needs the map loaded, so this call fills the view when a fix arrived
            // before loading ended.
            public void onMapLoadOver() {
                showAroundPois();
            }
        });
        RouteLayer route = mapView.getRouterLayer();
        route.setOnGuidePathPlanCallBack(new OnGuidePathPlanCallBack() {
            public void onGuidePathPlanBegin() {
                tipsText.setText(R.string.S);
            }

            public void onGuidePathPlanSuccess(float distance, List<NavigatePoint> points, List<RouteNode> nodes, boolean replan) {
                // The time is the distance divided by 1.2 per second, in minutes. For example, 360
                // gives 360 / 1.2 = 300, and 300 / 60 = 5, so "5" is shown next to 360.
                tipsText.setText(getString(R.string.m0, Math.round(distance), String.valueOf(Math.round(distance / 1.2f / 60))));
                routeView.setPoints(points);
                // Only a first plan switches to navigation, and a replan only redraws the points.
                if (!replan) route.changeToNavigation();
            }

            public void onGuidePathPlanError(String error) {
                tipsText.setText(R.string.R);
            }

            public void onGuidePathReplan() {
                tipsText.setText(R.string.Q);
            }
        });
        route.setOnNavigateChangeCallBack(new OnNavigateChangeCallBack() {
            public void onNavigationBegin() {
            }

            public void onNavigationStarted(float distance, List<NavigatePoint> points, boolean is3DModel) {
                navigating = true;
                // The AR layer enters navigation mode, and the nearby-POI refresh pauses until
                // onNavigationFinished.
                arLayout.enterNavi();
            }

            public void onPathReplaned(float distance, List<NavigatePoint> points) {
                routeView.setPoints(points);
            }

            public void onRouteBookChanged(List<RouteNode> nodes, RouteNode node) {
                // The current route node goes to the AR layer for guidance.
                arLayout.setRouteNode(node);
            }

            public void onNavigationCanceled() {
            }

            public void onNavigationFinished() {
                navigating = false;
            }

            public void onNavigationFailed(String reason) {
                tipsText.setText(R.string.H);
            }

            public void onArrived() {
                tipsText.setText(R.string.J);
            }

            public void onMyLocationObliqued() {
            }
        });
        // The floor from the extras is loaded first. onReceiveLocation reloads the map if the user
        // turns out to be on another floor.
        mapView.loadMap(buildId, floor);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera permission is requested only when it is not yet granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
        }
    }

    /** Plans from the user's position to the POI; the route shows once it is planned. */
    private void planTo(POI poi) {
        // end is stored before the start check, so a tap made before the first fix is planned when
        // that fix arrives.
        end = poi;
        if (start == null) {
            tipsText.setText(R.string.K);
            return;
        }
        // A running navigation is stopped and the AR layer leaves navigation mode before the new
        // plan begins, so the new route's callbacks start from a clean state.
        if (navigating) mapView.getRouterLayer().stopNavigation();
        arLayout.exitNavi();
        mapView.getRouterLayer().planGuide(start, end, true);
    }

    private void showAroundPois() {
        // POIs are shown only after a fix and a fully loaded map, and never during navigation.
        if (myLocation == null || !mapView.isLoadOver() || navigating) return;
        arLayout.setAroundPois(mapView.findAroundPOI(range, new Location(myLocation.getX(), myLocation.getY())));
    }

    @Override
    public void onReceiveLocation(RMLocation location) {
        // Fixes with an error, fixes from another building, and all fixes when no buildId was
        // given are ignored.
        if (location.getError() != 0 || buildId == null || !buildId.equals(location.getBuildID())) return;
        // This is computed before myLocation is overwritten, so it is true for exactly one
        // accepted fix.
        boolean first = myLocation == null;
        myLocation = location;
        // The user's position becomes the start POI, with POI number 0 on the fix's floor.
        start = new POI(buildId, location.getFloor(), 0, getString(R.string.D), location.getX(), location.getY());
        // A fix on another floor makes that floor the current one and reloads the map.
        if (!location.getFloor().equals(floor)) {
            floor = location.getFloor();
            mapView.loadMap(buildId, floor);
        }
        mapView.setMyCurrentLocation(location);
        arLayout.updateLocation(location);
        routeView.setCenter(new Location(location.getX(), location.getY()));
        // The route to the POI passed as the "end" extra, or to a POI tapped earlier, is planned
        // once at the first fix.
        if (first && end != null) planTo(end);
        showAroundPois();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the accelerometer and the magnetometer are registered, so every other event here
        // comes from the magnetometer.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9], orientation = new float[3];
        // Nothing is updated until both sensors have reported, or when getRotationMatrix cannot
        // compute a matrix.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth is converted to degrees and shifted into 0 to 360. For example, -90 gives
        // (-90 + 360) % 360 = 270.
        float heading = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // The pitch sign is flipped, so an orientation pitch of -30 degrees gives 30.
        float pitch = (float) -Math.toDegrees(orientation[1]);
        arLayout.setMapAngle(mapView.getMapAngle());
        arLayout.updateSeneorDegree(heading);
        routeView.updateAngle(heading);
        routeView.setPitch(pitch);
        // The compass turns by the negative heading, so a heading of 90 sets -90.
        if (!navigating) compass.updateDirection(-heading);
        compass.updatePitch(pitch);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocationApp locationApp = LocationApp.getInstance();
        // Location is set up and started with this building on each onStart, and onStop only
        // unregisters this listener.
        locationApp.init(this);
        locationApp.setBuildId(buildId);
        locationApp.registerLocationListener(this);
        locationApp.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors feed the same listener at game rate, and onPause removes both with one
        // call.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationApp.getInstance().unRegisterLocationListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult, so the caller still gets RESULT_OK with the
        // building, floor and any route ends.
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("buildId", buildId);
        data.putExtra("floor", floor);
        // start and end are added only once they are known, so a caller may receive neither of
        // them.
        if (start != null) data.putExtra("start", start);
        if (end != null) data.putExtra("end", end);
        setResult(RESULT_OK, data);
        finish();
    }
}
