/*
 * Hosts an indoor map screen that loads a building floor, shows the user's indoor position, lets
 * the user pick start and end POIs, and plans, previews and follows a walking route. The map,
 * route and location callbacks registered in initMap drive most of the UI. Picked endpoints are
 * funneled through message 201 on MapMessageHandler, which redraws both markers and, once both
 * ends exist, calls navigateToStartPoi. A floor change is started by reloadMap and finishes in
 * onMapLoadOver, which resumes pending work such as a route plan or POI lookups. Click handlers,
 * activity results, location fixes and network callbacks all read and write the same fields
 * (buildId, floor, startPoi, endPoi, myLocation, simulating, startLocked), and init must run
 * before any of these paths work.
 */
package com.elmefen.mapkit;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poilist.RouteAdapter;
import app.poilist.ShopListAdapter;
import api.AmbassadorCallback;
import api.AmbassadorResponse;
import api.BusinessClassApi;
import api.ShopListCallback;
import api.ShopListResponse;
import api.TourCallback;
import api.TourResponse;
import callback.FloorClickListener;
import callback.FloorSelectCallback;
import app.entry.AppConstants;
import app.util.Logger;
import overlay.PathLayer;
import util.SpUtils;
import util.ToastUtils2;
import util.WalkTimeUtils;
import app.listener.BottomDialog;
import app.listener.FloorPickerFragment;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.BaseActivity;
import com.elmefen.R;
import com.elmefen.mapkit.model.BaseRouteNode;
import com.elmefen.mapkit.model.DiyRouteGuide;
import com.elmefen.mapkit.model.DiyRouteNode;
import com.elmefen.mapkit.model.IncompletePoi;
import com.elmefen.mapkit.model.PoiArray;
import com.elmefen.mapkit.view.CompassView;
import com.elmefen.mapkit.view.MyScrollerView;
import com.elmefen.mapkit.view.UISimpleDrawer;
import com.jalbemex.common.model.BuildingInfo;
import com.jalbemex.common.model.Floor;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.model.RMBuildDetail;
import com.jalbemex.core.model.RMPOIDetail;
import com.jalbemex.core.utils.BitmapUtils;
import com.jalbemex.core.utils.Handlerlist;
import com.jalbemex.core.utils.RMathUtils;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.frm.nmap.MapView;
import com.jalbemex.frm.nmap.MarkerLayer;
import com.jalbemex.frm.nmap.RouteLayer;
import com.jalbemex.frm.nmap.entry.Marker;
import com.jalbemex.frm.nmap.entry.RouteNode;
import com.jalbemex.frm.nmap.ifs.OnGuidePathPlanCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapLoadCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapModeChangedCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapStatusChangedCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapTouchCallBack;
import com.jalbemex.frm.nmap.ifs.OnNavigateChangeCallBack;
import com.jalbemex.frm.nmap.ifs.OnPoiSelectedCallBack;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;
import com.jalbemex.net.RMBuildDetailUtil;
import com.jalbemex.net.RMPoiDetailUtil;
import com.solrotro.libnar.ArHomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own location listener for LocationApp and as the click listener for nearly every
 * control, dispatching clicks by view id in onClick.
 */
public class HomeActivity extends BaseActivity implements RMLocationListener, View.OnClickListener {

    /**
     * Starts as the launch time in milliseconds, as text; init replaces it with the value from
     * Utils.getMac. Being static, the one value is shared by every instance of this activity.
     */
    private static String mac = "" + System.currentTimeMillis();

    // UI
    private TextView poiNameText, floorText, arNavButton, startNavButton, buildingNameText, startText, endText, cancelButton, tipText, searchButton, routeDistanceText;
    private ImageView backButton, floorButton, arButton, helpButton, locateButton, swapButton, directionIcon, shopButton;
    /**
     * Loaded from assets by loadMapIcons. The start and end icons depend on the region code, and
     * the others are the same for all regions.
     */
    private Bitmap myLocationIcon, poiNormalIcon, poiPressedIcon, endMarkerIcon, startMarkerIcon, ambassadorIcon;
    private CompassView compassView;
    private MapView mapView;
    private TextView overviewButton, followButton, destinationText, directionText, remainText;
    private ImageView exitNavButton;
    private LinearLayout setStartLayout, setEndLayout, poiPanel, routeActionLayout;
    private RelativeLayout navigationLayout, overlayLayout, tipLayout, routeSummaryLayout;
    private RecyclerView routeRecyclerView;
    private UISimpleDrawer drawer;
    private MyScrollerView poiScroller;
    private TextView routeInfoText;


    /**
     * Created in initBottomWheel and kept attached but hidden. The floor button shows it, and a
     * selection or a cancel hides it again.
     */
    private FloorPickerFragment floorPicker;

    // 导航线路
    private View bottomPanel;
    /**
     * Lists the planned route as a start node, one node per route step and a final guide entry.
     * Tapping the guide entry starts simulated navigation.
     */
    private RouteAdapter routeAdapter;

    // map
    private POI myLocationPoi, selectedPoi, startPoi, endPoi;
    /**
     * Building and floor the map should show. Many paths set them and then call reloadMap, and
     * onMapLoadOver writes back what the map actually loaded.
     */
    private String buildId = "", floor = "";
    /**
     * Kept so that the previous marker can be removed before a new one is added, leaving at most
     * one start and one end marker on routeMarkerLayer.
     */
    private Marker startMarker, endMarker;
    /**
     * Separate layers let search results, ambassadors and route endpoints be cleared independently
     * of each other.
     */
    private MarkerLayer searchMarkerLayer, ambassadorLayer, routeMarkerLayer;
    private RouteLayer routeLayer;
    private PathLayer pathLayer;
    /**
     * Last accepted indoor fix. It is null until the first good fix, after a failed fix, for a fix
     * in another building and when simulation ends, and several actions refuse to run while it is
     * null.
     */
    private RMLocation myLocation;

    /**
     * Shop name from the launching intent. It is searched once after the next map load and then
     * cleared, and while it is set the first fix does not move the map.
     */
    private String shopName;
    /**
     * Partial POIs from the intent. They are resolved through loadPoiDetail only when an end is
     * present, and then nulled so that they are requested only once.
     */
    private IncompletePoi startIncompletePoi, endIncompletePoi;

    /**
     * Created in init, so it is null before permissions are granted, which is why most posters
     * check it first.
     */
    private Handler handler;
    /**
     * Copy of the planned route points. During simulation each location fix consumes the first
     * entry.
     */
    private List simulationPoints;

    /**
     * True while simulated navigation runs. It is set by tapping the route guide entry and cleared
     * in clearNavigation.
     */
    private boolean simulating = false;

    private TimerTask ambassadorTask;
    /**
     * Runs loadAmbassadorList every 30 seconds from the first map load until onDestroy cancels it.
     */
    private Timer ambassadorTimer;
    private boolean firstMapLoad = true;

    /**
     * Set when navigateToStartPoi first had to switch floors. onMapLoadOver then plans the route
     * and clears the flag, so the plan runs once the start's floor is shown.
     */
    private boolean pendingPlan = false;
    /**
     * Set when a search result asks to pick on the map. The next tapped POI becomes start or end
     * according to selectMode, and the flag is then cleared.
     */
    private boolean pickOnMap = false;

    private boolean resumed = false;

    /**
     * 300 while choosing a start and 301 while choosing an end. It is set before SelectPoiActivity
     * is launched and read when its result or a map pick arrives, and any value other than 300 is
     * treated as end.
     */
    private int selectMode;

    /**
     * Replaces the end marker with one at endPoi and shows its name in black; does nothing while
     * endPoi is null. Message 201 calls it together with showStartPoiMarker.
     */
    private void showEndPoiMarker() {
        if (endPoi == null)
            return;
        if (this.endMarker != null)
            routeMarkerLayer.removeMarker(endMarker);
        endMarker = new Marker(endPoi, endMarkerIcon);
        routeMarkerLayer.addMarker(endMarker);
        endText.setText(endPoi.getName());
        endText.setTextColor(Color.BLACK);
        // Reveals the endpoint panel and the cancel button if they are hidden, so the chosen end
        // can be edited or cleared.
        if (poiPanel.getVisibility() == View.GONE) poiPanel.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.GONE) cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showEndPoiMarker for the start. startPoi changes on every good location fix while
     * the start is unlocked, yet the marker only moves when 201 is handled.
     */
    private void showStartPoiMarker() {
        if (startPoi == null)
            return;
        if (startMarker != null)
            routeMarkerLayer.removeMarker(startMarker);
        startMarker = new Marker(startPoi, startMarkerIcon);
        routeMarkerLayer.addMarker(startMarker);
        if (startText != null) {
            startText.setText(startPoi.getName());
            startText.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
        if (poiPanel.getVisibility() == View.GONE) poiPanel.setVisibility(View.VISIBLE);
        if (cancelButton.getVisibility() == View.GONE) cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tip bar and empties its text. Called when a plan, replan or map load finishes or
     * fails.
     */
    private void hideRouteTip() {
        if (tipLayout != null) tipLayout.setVisibility(View.GONE);
        if (tipText != null) tipText.setText("");
    }

    /**
     * Adds one ambassador marker per POI, in list order, and centres the map on the first. A POI
     * with a null or empty name ends the method at once, so later POIs get no marker and the map
     * is not recentred, while markers already added stay.
     */
    private void showAmbassadorMarkers(List list) {
        POI firstPoi = null;
        int index = 0;
        for (Object obj : list) {
            POI poi = (POI) obj;
            if (index == 0) firstPoi = poi;
            String type = poi.getName();
            if (type == null || TextUtils.isEmpty(type)) {
                return;
            }
            ambassadorLayer.addMarker(new Marker(poi, ambassadorIcon, "aBitmap"));
            index++;
        }
        if (firstPoi != null) {
            mapView.moveToCenter(firstPoi.getX(), firstPoi.getY());
        }
    }

    /**
     * Fetches ambassadors for the current floor. A non-null list clears the layer first, so each
     * timer tick replaces the markers instead of adding more. An empty list leaves the layer
     * empty, and a null list leaves the old markers in place.
     */
    private void loadAmbassadorList() {
        BusinessClassApi.fetchAmbassadors(floor, new AmbassadorCallback() {
            @Override
            public void onResponse(AmbassadorResponse response) {
                Logger.INSTANCE.info("getAmbassadorList", response.toString());
                if (response.getAmbassadors() != null) {
                    if (ambassadorLayer != null) {
                        ambassadorLayer.clearLayer();
                    }
                    if (response.getAmbassadors().size() > 0) {
                        showAmbassadorMarkers(response.getAmbassadors());
                    }
                }
            }
        });
    }
    /**
     * 获取建筑物信息
     */
    private void loadBuildingDetail() {
        // Requests details for buildId. On success it fills the building name and the floor list
        // used by the floor picker; a null building shows an error toast.
        RMBuildDetailUtil.requestBuildDetail(buildId, new RMBuildDetailUtil.OnGetBuildDetailListener() {
            @Override
            public void onFinished(RMBuildDetail paramRMBuildDetail) {
                BuildingInfo buildingInfo = paramRMBuildDetail.getBuild();
                if (buildingInfo != null) {
                    // 更新楼层等信息
                    buildingNameText.setText(buildingInfo.getBuildName());
                    floorList = buildingInfo.getFloorlist();
                    // When no floor is known yet, the first floor in the list is loaded. This is
                    // how a launch without a floor extra gets its first map, since reloadMap
                    // refuses an empty floor.
                    if (TextUtils.isEmpty(floor) && floorList != null && floorList.size() > 0) {
                        floor = ((Floor) floorList.get(0)).getFloor();
                        reloadMap();
                    }
                } else {
                    ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.n);
                }
            }
        });
    }

    /**
     * Copies intent extras into fields. Absent string extras come back null and overwrite any
     * earlier values, including buildId and floor. Called from init and again from onNewIntent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        buildId = intent.getStringExtra("buildingId");
        floor = intent.getStringExtra("floor");
        shopName = intent.getStringExtra("shopName");
        endPoi = (POI) intent.getSerializableExtra("endpoi");

        startIncompletePoi = (IncompletePoi) intent.getSerializableExtra("start");
        endIncompletePoi = (IncompletePoi) intent.getSerializableExtra("end");
    }

    /**
     * 获取商铺POI列表
     */
    private void loadBuildingPoiDetail() {
        // Uses the current fix and region. The shop dialog opens only when the reply holds at
        // least one shop; otherwise nothing is shown.
        BusinessClassApi.fetchShopList(AppConstants.regionCode, myLocation, new ShopListCallback() {
            @Override
            public void onResponse(ShopListResponse response) {
                if (response != null && response.getShops() != null && response.getShops().size() > 0) {
                    // 展示对话框POI列表
                    showFestivalDialog(response.getShops());
                }
            }
        });
    }

    /**
     * Resolves a partial POI into a full one by building, floor and number. A failed request, a
     * nonzero error code or a missing POI is dropped silently. The copy keeps only building,
     * floor, name and coordinates; type "start" sets startPoi and any other value sets endPoi.
     * Message 201 then draws the markers and, if both ends are set, starts navigation.
     */
    private void loadPoiDetail(IncompletePoi poi, final String type) {
        RMPoiDetailUtil.requestPoiDetail(poi.getBuildId(), poi.getFloor(),
                poi.getPoiNo(), new RMPoiDetailUtil.OnGetPoiDetailListener() {

                    @Override
                    public void onFinished(RMPOIDetail detail) {
                        if ((detail == null) || (detail.getError_code() != 0))
                            return;
                        POI detailPoi = detail.getPoi();
                        if (detailPoi == null)
                            return;
                        POI copy = new POI(detailPoi.getBuildId(), detailPoi.getFloor(),
                                detailPoi.getName(), detailPoi.getX(), detailPoi.getY());
                        if (type.equals("start")) {
                            startPoi = copy;
                        } else {
                            endPoi = copy;
                        }
                        if (handler != null)
                            handler.sendEmptyMessage(201);
                    }
                });
    }

    /**
     * Formats with one decimal and a trailing space. Locale.ROOT keeps '.' as the separator so
     * Double.parseDouble can read the text back under any device locale, and parseDouble ignores
     * the trailing space.
     */
    NumberFormat decimalFormat = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Turns a route length into walking minutes at 1.2 units per second, rounded to one decimal.
     * Example: 144 gives 144 / 1.2 = 120 s, 2.0 min, returned as "2.0"; 36 gives 0.5 min, returned
     * as "<1".
     */
    private String formatWalkMinutes(float distance) {
        double minutes = Double.parseDouble(decimalFormat.format((double) distance / 1.2d / 60));
        if (minutes < 1) {
            return "<1";
        } else {
            return minutes + "";
        }
    }

    /**
     * Same conversion, with a prefix so that updateTime can choose a template: under one minute it
     * is "s" plus whole seconds, otherwise "m" plus minutes. Example: 36 gives 0.5 min and "s30";
     * 144 gives "m2.0". The seconds are derived from the already rounded minutes.
     */
    private String formatWalkTime(float distance) {
        double minutes = Double.parseDouble(decimalFormat.format((double) distance / 1.2d / 60));
        if (minutes < 1) {
            return "s" + (int) (minutes * 60);
        } else {
            return "m" + minutes;
        }
    }

    /**
     * Request code for the permission prompt; onRequestPermissionsResult runs init only for this
     * code.
     */
    final static int REQUEST_CODE = 999;

    /**
     * Once true, location fixes stop overwriting startPoi. It is set by choosing a start or by
     * swapping, cleared by clearNavigation, and it also blocks the AR navigation button.
     */
    private boolean startLocked = false;
    /**
     * Floors of the current building, filled by loadBuildingDetail. It is empty until that reply
     * arrives, and the floor button requests it again while it is empty.
     */
    private List floorList = new ArrayList();
    private float geoType = 0.0f;

    /**
     * Cleared after the first fix that sets startPoi. That fix sets the location icon and posts
     * 201 when an end is already waiting, so routing can start from the user's position.
     */
    private boolean firstLocation = true;

    /**
     * True only when no entry is denied; an empty array also counts as granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run before initMap, which hands myLocationIcon to the map. Region CN gets one pair of
     * start and end assets, and every other region gets the _en pair.
     */
    private void loadMapIcons() {
        if (AppConstants.regionCode.equals("CN")) {
            endMarkerIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_zhongdian.png");
            startMarkerIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_qidian.png");
        } else {
            endMarkerIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_zhongdian_en.png");
            startMarkerIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_qidian_en.png");
        }
        poiNormalIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_normal_l.png");
        poiPressedIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_press_l.png");
        myLocationIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_my_loc.png");
        ambassadorIcon = BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_aixin.png");
    }

    /**
     * Loads buildId and floor only when both are non-empty, and otherwise does nothing. Completion
     * arrives through the map load callbacks set in initMap, so code that needs the new floor
     * waits there, as with pendingPlan.
     */
    private void reloadMap() {
        if (TextUtils.isEmpty(buildId) || TextUtils.isEmpty(floor))
            return;
        mapView.loadMap(buildId, floor);
    }

    /**
     * Opens the AR screen and refuses while no location is known. The path depends on
     * isNavigating, on the cached tour POIs and on whether a festival id was already fetched.
     */
    private void openArActivity(boolean isNavigating) {

        if (myLocation == null) {
            ToastUtils2.show(this, R.drawable.j0, R.string.K);
            return;
        }

        // With cached tour POIs, the navigating case launches at once with them. Without them it
        // shows a tip and falls through to the festival check below.
        if (isNavigating) {
            if (!tourPois.isEmpty()) {
                try {
                    Intent intent = new Intent(this, ArHomeActivity.class);
                    intent.putExtra("buildId", buildId);
                    intent.putExtra("floor", floor);
                    intent.putParcelableArrayListExtra("tourPois", tourPois);
                    intent.putExtra("festival", festivalId >= 0 ? festivalId : 0);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ToastUtils2.show(this, R.drawable.j0, R.string.L);
                    ex.printStackTrace();
                }
                return;
            } else {
                showRouteTip(getString(R.string.f0));
            }
        }

        // A festival id of 0 or more means it was fetched before, so AR opens with building, floor
        // and festival only, and without tour POIs.
        if (festivalId >= 0) {
            try {
                Intent intent = new Intent(this, ArHomeActivity.class);
                intent.putExtra("buildId", buildId);
                intent.putExtra("floor", floor);
                intent.putExtra("festival", festivalId >= 0 ? festivalId : 0);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ToastUtils2.show(this, R.drawable.j0, R.string.L);
                ex.printStackTrace();
            }
        } else {
            // No festival id yet: tour POIs are fetched for the current floor and position, and
            // the reply decides whether AR opens.
            BusinessClassApi.fetchTourPois(buildId, floor, new Location(myLocation.getX(), myLocation.getY()), new TourCallback() {
                @Override
                public void onResponse(TourResponse response) {
                    hideRouteTip();
                    // On success only the navigating case launches. It stores the festival id,
                    // appends the tour POIs to the cache and needs at least one of them, or else
                    // shows a toast and stops. A successful reply with isNavigating false starts
                    // nothing.
                    if (response.getErrorCode() == 0) {

                        if (isNavigating) {
                            try {
                                festivalId = Integer.parseInt(response.getFestivalId());
                                Intent intent = new Intent(HomeActivity.this, ArHomeActivity.class);
                                intent.putExtra("buildId", buildId);
                                intent.putExtra("floor", floor);
                                if (isNavigating) {
                                    if (response.getTourPois() != null && response.getTourPois().size() > 0) {
                                        tourPois.addAll(response.getTourPois());
                                        intent.putParcelableArrayListExtra("tourPois", response.getTourPois());
                                    } else {
                                        ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.v);
                                        return;
                                    }
                                }
                                intent.putExtra("festival", festivalId);
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.L);
                                ex.printStackTrace();
                            }
                            return;
                        }
                    } else {
                        // On an error code only the non-navigating case opens AR, with neither
                        // festival nor tour extras.
                        if (!isNavigating) {
                            try {
                                Intent intent = new Intent(HomeActivity.this, ArHomeActivity.class);
                                intent.putExtra("buildId", buildId);
                                intent.putExtra("floor", floor);
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.L);
                                ex.printStackTrace();
                            }
                        }

                    }


                }
            });
        }

    }

    /**
     * Tour POIs cached by loadTourPois and openArActivity. They are passed to the AR screen as a
     * parcelable list, so entries must be Parcelable.
     */
    private ArrayList tourPois = new ArrayList();
    /**
     * -1 means that no festival id has been fetched yet; openArActivity skips its fetch once the
     * value is 0 or more.
     */
    private int festivalId = -1;

    /**
     * Fetches tour POIs for the whole building, with no floor or position, once during init. The
     * cache is cleared before the reply is checked, so a failed fetch leaves it empty, and
     * festivalId changes only on success.
     */
    private void loadTourPois() {
        BusinessClassApi.fetchTourPois(buildId, null, null, new TourCallback() {
            @Override
            public void onResponse(TourResponse response) {
                tourPois.clear();
                if (response.getErrorCode() == 0) {
                    festivalId = Integer.parseInt(response.getFestivalId());
                    if (response.getTourPois() != null && response.getTourPois().size() > 0) {
                        tourPois.addAll(response.getTourPois());
                    }
                }
            }
        });
    }

    /**
     * Needs both ends, which callers check first. The result comes back through the
     * OnGuidePathPlanCallBack set in initMap, with true passed as the third planGuide argument.
     */
    private void planRouteGuide() {
        routeLayer.planGuide(startPoi, endPoi, true);
    }

    /**
     * Swaps the bottom area from POI info to route actions. It runs only after a first plan, not
     * after replans.
     */
    private void showNavigationLayout() {
        searchButton.setVisibility(View.GONE);

        poiScroller.hide();
        routeActionLayout.setVisibility(View.VISIBLE);

        startNavButton.setVisibility(View.VISIBLE);
        arNavButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one analytics event with the start, the destination and the start's floor and
     * coordinates, so both startPoi and endPoi must be non-null. A non-empty stored phone marks
     * the user as a member and adds the stored level; otherwise the level is empty.
     */
    private void reportNavigationEvent() {

        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_StartingPoint", startPoi.getName());
        map.put("Um_Key_Destination", endPoi.getName());
        map.put("Um_Key_Floor", startPoi.getFloor());
        map.put("Um_Key_Longitude", startPoi.getX());
        map.put("Um_Key_Latitude", startPoi.getY());

        String userName = SpUtils.get("phone", "").toString().trim();
        String level = SpUtils.get("userLevel", "").toString().trim();

        map.put("Um_Key_UserID", userName);
        if (!TextUtils.isEmpty(userName)) {
            map.put("Um_Key_UserType", "会员");
            map.put("Um_Key_UserLevel", level);
        } else {
            map.put("Um_Key_UserType", "非会员");
            map.put("Um_Key_UserLevel", "");
        }
        MobclickAgent.onEventObject(this, "Um_Event_MapUse", map);

    }

    /**
     * Returns from turn-by-turn view to the route preview: route actions are visible, and the
     * navigation banner and the overview and follow buttons are hidden. The summary and endpoint
     * panels are shown only when both ends exist.
     */
    private void showBottomWheel() {
        if (routeActionLayout != null) routeActionLayout.setVisibility(View.VISIBLE);
        if (startPoi != null && endPoi != null) {
            if (poiPanel != null) poiPanel.setVisibility(View.VISIBLE);
            if (routeSummaryLayout != null) routeSummaryLayout.setVisibility(View.VISIBLE);
            if (bottomPanel != null) bottomPanel.setVisibility(View.INVISIBLE);
        }
        if (navigationLayout != null) navigationLayout.setVisibility(View.GONE);
        if (overviewButton != null) overviewButton.setVisibility(View.GONE);
        if (followButton != null) followButton.setVisibility(View.GONE);
        if (startNavButton != null) startNavButton.setVisibility(View.VISIBLE);
        if (arNavButton != null) arNavButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the shop list in a bottom dialog with a region-specific background, in English for
     * regions other than CN. It reads myLocation's floor, so myLocation must be non-null when the
     * reply arrives.
     */
    private void showFestivalDialog(List shops) {
        View view = LayoutInflater.from(this).inflate(R.layout.E, null);
        ImageView ivCancel = view.findViewById(R.id.V);
        ImageView ivBg = view.findViewById(R.id.l0);
        RecyclerView listView = view.findViewById(R.id.e1);
        boolean isEnglish;
        if (AppConstants.regionCode.equals("CN")) {
            ivBg.setImageResource(R.drawable.m0);
            isEnglish = false;
        } else {
            ivBg.setImageResource(R.drawable.n0);
            isEnglish = true;
        }

        listView.setLayoutManager(new LinearLayoutManager(this));
        final ShopListAdapter adapter = new ShopListAdapter(HomeActivity.this, shops, myLocation.getFloor(), isEnglish);
        listView.setAdapter(adapter);
        final BottomDialog dialog = new BottomDialog(this, view, false, false, false);
        dialog.show();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping a shop broadcasts it and closes the dialog. The navigate action instead makes it
        // the end and posts 201, so the route is planned from the current start.
        adapter.setListener(new ShopListAdapter.OnShopActionListener() {
            @Override
            public void onItemClick(POI poi) {
                Intent myIntent = new Intent("com.rtlbs.mapkit.MY_BROADCAST");
                myIntent.putExtra("shop", poi);
                sendBroadcast(myIntent);
                dialog.dismiss();
            }

            @Override
            public void onNavigateClick(POI poi) {
                endPoi = poi;
                if (handler != null)
                    handler.sendEmptyMessage(201);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the tip bar and its text until hideRouteTip hides them again.
     */
    private void showRouteTip(String tip) {
        if (tipLayout != null) tipLayout.setVisibility(View.VISIBLE);
        if (tipText != null) {
            tipText.setText("" + tip);
        }
    }

    /**
     * Inverse of showBottomWheel: hides the route preview panels and shows the navigation banner
     * once navigation starts.
     */
    private void hideNavigationPanel() {
        if (routeActionLayout != null) routeActionLayout.setVisibility(View.GONE);
        if (poiPanel != null) poiPanel.setVisibility(View.GONE);
        if (navigationLayout != null) navigationLayout.setVisibility(View.VISIBLE);
        if (routeSummaryLayout != null) routeSummaryLayout.setVisibility(View.GONE);
        if (bottomPanel != null) bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Explains why permissions are needed and requests them only on confirm. Cancel skips the
     * request, so init does not run; the dialog cannot be dismissed without a choice.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("需获取定位和存储权限用于加载地图和室内定位");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Below API 33 the request covers storage plus both location permissions. From API
                // 33 on, the first slot repeats coarse location, so the array still has three
                // entries.
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Build.VERSION.SDK_INT < 33 ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
                        .permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Only REQUEST_CODE is handled. init runs when every requested permission was granted;
     * otherwise nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (allPermissionsGranted(grantResults)) {
                init();
            }
        }
    }

    /**
     * Cleared after the first good fix that arrives once the map has finished loading; that fix
     * may recentre the map or switch to its floor.
     */
    private boolean firstLocate = true;

    /**
     * Delivers map progress and endpoint changes to the activity. The activity is held weakly so
     * pending messages do not keep a destroyed activity alive, and messages are dropped once it is
     * gone. It is created in init on the main thread, so it runs on the main looper.
     */
    static class MapMessageHandler extends Handler {

        private WeakReference activityRef;

        public MapMessageHandler(HomeActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeActivity activity = (HomeActivity) activityRef.get();
            if (activity == null)
                return;
            // 100 carries a loader progress code in arg1 and is only logged, while 903 also
            // carries text in obj. 201 is the shared signal that an endpoint changed.
            switch (msg.what) {
                case 100:
                    int progress = msg.arg1;
                    Logger logger = Logger.INSTANCE;
                    logger.error("prtmap", "SDK进度码" + progress);
                    if (progress == 1) {
                        logger.error("prtmap", "开始加载");
                    } else if (progress == 903) {
                        logger.error("prtmap", "校验结果：" + ((String) msg.obj));
                    } else if (progress == 904) {
                        logger.error("prtmap", "地图下载成功");
                    } else if (progress == 905) {
                        logger.error("prtmap", "地图下载失败");
                    } else if (progress == 906) {
                        logger.error("prtmap", "地图更新成功");
                    } else if (progress == 907) {
                        logger.error("prtmap", "地图更新失败");
                    } else if (progress == 2) {
                        logger.error("prtmap", "地图加载完成");
                    } else if (progress == 902) {
                        logger.error("prtmap", "网络问题");
                    }
                    break;

                // Redraws both markers, but navigation begins only when both ends exist, so
                // setting one end alone just updates the panel.
                case 201:
                    activity.showStartPoiMarker();
                    activity.showEndPoiMarker();
                    if (activity.startPoi != null && activity.endPoi != null) {
                        activity.navigateToStartPoi();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Creates the floor picker and attaches it hidden into container M under the tag
     * "bottom_wheel". Choosing a floor other than the one shown reloads the map and keeps the
     * building the map has loaded; choosing the same floor only closes the picker. Exceptions from
     * the commit are swallowed.
     */
    public void initBottomWheel() {
        floorPicker = new FloorPickerFragment();
        floorPicker.setup(this, new FloorSelectCallback() {
            @Override
            public void onCancel() {
                hideBottomWheel();
            }

            @Override
            public void onFloorSelected(String selectedFloor) {
                floor = selectedFloor;
                if (mapView != null && !selectedFloor.equals(mapView.getCurrentFloor())) {
                    buildId = mapView.getCurrentBuildId();
                    reloadMap();
                }
                hideBottomWheel();
            }
        });
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.M, floorPicker, "bottom_wheel").hide(floorPicker).commit();
        } catch (Exception e) {
        }
    }

    /**
     * 导航
     */
    private void navigateToStartPoi() {
        // Needs both ends. When the map shows a floor other than the start's, it switches to the
        // start's building and floor and sets pendingPlan, so that onMapLoadOver plans once that
        // floor is loaded. The analytics event is sent only on the direct path.
        if (startPoi == null || endPoi == null)
            return;
        // Clearing the selection keeps onMapLoadOver from recentring on a POI picked before
        // routing.
        selectedPoi = null;

        if (mapView != null && !mapView.getCurrentFloor().equals(startPoi.getFloor())) {
            buildId = startPoi.getBuildId();
            floor = startPoi.getFloor();
            reloadMap();
            mapView.moveToCenter(startPoi.getX(), startPoi.getY());
            pendingPlan = true;
            return;
        }

        reportNavigationEvent();
        planRouteGuide();

    }

    /**
     * Tears the route down: ends simulation and drops the simulated location, stops active
     * navigation, resets panels and endpoints, unlocks the start and clears the route, marker and
     * path layers. Afterwards startPoi is the current location when one is known. It requires
     * initMap to have run, since routeLayer is read without a check.
     */
    private void clearNavigation() {
        if (simulating) {
            myLocation = null;
            simulating = false;
            if (mapView != null) mapView.setMyCurrentLocation(null);
        }
        if (routeLayer.isNavigating()) {
            routeLayer.stopNavigation();
        }
        resetPoiState();
        startLocked = false;
        startMarker = null;
        endMarker = null;
        if (routeLayer != null) routeLayer.clearLayer();
        if (routeMarkerLayer != null) routeMarkerLayer.clearLayer();
        if (pathLayer != null) pathLayer.clearLayer();
    }

    /**
     * Sets up the screen once permissions are in place. Order matters: intent extras come first,
     * since an empty building id finishes the activity; the handler comes before initMap, which
     * registers it and may post 201; icons are loaded before initMap, which passes the location
     * icon to the map.
     */
    private void init() {

        readIntentExtras();
        if (TextUtils.isEmpty(buildId)) {
            ToastUtils2.show(this, R.drawable.j0, R.string.m);
            finish();
            return;
        }

        handler = new MapMessageHandler(this);

        mac = Utils.getMac(this);

        // 初始化UI与事件监听
        mapView = (MapView) findViewById(R.id.C0);

        floorText = (TextView) findViewById(R.id.G1);

        poiNameText = findViewById(R.id.Y1);
        poiNameText.setOnClickListener(this);

        buildingNameText = (TextView) findViewById(R.id.i2);

        tipText = (TextView) findViewById(R.id.q2);

        compassView = (CompassView) findViewById(R.id.I);
        compassView.setOnClickListener(this);

        poiScroller = (MyScrollerView) findViewById(R.id.m1);

        poiPanel = (LinearLayout) findViewById(R.id.u0);
        routeActionLayout = (LinearLayout) findViewById(R.id.q0);

        navigationLayout = (RelativeLayout) findViewById(R.id.P0);
        overviewButton = (TextView) findViewById(R.id.L1);
        overviewButton.setOnClickListener(this);
        followButton = (TextView) findViewById(R.id.S1);
        followButton.setOnClickListener(this);
        setStartLayout = (LinearLayout) findViewById(R.id.s0);
        setStartLayout.setOnClickListener(this);
        setEndLayout = (LinearLayout) findViewById(R.id.t0);
        setEndLayout.setOnClickListener(this);

        overlayLayout = (RelativeLayout) findViewById(R.id.F0);
        overlayLayout.setOnClickListener(this);

        directionIcon = (ImageView) findViewById(R.id.e0);
        destinationText = (TextView) findViewById(R.id.T1);
        directionText = (TextView) findViewById(R.id.V1);
        remainText = (TextView) findViewById(R.id.U1);
        exitNavButton = (ImageView) findViewById(R.id.f0);
        exitNavButton.setOnClickListener(this);

        startText = (TextView) findViewById(R.id.O1);
        startText.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.Q1);
        cancelButton.setOnClickListener(this);
        endText = (TextView) findViewById(R.id.N1);
        endText.setOnClickListener(this);

        searchButton = (TextView) findViewById(R.id.b2);
        searchButton.setOnClickListener(this);

        swapButton = (ImageView) findViewById(R.id.k0);
        swapButton.setOnClickListener(this);
        locateButton = (ImageView) findViewById(R.id.c0);
        locateButton.setOnClickListener(this);

        floorButton = (ImageView) findViewById(R.id.H1);
        floorButton.setOnClickListener(this);

        arButton = (ImageView) findViewById(R.id.U);
        arButton.setOnClickListener(this);

        startNavButton = (TextView) findViewById(R.id.R1);
        startNavButton.setOnClickListener(this);

        shopButton = (ImageView) findViewById(R.id.a0);
        shopButton.setOnClickListener(this);

        helpButton = (ImageView) findViewById(R.id.m0);
        helpButton.setOnClickListener(this);
        arNavButton = (TextView) findViewById(R.id.P1);
        arNavButton.setOnClickListener(this);

        tipLayout = (RelativeLayout) findViewById(R.id.N0);
        tipLayout.setOnClickListener(this);
        routeDistanceText = (TextView) findViewById(R.id.l2);

        // 导航相关
        routeRecyclerView = (RecyclerView) findViewById(R.id.x0);
        routeSummaryLayout = (RelativeLayout) findViewById(R.id.U0);
        drawer = (UISimpleDrawer) findViewById(R.id.g1);
        routeAdapter = new RouteAdapter(this);
        // Only the trailing guide entry reacts. It turns on simulation, shows a tip and, 2 s
        // later, switches the route layer to navigation and swaps the panels. While simulating,
        // onReceiveLocation feeds route points instead of real fixes.
        routeAdapter.setListener(new RouteAdapter.OnRouteNodeClickListener() {
            @Override
            public void onNodeClick(BaseRouteNode baseRouteNode) {
                if (!(baseRouteNode instanceof DiyRouteNode) && baseRouteNode instanceof DiyRouteGuide) {
                    simulating = true;
                    showRouteTip(getString(R.string.A));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            routeLayer.changeToNavigation();
                            hideNavigationPanel();
                        }
                    }, 2000);
                }
            }
        });
        routeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        routeRecyclerView.setAdapter(routeAdapter);
        bottomPanel = findViewById(R.id.i1);
        routeInfoText = (TextView) findViewById(R.id.w0);

        // compass
        compassView.setIcon(BitmapUtils.loadBitmapFromAsset(this, "mapkit_ic_compass.png"));

        // Non-CN builds get a different shop icon and icons beside the start and end texts.
        // setBounds is needed because setCompoundDrawables draws only drawables whose bounds are
        // already set.
        if (AppConstants.regionCode.equals("CN")) {
            shopButton.setImageResource(R.drawable.P);
        } else {
            shopButton.setImageResource(R.drawable.Q);
            Drawable startTextIcon = getResources().getDrawable(R.drawable.i0);
            startTextIcon.setBounds(0, 0, startTextIcon.getMinimumWidth(), startTextIcon.getMinimumHeight());
            startText.setCompoundDrawables(startTextIcon, null, null, null);
            // 设置图片和文字的间隔距离
            startText.setCompoundDrawablePadding(8);

            Drawable endTextIcon = getResources().getDrawable(R.drawable.N);
            endTextIcon.setBounds(0, 0, endTextIcon.getMinimumWidth(), endTextIcon.getMinimumHeight());
            endText.setCompoundDrawables(endTextIcon, null, null, null);
            // 设置图片和文字的间隔距离
            endText.setCompoundDrawablePadding(8);
        }

        // The tour POI and building detail requests run while the first map loads, and building
        // detail may pick the first floor when none was given.
        loadMapIcons();
        initMap();
        initBottomWheel();
        loadTourPois();
        loadBuildingDetail();
        if (!Utils.isBluetoothEnable()) {
            showBluetoothDialog();
        }
    }

    /**
     * 设置地图控制类参数
     */
    private void initMap() {
        // Configures the map, layers and callbacks, then starts the first load and indoor
        // location. The handler is registered with Handlerlist before the map is initialised.
        Handlerlist.getInstance().register(handler);
        XunluMap.getInstance().init(this);
        mapView.setLocationMode(2);
        mapView.setShowCompass(false);
        mapView.setRoll(180.0F);
        mapView.setShowScale(false);
        mapView.setShowLogo(false);

        // 设置初次加载地图时的比例尺
        mapView.setScaleLevel(7.0F);
        mapView.setLocationIcon(myLocationIcon);

        searchMarkerLayer = new MarkerLayer(mapView);
        ambassadorLayer = new MarkerLayer(mapView);
        routeMarkerLayer = new MarkerLayer(mapView);
        pathLayer = new PathLayer(mapView);
        pathLayer.setColor(Color.RED);
        pathLayer.setLineWidth(2);

        routeLayer = mapView.getRouterLayer();
        // DISTANCE_END is a static field, so this value applies to every RouteLayer in the
        // process.
        RouteLayer.DISTANCE_END = 12;
        routeLayer.setReplanWhenDeviated(true); // 重新规划线路
        routeLayer.setOnGuidePathPlanCallBack(new OnGuidePathPlanCallBack() {
            // Runs on each plan and replan. It clears search markers, draws the path and, on the
            // first plan only, brings in the route actions. It then rebuilds the step list, copies
            // the points for simulation and shows distance and walking minutes. It reads
            // startPoi's name and floor, so startPoi must still be set.
            @Override
            public void onGuidePathPlanSuccess(float distance, List navigatePoints, List routeNodes,
                                               boolean isReplan) {

                hideRouteTip();

                if (searchMarkerLayer != null && !searchMarkerLayer.isEmpty()) {
                    searchMarkerLayer.clearLayer();
                }

                if (pathLayer != null) {
                    pathLayer.setPoints(navigatePoints);
                }

                if (!isReplan)
                    showNavigationLayout();

                if (routeRecyclerView != null) {
                    List routeList = new ArrayList();
                    // 起点路线节点
                    DiyRouteNode firstNode = new DiyRouteNode(0, 0.0f, startPoi.getName(),
                            startPoi.getFloor());
                    routeList.add(firstNode);

                    // 过程中路线节点
                    for (Object routeNode : routeNodes) {
                        RouteNode node = (RouteNode) routeNode;
                        DiyRouteNode diyRouteNode = new DiyRouteNode(node.getAction(), node.getDistance(),
                                node.getNearPoiName(), node.getFloor());
                        routeList.add(diyRouteNode);
                    }

                    // 终点路线节点
                    DiyRouteGuide routeGuide = new DiyRouteGuide(navigatePoints);
                    routeList.add(routeGuide);

                    // 更新列表
                    routeAdapter.setNodes(routeList);
                    // Collapses the drawer to its header, so the step list starts folded under the
                    // summary.
                    drawer.setOnlyShowHeader(true);
                    simulationPoints = new ArrayList();
                    simulationPoints.addAll(navigatePoints);
                    if (routeDistanceText != null)
                        routeDistanceText.setText(getString(R.string.m0, Math.round(distance), formatWalkMinutes(distance)));
                    if (routeSummaryLayout != null) routeSummaryLayout.setVisibility(View.VISIBLE);
                    if (bottomPanel != null) bottomPanel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onGuidePathPlanError(String error) {
                hideRouteTip();
                ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.R);
            }

            @Override
            public void onGuidePathPlanBegin() {

                showRouteTip(getString(R.string.S));
            }

            @Override
            public void onGuidePathReplan() {
                showRouteTip(getString(R.string.Q));
            }
        });
        /**
         * 设置导航监听
         */
        routeLayer.setOnNavigateChangeCallBack(new OnNavigateChangeCallBack() {
            @Override
            public void onNavigationBegin() {

            }

            // When simulating it hides the start tip and switches to location mode 1. In every
            // case it shows the overview button, the destination floor and name, and the remaining
            // distance and time, reading endPoi, which must be set.
            @Override
            public void onNavigationStarted(float distance, List navigatePoints, boolean is3DModel) {
                if (simulating) {
                    hideRouteTip();
                    mapView.setLocationMode(1);
                }
                if (mapView != null) mapView.setScaleLevel(7.0F);
                if (overviewButton != null) overviewButton.setVisibility(View.VISIBLE);
                if (followButton != null) followButton.setVisibility(View.GONE);
                if (destinationText != null)
                    destinationText.setText(getString(R.string.F, endPoi.getFloor(), endPoi.getName()));
                if (pathLayer != null) {
                    pathLayer.setPoints(navigatePoints);
                }
                ToastUtils2.show(HomeActivity.this, R.drawable.k0, R.string.I);
                updateTime(distance);
            }

            @Override
            public void onPathReplaned(float distance, List navigatePoints) {
                if (pathLayer != null) {
                    pathLayer.setPoints(navigatePoints);
                }
                hideRouteTip();
                updateTime(distance);
            }

            // Updates the instruction banner for the next step. In location mode 3 the zoom goes
            // back to 7 at each step.
            @Override
            public void onRouteBookChanged(List navigatePoints, RouteNode node) {
                if (mapView.getLocationMode() == 3) {
                    mapView.setScaleLevel(7.0F);
                }

                // The step distance is converted by WalkTimeUtils.calcMinutes and raised to at
                // least 1, so the text never shows 0.
                int distanceLeft = WalkTimeUtils.calcMinutes(node.getDistance());
                if (distanceLeft < 1) {
                    distanceLeft = 1;
                }
                String flag = "";
                int drawable = R.drawable.b0;
                // Actions 1 to 3 use the near-POI text with different icons, and actions 4 to 7
                // use their own texts and icons. Action 0 and unknown values leave the text empty
                // with icon b0.
                switch ((int) node.getAction()) {
                    case 0:
                        break;
                    case 1:
                        flag = getString(R.string.X, distanceLeft, node.getNearPoiName());
                        drawable = R.drawable.b0;
                        break;
                    case 2:
                        flag = getString(R.string.X, distanceLeft, node.getNearPoiName());
                        drawable = R.drawable.d0;
                        break;
                    case 3:
                        flag = getString(R.string.X, distanceLeft, node.getNearPoiName());
                        drawable = R.drawable.c0;
                        break;
                    case 4:
                        flag = getString(R.string.U, distanceLeft);
                        drawable = R.drawable.V;
                        break;
                    case 5:
                        flag = getString(R.string.T, distanceLeft);
                        drawable = R.drawable.U;
                        break;
                    case 6:
                        flag = getString(R.string.W, distanceLeft);
                        drawable = R.drawable.Y;
                        break;
                    case 7:
                        flag = getString(R.string.V, distanceLeft);
                        drawable = R.drawable.X;
                        break;
                    case 8:
                        // Action 8 switches to text Y once the value is 8 or less; above that it
                        // uses the near-POI text, with the same icon in both cases.
                        if (distanceLeft <= 8) {
                            flag = getString(R.string.Y);
                            drawable = R.drawable.W;
                        } else {
                            flag = getString(R.string.X, distanceLeft, node.getNearPoiName());
                            drawable = R.drawable.W;
                        }
                        break;
                    default:
                        break;
                }

                if (directionIcon != null)
                    directionIcon.setImageResource(drawable);
                if (directionText != null)
                    directionText.setText(flag);
            }

            @Override
            public void onNavigationCanceled() {

            }

            @Override
            public void onNavigationFinished() {
                ToastUtils2.show(HomeActivity.this, R.drawable.l0, R.string.G);
            }

            @Override
            public void onNavigationFailed(String reason) {
                ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.H);
            }

            // Shows the arrival toast and text. Three seconds later showBottomWheel runs, and then
            // clearNavigation, whose resetPoiState hides those panels again and brings back
            // search.
            @Override
            public void onArrived() {
                ToastUtils2.show(HomeActivity.this, R.drawable.l0, R.string.J);
                if (directionText != null) directionText.setText(R.string.Y);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBottomWheel();
                        clearNavigation();
                    }
                }, 3000);
            }

            @Override
            public void onMyLocationObliqued() {

            }
        });

        /**
         * 设置地图加载过程中监听
         */
        mapView.setOnMapLoadCallBack(new OnMapLoadCallBack() {
            @Override
            public void onMapLoadBegin() {
                // Shows progress 0 until onMapLoaded reports more.
                showRouteTip(getString(R.string.y, 0));
            }

            @Override
            public void onMapLoadError(String error) {
                hideRouteTip();

                ToastUtils2.show(HomeActivity.this, R.drawable.j0, R.string.z);
            }

            // Runs after every floor load. It adopts the map's building and floor, resolves
            // partial POIs from the intent, runs a pending shop search, recentres, resumes a
            // pending route plan and, on the first load only, starts the ambassador refresh.
            @Override
            public void onMapLoadOver() {
                hideRouteTip();

                if (mapView == null) {
                    return;
                }
                if (mapView.getScaleLevel() < 7) {
                    mapView.setScaleLevel(7.0F);
                }

                // Adopting the map's own ids keeps buildId and floor right even when a load was
                // started without setting them, as onReceiveLocation does when navigation crosses
                // floors.
                buildId = mapView.getCurrentBuildId();
                floor = mapView.getCurrentFloor();
                updateBuildingName();

                // Detail lookups start only when an end is given. A start without an end is
                // ignored. The incomplete POIs are cleared afterwards, so later loads do not
                // request them again.
                if (endIncompletePoi != null) {
                    if (startIncompletePoi != null) {
                        loadPoiDetail(startIncompletePoi, "start");
                    }
                    loadPoiDetail(endIncompletePoi, "end");
                    startIncompletePoi = null;
                    endIncompletePoi = null;
                }

                // Only the first name match is used. shopName is cleared even when nothing is
                // found, so the search runs once.
                if (!TextUtils.isEmpty(shopName)) { // search
                    List<POI> poilist = mapView.findPoisByName(shopName, true);
                    if (poilist.size() > 0) {
                        POI poi = poilist.get(0);
                        searchMarkerLayer.clearLayer();
                        searchMarkerLayer.addMarker(new Marker(poi, poiNormalIcon, poiPressedIcon));
                        mapView.moveToCenter(poi.getX(), poi.getY());
                        selectedPoi = poi;
                        poiNameText.setText(poi.getName() == null ? "" : poi.getName());
                        poiScroller.show();
                    }
                    shopName = null;
                }

                // Recentring goes selected POI, then start, then end. A later match on this floor
                // overrides the earlier one, so the start wins over the selection, and the end is
                // used only when the start is elsewhere.
                if (selectedPoi != null && selectedPoi.getFloor().equals(floor)) {
                    mapView.moveToCenter(selectedPoi.getX(), selectedPoi.getY());
                }

                if (startPoi != null && startPoi.getFloor().equals(floor)) {
                    mapView.moveToCenter(startPoi.getX(), startPoi.getY());
                } else if (endPoi != null && endPoi.getFloor().equals(floor)) {
                    mapView.moveToCenter(endPoi.getX(), endPoi.getY());
                }

                if (pendingPlan) {
                    pendingPlan = false;
                    planRouteGuide();
                }
                // The task is scheduled with no delay and a 30 s period. The timer is created
                // lazily and cancelled in onDestroy.
                if (firstMapLoad) {
                    firstMapLoad = false;
                    ambassadorTask = new TimerTask() {
                        @Override
                        public void run() {
                            loadAmbassadorList();
                        }
                    };
                    if (ambassadorTimer == null)
                        ambassadorTimer = new Timer();
                    ambassadorTimer.schedule(ambassadorTask, 0, 30 * 1000);
                }

            }

            @Override
            public void onMapLoaded(float progress) {

                // Updates only the text, so progress does not re-show a tip bar that was hidden.
                showTipText(getString(R.string.y, Math.round(progress)));
            }
        });

        // While navigating, a vertical drag of more than 15 px from the touch-down point hides the
        // overview button and shows the follow button. Outside navigation, touches are ignored
        // here.
        mapView.setOnMapTouchCallBack(new OnMapTouchCallBack() {

            private PointF touchDownPoint = new PointF();

            @Override
            public void OnMapTouch(MotionEvent motionEvent) {

                if (routeLayer != null && routeLayer.isNavigating()) {
                    int action = motionEvent.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownPoint.set(motionEvent.getX(), motionEvent.getY());
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveY = motionEvent.getY();
                            float distance = Math.abs(moveY - touchDownPoint.y);
                            if (distance > 15) { // 拉动一定距离取消跟随
                                if (overviewButton != null)
                                    overviewButton.setVisibility(View.GONE);
                                if (followButton != null)
                                    followButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                }

            }
        });

        /**
         * 设置地图模式监听
         */
        mapView.setOnMapModeChangedCallBack(new OnMapModeChangedCallBack() {
            @Override
            public void onMapModeChanged() {
                // While navigating, the locate icon shows which mode is active: 3, which the
                // follow button sets, 1, or any other mode. Outside navigation it always shows R.
                int mode = mapView.getLocationMode();
                if (routeLayer != null && routeLayer.isNavigating()) {
                    if (mode == 3) {
                        locateButton.setImageResource(R.drawable.L);
                    } else if (mode == 1) {
                        locateButton.setImageResource(R.drawable.O);
                    } else {
                        locateButton.setImageResource(R.drawable.R);
                    }
                } else {
                    locateButton.setImageResource(R.drawable.R);
                }
            }
        });

        /**
         * 设置地图旋转监听
         */
        mapView.setOnMapStatusChangedCallBack(new OnMapStatusChangedCallBack() {
            @Override
            public void onMapStatusChanged(float scaleLevel, float rollAngle, float skewAngle) {
                // Keeps the compass turned with the map's roll angle.
                if (compassView != null)
                    compassView.setAngle(rollAngle);
            }
        });

        // A tap first serves a pending pick from search: the POI becomes the start when selectMode
        // is 300, or else the end, and 201 is posted. Otherwise taps are ignored while a route
        // exists. A tap on a POI shows its name, and a tap on empty map hides the POI and route
        // panels and brings back search.
        mapView.setOnPoiSelectedCallBack(new OnPoiSelectedCallBack() {
            @Override
            public void onPoiSelected(POI poi, Location location) {

                if (poi != null && pickOnMap) {
                    selectedPoi = poi;
                    if (selectMode == 300) {
                        startPoi = selectedPoi;
                    } else {
                        endPoi = selectedPoi;
                    }
                    pickOnMap = false;
                    if (handler != null)
                        handler.sendEmptyMessage(201);
                    return;
                }

                if (routeLayer != null && routeLayer.hasData()) {
                    return;
                }

                if (poi != null) {
                    selectedPoi = poi;
                    poiNameText.setText(poi.getName() == null ? "" : poi.getName());
                    poiScroller.show();
                } else {
                    poiScroller.hide();
                    poiPanel.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // First load of the initial building and floor; it completes in onMapLoadOver, or waits
        // for loadBuildingDetail when no floor is known.
        reloadMap();

        // 室内定位
        LocationApp.getInstance().init(this);
        // Location is bound to the building known at this point.
        LocationApp.getInstance().setBuildId(buildId);
        LocationApp.getInstance().setLbsSign(101);
        LocationApp.getInstance().start();
        LocationApp.getInstance().registerLocationListener(this);

        // An end POI passed in the intent is shown at once: the map switches to its floor if
        // needed and centres on it, and 201 starts routing when a start is already known.
        if (endPoi != null) {
            if (!endPoi.getFloor().equals(mapView.getCurrentFloor())) {
                buildId = endPoi.getBuildId();
                floor = endPoi.getFloor();
                reloadMap();
            }
            mapView.moveToCenter(new Location(endPoi.getX(), endPoi.getY()));
            if (handler != null)
                handler.sendEmptyMessage(201);
        }
    }

    /**
     * Writes the current floor, not the building name, into floorText, and only while that view is
     * visible.
     */
    private void updateBuildingName() {
        if (floorText == null || floorText.getVisibility() != View.VISIBLE) {
            return;
        }
        floorText.setText(floor);
    }

    /**
     * 更新加载地图信息提示
     */
    private void showTipText(String tip) {
        if (tipText != null) {
            tipText.setText("" + tip);
        }
    }

    @Override
    protected void fitStatusBar() {
        // Pushes the top bar down by the status bar height so it clears the status bar in
        // immersive mode.
        View topView = findViewById(R.id.Z0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                if (data != null) {
                    String resultBuildId = data.getStringExtra("buildId");
                    String resultFloor = data.getStringExtra("floor");
                    POI resultStart = null;
                    if (data.hasExtra("start"))
                        resultStart = (POI) data.getSerializableExtra("start");
                    POI resultEnd = null;
                    if (data.hasExtra("end"))
                        resultEnd = (POI) data.getSerializableExtra("end");
                    // Reloads only when the returned building or floor differs from what the map
                    // shows.
                    if (!TextUtils.isEmpty(resultBuildId) && !TextUtils.isEmpty(resultFloor)) {
                        if (!resultBuildId.equals(mapView.getCurrentBuildId()) || !resultFloor.equals(mapView.getCurrentFloor())) {
                            buildId = resultBuildId;
                            floor = resultFloor;
                            reloadMap();
                        }
                    }
                    // With both ends returned, the old route is dropped and 201 plans the new one;
                    // with either end missing, the current route is cleared.
                    if (resultStart != null && resultEnd != null) {
                        if (routeLayer != null && routeLayer.hasData()) {
                            routeLayer.clearLayer();
                        }
                        startPoi = resultStart;
                        endPoi = resultEnd;
                        if (handler != null)
                            handler.sendEmptyMessage(201);
                    } else {
                        // 清除
                        clearNavigation();
                    }
                }
            } else if (requestCode == 101) {
                if (poiScroller != null && poiScroller.getVisibility() == View.VISIBLE) {
                    poiScroller.hide();
                }
                if (data == null)
                    return;
                String action = data.getStringExtra("action");
                if (!TextUtils.isEmpty(action)) {
                    // show_map defers the choice to the next map tap, handled in onPoiSelected.
                    if (action.equals("show_map")) {
                        pickOnMap = true;
                        return;
                    }
                }
                // Extras are tried in order: poi (a search hit), selectpoi (a picked start or
                // end), endpoi, mypoi 302 (the current location) and then a list of pois. Search
                // markers are cleared first in each of these cases.
                POI searchPoi = (POI) data.getSerializableExtra("poi");
                int mywhere = data.getIntExtra("mypoi", 0);
                POI selePoi = (POI) data.getSerializableExtra("selectpoi");
                POI resultEnd = (POI) data.getSerializableExtra("endpoi");
                PoiArray pois = (PoiArray) data.getSerializableExtra("pois");
                searchMarkerLayer.clearLayer();
                if (searchPoi != null) {
                    searchMarkerLayer.addMarker(new Marker(searchPoi, poiNormalIcon, poiPressedIcon));
                    // A hit on another floor reloads the map, and onMapLoadOver then centres on it
                    // through selectedPoi.
                    if (!searchPoi.getFloor().equals(mapView.getCurrentFloor())) {
                        buildId = searchPoi.getBuildId();
                        floor = searchPoi.getFloor();
                        reloadMap();
                    } else {
                        mapView.moveToCenter(searchPoi.getX(), searchPoi.getY());
                    }
                    selectedPoi = searchPoi;
                } else {
                    if (selePoi != null) {
                        if (selectMode == 300) {
                            startPoi = selePoi;
                        } else {
                            endPoi = selePoi;
                        }
                        selectedPoi = selePoi;
                        if (handler != null)
                            handler.sendEmptyMessage(201);
                    } else {
                        if (resultEnd != null) {
                            endPoi = resultEnd;
                            selectedPoi = resultEnd;
                            if (handler != null)
                                handler.sendEmptyMessage(201);
                        } else {
                            // 302 picks the current location and fails with a toast when there is
                            // no fix. When choosing a start, startPoi is left unchanged and only
                            // 201 is posted.
                            if (302 == mywhere) {
                                if (myLocationPoi == null) { // 位置定位失败
                                    ToastUtils2.show(this, R.drawable.l0, R.string.K);
                                    return;
                                } else {
                                    if (selectMode != 300) {
                                        endPoi = myLocationPoi;
                                    }
                                }
                                if (handler != null)
                                    handler.sendEmptyMessage(201);
                            } else {
                                // Adds one marker per POI and centres on the first. A POI with a
                                // null or empty category id ends the method, so later POIs get no
                                // marker and no recentring happens.
                                if (pois != null) {
                                    POI first = null; // 定位到第一个点
                                    List poiList = pois.getPois();
                                    int index = 0;
                                    for (Object obj : poiList) {
                                        POI poi = (POI) obj;

                                        if (index == 0) {
                                            first = poi;
                                        }
                                        String type = poi.getCategroyId();
                                        if (type == null || TextUtils.isEmpty(type)) {
                                            return;
                                        }
                                        searchMarkerLayer.addMarker(new Marker(poi, poiNormalIcon, poiPressedIcon,
                                                "poibitmap"));
                                        index++;
                                    }
                                    if (first != null) {
                                        mapView.moveToCenter(first.getX(), first.getY());
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops receiving fixes while hidden; onStart registers again.
        LocationApp.getInstance().unRegisterLocationListener(this);
    }

    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        if (i1 == R.id.I) { // 恢复默认视角
            if (mapView != null)
                mapView.resetMap();
        } else if (i1 == R.id.H1) { // 楼层
            // Floors cannot be changed during navigation.
            if (routeLayer != null && routeLayer.isNavigating()) {
                ToastUtils2.show(this, R.drawable.l0, R.string.E);
                return;
            }

            // With the floor list not loaded yet, the click only requests it, and a later click
            // opens the picker.
            if (floorList == null || floorList.isEmpty()) {
                loadBuildingDetail();
                return;
            }
            if (poiScroller.getVisibility() == View.VISIBLE) {
                poiScroller.hide();
            }

            showBottomWheelPanel();
            // The per-floor listener here does nothing; the chosen floor arrives through the
            // FloorSelectCallback set in initBottomWheel.
            floorPicker.setFloors(floorList, new FloorClickListener() {
                @Override
                public void onClick(String floor) {

                }
            });
            if (mapView != null) {
                floorPicker.setCurrentFloor(mapView.getCurrentFloor());
            }
        } else if (i1 == R.id.m1) {
            if (poiScroller.getVisibility() == View.VISIBLE) {
                poiScroller.hide();
            }
        } else if (i1 == R.id.U) { // 调用AR模块
            openArActivity(false);
        } else if (i1 == R.id.f0) { // 返回路线引导
            // Leaves turn-by-turn view and goes back to the route preview.
            routeLayer.changeToGuide();
            if (navigationLayout != null) {
                navigationLayout.setVisibility(View.GONE);
            }
            showBottomWheel();
        } else if (i1 == R.id.R1) { // 导航
            // Real navigation needs a current fix.
            if (myLocation == null) {
                ToastUtils2.show(this, R.drawable.j0, R.string.K);
                return;
            }
            routeLayer.changeToNavigation();
            hideNavigationPanel();
        } else if (i1 == R.id.L1) { // 路线全览
            if (startNavButton != null) startNavButton.setVisibility(View.GONE);
            if (arNavButton != null) arNavButton.setVisibility(View.GONE);

            if (overviewButton != null) overviewButton.setVisibility(View.GONE);
            if (followButton != null) followButton.setVisibility(View.VISIBLE);
            // Overview uses mode 2 and fits the route points on the current floor into the map,
            // leaving 90 dp free at the top and 50 dp at the bottom.
            mapView.setLocationMode(2);

            List<NavigatePoint> points = routeLayer.getNavigateRoutePoints();
            List<Location> locations = new ArrayList<Location>();
            for (NavigatePoint point : points) {
                if (point.getFloor().equals(mapView.getCurrentFloor())) {
                    locations.add(new Location(point.getX(), point.getY()));
                }
            }
            mapView.showPathOverview(locations, new Rect(0, Utils.dp2px(this, 90.0F), mapView.getWidth(), mapView
                    .getHeight() - Utils.dp2px(this, 50.0F)));

        } else if (i1 == R.id.S1) { // 跟随视角
            if (startNavButton != null) startNavButton.setVisibility(View.GONE);
            if (arNavButton != null) arNavButton.setVisibility(View.GONE);

            if (overviewButton != null) overviewButton.setVisibility(View.VISIBLE);
            if (followButton != null) followButton.setVisibility(View.GONE);
            if (myLocation != null) {
                mapView.moveToCenter(myLocation.getX(),
                        myLocation.getY());
            }
            // Follow view uses mode 3, centres on the fix when there is one and resets the zoom to
            // 7.
            mapView.setLocationMode(3);
            if (mapView != null)
                mapView.setScaleLevel(7.0F);
        } else if (i1 == R.id.P1) { // AR导航
            // AR navigation is refused once the start was set by hand or by a swap, with a toast
            // that depends on whether a fix exists. Otherwise AR opens with the end, and its
            // result comes back as request 102.
            if (startLocked) {
                if (myLocation != null) {
                    ToastUtils2.show(this, R.drawable.l0, R.string.e0);
                } else {
                    ToastUtils2.show(this, R.drawable.j0, R.string.K);
                }
                return;
            }
            Intent intent = new Intent(this, ArHomeActivity.class);
            intent.putExtra("buildId", buildId);
            intent.putExtra("floor", floor);
            if (endPoi != null)
                intent.putExtra("end", endPoi);
            startActivityForResult(intent, 102);
        } else if (i1 == R.id.s0) { // 起点
            if (!searchMarkerLayer.isEmpty()) {
                searchMarkerLayer.clearLayer();
            }
            // Locks the start so that later fixes do not replace the chosen POI.
            startPoi = selectedPoi;
            startLocked = true;
            if (handler != null)
                handler.sendEmptyMessage(201);
        } else if (i1 == R.id.t0) { // 终点
            if (!searchMarkerLayer.isEmpty())
                searchMarkerLayer.clearLayer();
            endPoi = selectedPoi;
            if (handler != null)
                handler.sendEmptyMessage(201);
        } else if (i1 == R.id.Y) { // 返回
            finish();
        } else if (i1 == R.id.O1) { // 选择起点
            if (poiScroller != null) poiScroller.hide();
            selectMode = 300;
            Intent intent = new Intent(this, SelectPoiActivity.class);
            intent.putExtra("buildId", buildId);
            intent.putExtra("selectmode", 300);
            // The picked start arrives in onActivityResult under request 101, with selectMode
            // telling it apart from an end.
            startActivityForResult(intent, 101);
        } else if (i1 == R.id.N1) { // 选择终点
            if (poiScroller != null) poiScroller.hide();
            selectMode = 301; // end
            Intent intent = new Intent(this, SelectPoiActivity.class);
            intent.putExtra("buildId", buildId);
            intent.putExtra("selectmode", 301);
            startActivityForResult(intent, 101);
        } else if (i1 == R.id.k0) { // 起始点反转
            // Locks the start so that the next fix does not undo the swap. With one end missing,
            // nothing is swapped and the placeholder text is shown as a toast; 201 is posted
            // either way.
            startLocked = true;
            if (startPoi != null) {
                if (endPoi != null) {
                    POI t = startPoi;
                    startPoi = endPoi;
                    endPoi = t;
                } else {
                    Toast.makeText(this, R.string.O, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.P, Toast.LENGTH_SHORT).show();
            }
            if (handler != null) handler.sendEmptyMessage(201);
        } else if (i1 == R.id.F0) {
            if (poiScroller.getVisibility() == View.VISIBLE) {
                poiScroller.hide();
            }
        } else if (i1 == R.id.c0) { // 定位
            // Checks run in order: Bluetooth must be on; during navigation mode 3 is forced; with
            // a planned route mode 1 is forced; otherwise the map centres on the fix, or switches
            // to the fix's building and floor and resets the endpoint panel.
            if (!Utils.isBluetoothEnable()) { // 蓝牙未开启
                showBluetoothDialog();
                return;
            }
            if (routeLayer != null && routeLayer.isNavigating()) {
                if (mapView.getLocationMode() != 3) {
                    mapView.setLocationMode(3);
                }
                return;
            }
            if (routeLayer != null && routeLayer.hasData()) {
                if (mapView.getLocationMode() != 1) {
                    mapView.setLocationMode(1);
                }
                return;
            }
            if (myLocation == null) {
                ToastUtils2.show(this, R.drawable.l0, R.string.K);
                return;
            }
            if (mapView != null) {
                if (mapView.getScaleLevel() < 7)
                    mapView.setScaleLevel(7.0F);
                if (myLocation.getBuildID().equals(mapView.getCurrentBuildId()) && myLocation.getFloor().equals
                        (mapView.getCurrentFloor())) {
                    mapView.moveToCenter(myLocation.getX(),
                            Math.abs(myLocation.getY()));
                } else {
                    resetPoiState();
                    buildId = myLocation.getBuildID();
                    floor = myLocation.getFloor();
                    reloadMap();
                    floorText.setText(floor);
                    loadBuildingDetail();
                }
            }
        } else if (i1 == R.id.b2) { // 搜索入口
            // Search needs a known building and floor; its result comes back as request 101.
            if (TextUtils.isEmpty(buildId) || TextUtils.isEmpty(floor)) {
                return;
            }

            Intent intent = new Intent(this, ASearchActivity.class);
            intent.putExtra("buildId", buildId);
            intent.putExtra("floor", floor);
            startActivityForResult(intent, 101);
        } else if (i1 == R.id.Q1) { // 取消
            // Cancel clears any route, then resets the panels and endpoints in either case.
            if (routeLayer != null && routeLayer.hasData()) {
                clearNavigation();
            }
            resetPoiState();
        } else if (i1 == R.id.Y1) {
            if (selectedPoi == null) {
                return;
            }
            // Selections whose category id starts with 10, 11 or 12 are broadcast to other
            // components; any other POI just closes the info panel.
            if (selectedPoi.getCategroyId() != null && (selectedPoi.getCategroyId().startsWith("10") || selectedPoi.getCategroyId().startsWith("11") || selectedPoi.getCategroyId
                    ().startsWith("12"))) {
                Intent myIntent = new Intent("com.rtlbs.mapkit.MY_BROADCAST");
                myIntent.putExtra("shop", selectedPoi);
                sendBroadcast(myIntent);
            } else {
                if (poiScroller.getVisibility() == View.VISIBLE) {
                    poiScroller.hide();
                }
            }

        } else if (i1 == R.id.a0) {
            // The shop list is fetched for the current position, so a fix is required.
            if (myLocation == null) {
                ToastUtils2.show(this, R.drawable.l0, R.string.K);
                return;
            }
            loadBuildingPoiDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for as long as the map is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.B);

        backButton = (ImageView) findViewById(R.id.Y);
        backButton.setOnClickListener(this);

        // Sums the checkSelfPermission results: PERMISSION_GRANTED is 0 and PERMISSION_DENIED is
        // -1, so any denial makes the sum nonzero. From API 33 on, the storage result is
        // multiplied by 0 and ignored. Example: storage granted, coarse denied and fine granted
        // give 0 + (-1) + 0 = -1, so the dialog is shown.
        if ((ContextCompat.checkSelfPermission(this, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) * (Build.VERSION.SDK_INT < 33 ? 1 : 0) + ContextCompat.checkSelfPermission(this, Manifest
                .permission.ACCESS_COARSE_LOCATION) + ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION)) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        } else {
            init();
        }

        // 沉浸式状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.G));
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ambassador refresh so that no more fetches run after the screen is gone.
        if (ambassadorTimer != null) {
            ambassadorTimer.cancel();
        }
    }

    /**
     * Hides the floor picker only when it is visible.
     */
    public void hideBottomWheel() {
        if (floorPicker.isVisible())
            getSupportFragmentManager().beginTransaction().hide(floorPicker).commit();
    }

    /**
     * Shows the floor picker only when it was attached in initBottomWheel.
     */
    public void showBottomWheelPanel() {
        if (floorPicker.isAdded())
            getSupportFragmentManager().beginTransaction().show(floorPicker).commit();
    }

    /**
     * Returns the screen to browsing: hides every route and navigation control, shows search,
     * resets the drawer and POI panel, clears route markers and restores the placeholder texts.
     * startPoi falls back to the current location when one is known and endPoi is cleared, while
     * startLocked is left as it is.
     */
    public void resetPoiState() {
        if (routeActionLayout != null) routeActionLayout.setVisibility(View.GONE);
        if (cancelButton != null) cancelButton.setVisibility(View.GONE);
        if (poiPanel != null) poiPanel.setVisibility(View.GONE);
        if (overviewButton != null) overviewButton.setVisibility(View.GONE);
        if (followButton != null) followButton.setVisibility(View.GONE);
        if (navigationLayout != null) navigationLayout.setVisibility(View.GONE);
        if (startNavButton != null) startNavButton.setVisibility(View.GONE);
        if (arNavButton != null) arNavButton.setVisibility(View.GONE);
        if (searchButton != null) searchButton.setVisibility(View.VISIBLE);
        if (bottomPanel != null) bottomPanel.setVisibility(View.GONE);
        if (routeSummaryLayout != null) routeSummaryLayout.setVisibility(View.GONE);
        if (drawer != null) drawer.reset();
        poiScroller.hide();
        startPoi = null;
        if (myLocationPoi != null)
            startPoi = myLocationPoi;
        endPoi = null;
        startMarker = null;
        endMarker = null;
        if (routeMarkerLayer != null)
            routeMarkerLayer.clearLayer();
        startText.setText(R.string.P);
        endText.setText(R.string.O);
        startText.setTextColor(ContextCompat.getColor(this, R.color.z));
        endText.setTextColor(ContextCompat.getColor(this, R.color.z));
    }

    /**
     * Adopts a new launch intent for the running screen and resolves its partial POIs at once. The
     * new building, floor, shop name and end are stored, but the map is not reloaded here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            readIntentExtras();
            if (endIncompletePoi != null) {
                if (startIncompletePoi != null) {
                    loadPoiDetail(startIncompletePoi, "start");
                }
                loadPoiDetail(endIncompletePoi, "end");
                startIncompletePoi = null;
                endIncompletePoi = null;
            }
        }
    }

    /**
     * Shows remaining distance and time in the navigation banner. The prefix from formatWalkTime
     * picks template i0 for seconds or h0 for minutes and is stripped to get the number, and the
     * distance is passed with one decimal. Example: 13 gives "s12", so i0 is filled with "13.0"
     * and "12".
     */
    private void updateTime(float distance) {
        if (remainText != null) {
            String timeText = formatWalkTime(distance);
            String m = timeText.substring(1);
            if (timeText.startsWith("s")) {
                remainText.setText(getString(R.string.i0, "" + Double.parseDouble(decimalFormat.format(distance)), m));
            } else {
                remainText.setText(getString(R.string.h0, "" + Double.parseDouble(decimalFormat.format(distance)), m));
            }
        }
    }

    /**
     * Handles each fix from LocationApp. A good fix (error 0) in the current building updates
     * myLocation, the map and, unless the start is locked, startPoi; any other fix clears
     * myLocation and hides the shop button.
     */
    @Override
    public void onReceiveLocation(RMLocation location) {
        // During simulation the fix is overwritten with the next route point, which is then
        // removed, so each fix consumes one point. Once the points run out, real fixes pass
        // through unchanged.
        if (this.simulating) {
            if ((this.simulationPoints != null) && (this.simulationPoints.size() > 0)) {
                location.error = 0;
                location.setBuildID(this.buildId);
                location.setFloor(this.floor);

                location.setX(((NavigatePoint) this.simulationPoints.get(0)).getX());
                location.setY(((NavigatePoint) this.simulationPoints.get(0)).getY());

                location.setFloor(((NavigatePoint) this.simulationPoints.get(0)).getFloor());
                location.setBuildID(((NavigatePoint) this.simulationPoints.get(0)).getBuildId());

                this.simulationPoints.remove(0);
            }
        }
        if (location.error == 0) {
            // For this one building ID the fix's building is set to the current one, so the check
            // below passes.
            if (this.buildId.equals("860100010120100003")) {
                location.setBuildID(this.buildId);
            }

            // A fix from another building clears the position and the map's location marker.
            if (!location.getBuildID().equals(this.buildId)) {
                this.myLocation = null;
                this.mapView.setMyCurrentLocation(null);
                return;
            }
            // The first real fix waits for the map to finish loading. When no shop search or end
            // is pending, it centres on the fix or loads the fix's floor.
            if ((this.firstLocate) && (!this.simulating)) {
                if (!this.mapView.isLoadOver()) {
                    return;
                }
                this.firstLocate = false;
                if ((TextUtils.isEmpty(this.shopName)) && (this.endPoi == null)) {
                    if (location.getFloor().equals(this.floor)) {
                        this.mapView.moveToCenter(location.getX(),
                                Math.abs(location.getY()));
                    } else {
                        this.floor = location.getFloor();
                        reloadMap();
                    }
                }
                this.shopButton.setVisibility(android.view.View.VISIBLE);
            }
            if (this.mapView != null) {
                this.myLocationPoi = new POI(location.getBuildID(),
                        location.getFloor(), 0, getString(R.string.D),
                        location.getX(), location.getY());

                this.myLocation = location;
                this.shopButton.setVisibility(android.view.View.VISIBLE);
                this.mapView.setMyCurrentLocation(this.myLocation);
                // startPoi follows the fix until the start is locked, and the start text changes
                // only when the name differs.
                if (!this.startLocked) {
                    this.startPoi = this.myLocationPoi;
                    if ((this.startText != null) &&
                            (!this.startPoi.getName().equals(this.startText.getText().toString()))) {
                        this.startText.setText(this.startPoi.getName());
                        this.startText.setTextColor(-16777216);
                    }
                    if (this.firstLocation) {
                        this.mapView.setLocationIcon(this.myLocationIcon);
                        if ((this.handler != null) &&
                                (this.endPoi != null)) {
                            this.handler.sendEmptyMessage(201);
                        }
                        this.firstLocation = false;
                    }
                }
                // During navigation, a fix on another floor reloads the map on that floor.
                // Otherwise the remaining distance is the route length plus the gap from the fix
                // to the first route point. Example: points (0,0), (3,4), (3,10) give 5 + 6 = 11,
                // and a fix at (0,2) adds 2, so updateTime gets 13.
                if ((this.routeLayer != null) && (this.routeLayer.isNavigating())) {
                    if (!location.getFloor().equals(this.mapView.getCurrentFloor())) {
                        this.mapView.loadMap(this.mapView.getCurrentBuildId(), location.getFloor());
                    } else {
                        List navigateNodes = this.routeLayer.getNavigateRoutePoints();
                        // With no route points, the banner is left as it is.
                        if ((navigateNodes == null) || (navigateNodes.isEmpty())) return;
                        float distance = 0.0f;
                        for (int i = 0; i < navigateNodes.size() - 1; i++) {
                            NavigatePoint p1 = (NavigatePoint) navigateNodes.get(i);
                            NavigatePoint p2 = (NavigatePoint) navigateNodes.get(i + 1);
                            distance += RMathUtils.distance(p1.getX(), p1.getY(), p2
                                    .getX(), p2.getY()
                            );
                        }

                        distance += RMathUtils.distance(location.getX(),
                                Math.abs(location.getY()),
                                ((NavigatePoint) navigateNodes.get(0)).getX(), ((NavigatePoint)
                                        navigateNodes.get(0)).getY());

                        updateTime(distance);
                    }
                }
            }
        } else {
            this.myLocation = null;
            this.shopButton.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Registers only once init has created the handler, so no listener is added before
        // permissions are granted; the request span is set to 1000 either way.
        if (handler != null) LocationApp.getInstance().registerLocationListener(this);
        LocationApp.getInstance().setRequestSpanTime(1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Offers to open the system Bluetooth settings in a new task. Launch failures are only
     * printed, and the dialog closes either way.
     */
    @Override
    public void showBluetoothDialog() {
        AlertDialog.Builder dialg = new AlertDialog.Builder(this, R.style.b);
        dialg.setTitle(R.string.g0);
        dialg.setMessage(R.string.N);
        dialg.setPositiveButton(R.string.M, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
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
        dialg.setNegativeButton(R.string.o, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialg.create().show();
    }

}
