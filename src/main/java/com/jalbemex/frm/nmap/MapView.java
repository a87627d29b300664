/*
 * Shows an indoor map by wrapping an RTMapView engine with a scale bar, a compass and any AirView
 * pop-ups. It exposes gestures, overlays, POI searches over the loaded models and asynchronous
 * building lookups. loadMap hands the ids to MapLoader. The engine's bridge callback then reports
 * progress, and the first status change after progress reaches 100 flips loadOver and sends the
 * load-over and floor-changed notices. Engine events are queued on MapViewHandler so listeners run
 * on the thread that created the view. Locations pass through RouteLayer and RegionLayer, which
 * call back to move or swap the location label, while a polling Runnable eases a sensor-derived
 * heading onto the map or the label.
 */
package com.jalbemex.frm.nmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.jalbemex.common.model.BuildingInfo;
import com.jalbemex.common.model.Fence;
import com.jalbemex.common.model.Floor;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.common.utils.RMStringUtils;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.CateInfo;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.RMBuildDetail;
import com.jalbemex.core.model.RMCateList;
import com.jalbemex.core.model.RMFloorDetail;
import com.jalbemex.core.model.RMGeoFences;
import com.jalbemex.core.model.RMPOIExts;
import com.jalbemex.core.model.RMPOIs;
import com.jalbemex.core.utils.BitmapUtils;
import com.jalbemex.core.utils.RMathUtils;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.core.view.AirView;
import com.jalbemex.frm.nmap.listener.CompassClickListener;
import com.jalbemex.frm.nmap.internal.LocationDealtListener;
import com.jalbemex.frm.nmap.listener.OnFloorChangedListener;
import com.jalbemex.frm.nmap.listener.OnRegionListener;
import com.jalbemex.frm.nmap.support.statistics.event.MapCloseStatistic;
import com.jalbemex.frm.nmap.support.statistics.event.MapLoadStatistic;
import com.jalbemex.frm.nmap.entry.Marker;
import com.jalbemex.frm.nmap.entry.Path;
import com.jalbemex.frm.nmap.entry.Region;
import com.jalbemex.frm.nmap.ifs.OnInfoFetchedCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapLoadCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapModeChangedCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapStatusChangedCallBack;
import com.jalbemex.frm.nmap.ifs.OnMapTouchCallBack;
import com.jalbemex.frm.nmap.ifs.OnPoiSelectedCallBack;
import com.jalbemex.frm.nmap.view.CompassView2;
import com.jalbemex.frm.nmap.view.LayoutPosition;
import com.jalbemex.frm.nmap.view.ScaleView;
import com.jalbemex.net.RMBuildDetailUtil;
import com.jalbemex.net.RMBuildPoiCateUtil;
import com.jalbemex.net.RMFloorDetailUtil;
import com.jalbemex.net.RMGeoFenceUtil;
import com.jalbemex.net.RMSearchCatePoiUtil;
import com.jalbemex.net.RMSearchPoiUtil;
import com.jalbemex.net.ifs.OnGeoFencesFetchedListener;
import com.jalbemex.net.ifs.OnSearchPOIExtListener;
import com.jalbemex.net.ifs.OnSearchPoiListener;
import com.jalbemex.net.statistics.RMStatistics;
import com.solrotro.core.RTMapView;
import com.solrotro.core.bridge.OnBrigdeCallBack;
import com.solrotro.core.define.RTMapLabel;
import com.solrotro.core.define.RTMapModel;
import com.solrotro.core.define.RTMapPoiColor;
import com.solrotro.core.define.RTMapPointF;
import com.solrotro.core.define.RTMapRectF;
import com.solrotro.core.define.RTMapState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 室内地图的界面类,用于展示室内图，实现室内图的基本操作（缩放、平移、旋转、倾斜等）
 */
public class MapView extends ViewGroup {
    /**
     * 创建地图视图
     * @param context 上下文
     */
    public MapView(Context context) {
        // Delegates with useSurface false, so the engine view is built without the surface option.
        this(context, false);
    }

    /**
     * Programmatic constructor: useSurface goes straight to the RTMapView constructor inside init.
     */
    public MapView(Context context, boolean useSurface) {
        super(context);
        this.init(useSurface);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout-inflation constructor: reads the boolean use_surface attribute from the SDK's custom
     * attribute namespace and falls back to false when attrs is null or the attribute is absent.
     */
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        boolean use_surface = false;
        if(attrs != null){
            use_surface = attrs.getAttributeBooleanValue("http://schemas.solrotro.com/sdk/res-auto", "use_surface", false);
        }
        this.init(use_surface);
    }

    /**
     * Static, so every MapView in the process shares one progress counter. onMapLoaded stores the
     * integer part of each reported percent here, and onMapStatusChanged treats the value 100 as
     * the sign that loading has finished.
     */
    private static AtomicInteger loadProgress = new AtomicInteger(0);// 加载进度百分比
    /**
     * Static monitor shared by all instances. It guards setLoadOver, the body of loadMap and
     * listener removal.
     */
    private static final Object lock = new Object();

    // 消息类型
    private static final int MESSAGE_LAYOUT = -1;
    /**
     * Each negative what code is sent by a matching send method and dispatched in
     * MapViewHandler.handleMessage. MESSAGE_LOAD_ERROR expects an "emsg" string in its Bundle.
     */
    private static final int MESSAGE_LOAD_BEGIN = -2;
    private static final int MESSAGE_LOAD_OVER = -3;
    private static final int MESSAGE_LOAD_PROGRESS = -4;
    private static final int MESSAGE_LOAD_ERROR = -5;
    private static final int MESSAGE_MAP_STATUS_CHANGED = -6;

    /**
     * Gesture flags are copied into the engine by their setters. pitchTo, setPitch, rotateTo,
     * setRoll and setScaleLevel also test them before acting, but setZoom does not check zoomable.
     */
    private boolean moveable = true;
    private boolean pitchable = true;
    private boolean rotateable = true;
    private boolean zoomable = true;
    private boolean showLabel = true;// 是否显示标注
    private boolean showCompass = true;
    private boolean showLogo = true;// 是否显示地图logo
    private boolean showScale = true;
    private boolean showLocMarker = true;// 是否显示定位标注
    private boolean updateMap = true;
    /**
     * Changed only through setLoadOver. It is false from loadMap until the first engine status
     * change seen after progress reaches 100, and every POI query returns empty or null while it
     * is false.
     */
    private boolean loadOver = false;
    /**
     * Posts rotateRunnable on the creating thread. It is kept apart from messageHandler, whose
     * queue onDetachedFromWindow clears and nulls, and unregisterSensors removes the runnable from
     * this handler instead.
     */
    private final Handler handler = new Handler();

    /**
     * Engine view. It is package-private, so other classes in this package can reach it directly.
     */
    RTMapView mapView;
    private ScaleView scaleView;// 比例尺
    private CompassView2 compassView;// 指南针
    /**
     * loadMap compares the incoming ids against buildId and floorId to skip reloading the same
     * floor, and toPOI stamps both ids onto every POI it builds.
     */
    String buildId;// 建筑id
    String floorId;// 楼层id
    private Handler messageHandler;
    private MapLoader mapLoader;
    /**
     * Mode 3 rotates the map with the device heading and drops back to 2 as soon as the user
     * drags. Any mode other than 2 makes setLoactionMode recenter on currentLocation at every
     * heading step.
     */
    private int locationMode = 2;
    /**
     * Assigned only in RouteLayer's onLocationDealt callback. It is cleared when a fix fails,
     * leaves this building or is null. setLocationMode and setLocationLabel do nothing while it is
     * null.
     */
    private Location currentLocation;
    private CallBackInfo callBackInfo;
    /**
     * Smoothed heading in degrees within [0,360). rotateRunnable eases it toward targetAngle.
     */
    private float currentAngle;
    /**
     * Engine rotation plus the building orientation, recomputed on every status change. It drives
     * the compass needle, the label rotation and the compass-click reset.
     */
    private float mapAngle;
    /**
     * Rotation applied, negated, to the location label. It is 0 in mode 3 because there the map
     * itself turns instead of the label.
     */
    private float labelRotation = 0F;
    /**
     * Custom location icon. null makes every label rebuild fall back to the normal asset bitmap.
     */
    private Bitmap locationIcon;
    /**
     * Overlay currently marking the user's position. It is always set to null after removal, so
     * the next location callback creates a fresh label instead of moving a stale one.
     */
    private RTMapLabel locationLabel;
    /**
     * Icon shown while inside a fence. null selects the red default asset on region entry.
     */
    private Bitmap regionIcon;// 进围栏的icon
    
    // 路线层
    private RouteLayer routeLayer;
    
    // 围栏层
    private RegionLayer regionLayer;

    /**
     * Latest heading from sensorListener, already normalized to [0,360). rotateRunnable reads it
     * every tick.
     */
    private float targetAngle;// 方向角度

    /**
     * Both transitions reset the shared progress to 0. When this is set to true, the counter drops
     * from 100 to 0, so the completion branch in onMapStatusChanged runs only once per load. When
     * set to false by loadMap, the next load's percentages are counted again from zero.
     */
    private void setLoadOver(boolean over) {
        synchronized (lock) {
            loadProgress.set(0);
            this.loadOver = over;
        }
    }

    /**
     * Creates CallBackInfo on first use. Listeners go into a LinkedList, so duplicates are kept
     * and every copy is notified, in insertion order.
     */
    public void addOnFloorChangedListener(OnFloorChangedListener listener) {
        getCallBackInfo().floorChangedListeners.add(listener);
    }

    /**
     * Passed straight to the engine.
     */
    public void addPoiColor(RTMapPoiColor color) {
        mapView.addPoiColor(color);
    }

    /**
     * 动态添加View
     * @param popView
     */
    public void addPopView(AirView popView) {
        // Routed through the overridden addView, which accepts only AirView children. onLayout
        // then places each one above its POI.
        this.addView(popView);
    }

    /**
     * 与addPopView方法等价
     */
    @Override
    public void addView(View child) {
        // Silently drops any child that is not an AirView. The engine, scale and compass views are
        // added with super.addView inside init, so they bypass this filter.
        if (child instanceof AirView)
            super.addView(child);
    }

    /**
     * 判断位置是否在地图范围内
     * @param x 位置的x坐标
     * @param y 位置的y坐标
     * @return true 是，false 否
     */
    public boolean isInMapBound(float x, float y) {
        // Returns false before loading finishes, and also when no model has style 8. Only the
        // first style-8 model found is used as the floor outline, and the loop breaks after
        // testing it.
        boolean boundFlag = false;
        if (!this.isLoadOver())
            return boundFlag;
        RTMapModel[] models = mapView.getModels();
        for (RTMapModel model : models) {
            if (model.mStyle == 8) {
                // Builds a closed polygon: the first coordinate opens it with moveTo, each later
                // one extends it with lineTo, and close joins the last point back to the first.
                android.graphics.Path floor = new android.graphics.Path();
                for (int j = 0; j < model.getCoords().length; j++) {
                    RTMapPointF pointF = model.getCoords()[j];
                    if (floor.isEmpty()) {
                        floor.moveTo(pointF.getX(), pointF.getY());
                    } else {
                        floor.lineTo(pointF.getX(), pointF.getY());
                    }
                }
                floor.close();
                RectF rectF = new RectF();
                // The bounds become the clip for Region.setPath, turning the polygon into an
                // integer pixel region that contains can test.
                floor.computeBounds(rectF, true);
                android.graphics.Region clip = new android.graphics.Region();
                clip.setPath(floor, new android.graphics.Region((int) rectF.left, (int) rectF.top, (int) rectF.right,
                        (int) rectF.bottom));
                // Both inputs are made absolute and truncated before the test. For example, (12.7,
                // -30.2) is checked as (12, 30).
                boundFlag = clip.contains((int) Math.abs(x), (int) Math.abs(y));
                break;
            }
        }
        return boundFlag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch callback sees every event before the children do, including events that a
        // child later consumes.
        this.notifyMapTouch(ev);

        // 方向模式下拖动地图时退出方向模式
        if (ev.getAction() == MotionEvent.ACTION_MOVE && locationMode == 3) {
            // Any drag in mode 3 switches to mode 2. setLocationMode only changes the mode and
            // notifies the mode listener when a current location exists.
            setLocationMode(2);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 在地图上绘制点标记
     * @param marker 标记实体类，可以参见Marker
     */
    public void drawMarker(Marker marker) {
        // Markers without an engine label are ignored. removeMarker must be given the same Marker
        // so the same label object is removed.
        if (marker == null || marker.getRtMapLabel() == null)
            return;
        mapView.addOverlayLabel(marker.getRtMapLabel());
    }

    /**
     * 绘制路线
     * @param path 路线实体类，可以参见Path
     */
    public void drawPath(Path path) {
        // Paths without an inner line are skipped. removePath needs the same Path instance to
        // remove it later.
        if (path == null || path.getInnerLine() == null)
            return;
        mapView.addOverlayLine(path.getInnerLine());
    }

    /**
     * 绘制围栏
     * @param region 围栏实体类，可以参见Region
     */
    public void drawRegion(Region region) {
        // Regions without an enclosure are skipped. removeRegion and isLocationInRegion use that
        // same enclosure object.
        if (region == null || region.getEnclosure() == null)
            return;
        mapView.addOverlayEnclosure(region.getEnclosure());
    }

    /**
     * 获取指定位置 附近范围的POI 【该位置作为中心点】
     * @param distance 附近的范围
     * @param center   指定位置
     * @return 指定位置 附近范围的POI 【该位置作为中心点】
     */
    public List<POI> findAroundPOI(float distance, Location center) {
        // A ring from 0 to distance, inclusive, so it returns every named model whose center lies
        // within distance of center.
        return this.findPOIsInScope(0, distance, center);
    }

    /**
     * 获取指定位置 附近范围的POI [该位置作为中心点]
     * @param distance 附近的范围
     * @param center   指定位置
     * @param category  类别，可用"%"作前缀或后缀进行模糊匹配
     * @return
     * 获取指定位置 附近范围的POI [该位置作为中心点]
     */
    public List<POI> findAroundPOIByCategory(String category, float distance, Location center) {
        // Patterns: "%x%" means contains, "%x" means ends with, "x%" means starts with, and
        // anything else must match exactly. replace strips every % in the pattern, so "%a%b"
        // becomes "ab" and is matched as a suffix. An empty category returns every model within
        // range, even one with no category.
        List<POI> result = new ArrayList<POI>();
        if (center == null || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!TextUtils.isEmpty(category)) {
                if (!TextUtils.isEmpty(model.mCategory)) {
                    // Distance is taken between center as given and the model center with its y
                    // made absolute.
                    float length = RMathUtils.distance(center.getX(), center.getY(), model.mCenter.x,
                            Math.abs(model.mCenter.y));
                    if (length <= distance) {
                        if (category.startsWith("%") && category.endsWith("%")) {

                            // For example, "%food%" becomes "food" and matches a category such as
                            // "fastfood".
                            String target = category.replace("%", "");
                            if (model.mCategory.contains(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else if (category.startsWith("%")) {

                            String target = category.replace("%", "");
                            if (model.mCategory.endsWith(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else if (category.endsWith("%")) {

                            String target = category.replace("%", "");
                            if (model.mCategory.startsWith(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else {

                            if (model.mCategory.equals(category)) {
                                result.add(this.toPOI(model));
                            }
                        }
                    }
                }
            } else {
                // With no category filter, uncategorized and unnamed models within range are
                // included as well.
                float length = RMathUtils.distance(center.getX(), center.getY(), model.mCenter.x,
                        Math.abs(model.mCenter.y));
                if (length <= distance) {
                    result.add(this.toPOI(model));
                }
            }
        }
        return result;
    }

    /**
     * 获取指定位置 附近范围关键字的POI【该位置作为中心点】
     * @param keyWord 范围内查找目标标注关键字
     * @param distance 附近的范围
     * @param center   指定位置
     * @return 获取指定位置 附近范围关键字的POI【该位置作为中心点】
     */
    public List<POI> findAroundPOIByKeyWord(String keyWord, float distance, Location center) {
        // Same pattern rules as the category search, applied to mName. An empty keyword returns
        // every model within range, even unnamed ones.
        List<POI> result = new ArrayList<POI>();
        if (center == null || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!TextUtils.isEmpty(keyWord)) {
                if (!TextUtils.isEmpty(model.mName)) {
                    float length = RMathUtils.distance(center.getX(), center.getY(), model.mCenter.x,
                            Math.abs(model.mCenter.y));
                    if (length <= distance) {
                        if (keyWord.startsWith("%") && keyWord.endsWith("%")) {

                            String target = keyWord.replace("%", "");
                            if (model.mName.contains(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else if (keyWord.startsWith("%")) {

                            String target = keyWord.replace("%", "");
                            if (model.mName.endsWith(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else if (keyWord.endsWith("%")) {

                            String target = keyWord.replace("%", "");
                            if (model.mName.startsWith(target)) {
                                result.add(this.toPOI(model));
                            }

                        } else {

                            if (model.mName.equals(keyWord)) {
                                result.add(this.toPOI(model));
                            }
                        }
                    }
                }
            } else {
                float length = RMathUtils.distance(center.getX(), center.getY(), model.mCenter.x,
                        Math.abs(model.mCenter.y));
                if (length <= distance) {
                    result.add(this.toPOI(model));
                }
            }
        }
        return result;
    }

    /**
     * 获取指定位置最近的POI
     * @param x 指定X坐标
     * @param y 指定Y坐标
     * @return 指定位置最近的POI
     */
    public POI findNestestPoi(float x, float y) {
        // Compares squared Euclidean distances, because skipping the square root keeps the same
        // ordering. Both y values are made absolute. Unnamed models and those without a center are
        // skipped, ties keep the earlier index, and the method returns null when nothing
        // qualifies.
        if (!this.isLoadOver())
            return null;
        RTMapModel[] list = mapView.getModels();
        // Starting at Float.MAX_VALUE means the first qualifying model always becomes the initial
        // candidate.
        double minlength = Float.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < list.length; i++) {
            if (RMStringUtils.isEmpty(list[i].mName)) continue;
            if(list[i].mCenter != null){
                double length = Math.pow((list[i].mCenter.getX() - x), 2) +
                        Math.pow((Math.abs(list[i].mCenter.getY()) - Math.abs(y)), 2);
                if (length < minlength) {
                    minlength = length;
                    index = i;
                }
            }
        }
        return index < 0 ? null : this.toPOI(list[index]);
    }

    /**
     * 获取指定位置一定范围最近的POI
     * @param x 指定X坐标
     * @param y 指定Y坐标
     * @param keyWord 查找目标标注关键字
     * @param matchWhole 是否关键字全匹配，true 全匹配，false 包含匹配
     * @return 指定位置一定范围最近的POI
     */
    public POI findNestestPoi(float x, float y, String keyWord, boolean matchWhole) {
        if (!this.isLoadOver())
            return null;
        RTMapModel[] list = mapView.getModels();
        double minlength = Float.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < list.length; i++) {
            // A model is skipped when it has no name, no center, or fails the keyword test: equals
            // when matchWhole is true, contains otherwise. An empty keyword turns the filter off,
            // which makes this behave like the two-argument overload.
            if (RMStringUtils.isEmpty(list[i].mName) || list[i].mCenter == null || (!TextUtils.isEmpty(keyWord) && (matchWhole ? !list[i].mName.equals(keyWord)
                    : !list[i].mName.contains(keyWord)))
                    ) continue;
            double length = Math.pow((list[i].mCenter.getX() - x), 2) +
                    Math.pow((Math.abs(list[i].mCenter.getY()) - Math.abs(y)), 2);
            if (length < minlength) {
                minlength = length;
                index = i;
            }
        }
        return index < 0 ? null : this.toPOI(list[index]);
    }

    /**
     * 获取指定位置特定范围的POI
     * @param startRadius 开始范围的半径
     * @param endRadius 结束范围的半径
     * @param center 指定位置
     * @return 指定位置特定范围的POI
     */
    public List<POI> findPOIsInScope(float startRadius, float endRadius, Location center) {
        // Inclusive ring: with startRadius 5 and endRadius 10, models at distance 5 and 10 are
        // both returned. Only named models are considered.
        List<POI> result = new ArrayList<POI>();
        if (center == null || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!TextUtils.isEmpty(model.mName)) {
                float length = RMathUtils.distance(center.getX(), center.getY(), model.mCenter.x,
                        Math.abs(model.mCenter.y));
                if (length >= startRadius && length <= endRadius) {
                    result.add(this.toPOI(model));
                }
            }
        }
        return result;
    }

    /**
     * 按类别查找基础中的所有poi
     * @param category 查找目标标注类型(可用%作前缀或后缀进行模糊搜索)
     * @return 按类别查找基础中的所有poi
     */
    public List<POI> findPoisByCategory(String... category) {
        // Each pattern is tested separately, so a model that matches two patterns is added twice.
        // Reassigning type changes only the loop's local copy, not the caller's array.
        List<POI> result = new ArrayList<POI>();
        if (category == null || category.length == 0 || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!RMStringUtils.isEmpty(model.mCategory)) {
                for (String type : category) {
                    if (type.startsWith("%") && type.endsWith("%")) {

                        type = type.replace("%", "");
                        if (model.mCategory.contains(type)) {
                            result.add(this.toPOI(model));
                        }

                    } else if (type.startsWith("%")) {

                        type = type.replace("%", "");
                        if (model.mCategory.endsWith(type)) {
                            result.add(this.toPOI(model));
                        }

                    } else if (type.endsWith("%")) {

                        type = type.replace("%", "");
                        if (model.mCategory.startsWith(type)) {
                            result.add(this.toPOI(model));
                        }

                    } else {

                        if (model.mCategory.equals(type)) {
                            result.add(this.toPOI(model));
                        }
                    }

                }
            }

        }
        return result;
    }

    /**
     * 按照关键字查找当前地图中的所有poi
     * @param keyWord 查找目标标注关键字(可用%作前缀或后缀进行模糊搜索)
     * @return 按照关键字查找到的所有poi
     */
    public List<POI> findPoisByKeyWords(String... keyWord) {
        // Same per-pattern rules on mName. A name that matches several keywords appears once per
        // keyword.
        List<POI> result = new ArrayList<POI>();
        if (keyWord == null || keyWord.length == 0 || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!RMStringUtils.isEmpty(model.mName)) {
                for (String key : keyWord) {
                    if (key.startsWith("%") && key.endsWith("%")) {

                        key = key.replace("%", "");
                        if (model.mName.contains(key)) {
                            result.add(this.toPOI(model));
                        }

                    } else if (key.startsWith("%")) {

                        key = key.replace("%", "");
                        if (model.mName.endsWith(key)) {
                            result.add(this.toPOI(model));
                        }

                    } else if (key.endsWith("%")) {

                        key = key.replace("%", "");
                        if (model.mName.startsWith(key)) {
                            result.add(this.toPOI(model));
                        }

                    } else {

                        if (model.mName.equals(key)) {
                            result.add(this.toPOI(model));
                        }
                    }

                }
            }

        }
        return result;
    }

    /**
     * 根据名字找POI
     * @param name 名称
     * @param matchWhole 是否全匹配
     * @return poi
     */
    public List<POI> findPoisByName(String name, boolean matchWhole) {
        // Plain equals or contains on mName. % has no special meaning here.
        List<POI> result = new ArrayList<POI>();
        if (TextUtils.isEmpty(name) || !this.isLoadOver())
            return result;
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0)
            return result;
        for (RTMapModel model : list) {
            if (!RMStringUtils.isEmpty(model.mName)) {
                if (matchWhole) {
                    if (model.mName.equals(name)) {
                        result.add(this.toPOI(model));
                    }
                } else {
                    if (model.mName.contains(name)) {
                        result.add(this.toPOI(model));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Counts only AirView children. onMapStatusChanged uses this count to decide whether a
     * relayout has to be queued.
     */
    public int getAirViewCount() {
        int count = 0;
        for (int i = 0; i < super.getChildCount(); i++) {
            View child = super.getChildAt(i);
            if (child instanceof AirView) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取地图的所有POI
     * @return POI对象
     */
    public List<POI> getAllPOIs() {
        // Includes every model, named or not, unlike the search methods.
        List<POI> result = new ArrayList<POI>();
        if (!this.isLoadOver()) {
            return result;
        }
        RTMapModel[] list = mapView.getModels();
        if (list == null || list.length == 0) {
            return result;
        }
        for (RTMapModel model : list) {
            result.add(this.toPOI(model));
        }
        return result;
    }

    /**
     * 获取建筑的长度
     * @return 建筑的长度
     */
    public float getBuildLength() {
        // Width of the engine's floor bounds along x, or 0 when the bounds or either corner is
        // missing.
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.leftTop != null && rect.rightBottom != null) {
            return Math.abs(rect.rightBottom.x - rect.leftTop.x);
        }
        return 0F;
    }

    /**
     * 获取建筑的宽度
     * @return 建筑的宽度
     */
    public float getBuildWidth() {

        // Extent of the floor bounds along y, or 0 when the bounds are incomplete.
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.leftTop != null && rect.rightBottom != null) {
            return Math.abs(rect.rightBottom.y - rect.leftTop.y);
        }
        return 0F;
    }

    /**
     * 获取建筑在地图上的最大X坐标
     * @return 建筑在地图上的最大X坐标
     */
    public float getBuildingMaxX() {
        // The four min/max getters return the absolute value of one corner coordinate, so the sign
        // is dropped. Each returns 0 when that corner is missing.
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.rightBottom != null) {
            return Math.abs(rect.rightBottom.x);
        }
        return 0F;
    }

    /**
     * 获取建筑在地图上的最大Y坐标
     * @return 建筑在地图上的最大Y坐标
     */
    public float getBuildingMaxY() {
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.rightBottom != null) {
            return Math.abs(rect.rightBottom.y);
        }
        return 0F;
    }

    /**
     * 获取建筑在地图上的最小X坐标
     * @return 建筑在地图上的最小X坐标
     */
    public float getBuildingMinX() {
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.leftTop != null) {
            return Math.abs(rect.leftTop.x);
        }
        return 0F;
    }

    /**
     * 获取建筑在地图上的最小Y坐标
     * @return 建筑在地图上的最小Y坐标
     */
    public float getBuildingMinY() {
        RTMapRectF rect = mapView.floorBound();
        if (rect != null && rect.leftTop != null) {
            return Math.abs(rect.leftTop.y);
        }
        return 0F;
    }

    /**
     * Created on demand by the setters. The notify methods check for null instead of creating it.
     */
    CallBackInfo getCallBackInfo() {
        return callBackInfo != null ? callBackInfo : (callBackInfo = new CallBackInfo());
    }

    /**
     * 获取当前建筑的基础信息
     * @param listener 提供回调监听
     */
    public void getBuildingInfo(final OnInfoFetchedCallBack<BuildingInfo> listener) {
        // Asynchronous request. The listener receives the building on error code 0 and null
        // otherwise. The thread it runs on is chosen by the request utility.
        RMBuildDetailUtil.requestBuildDetail(buildId, new RMBuildDetailUtil.OnGetBuildDetailListener() {

            @Override
            public void onFinished(RMBuildDetail rmBuildDetail) {
                if (rmBuildDetail.getError_code() == 0) {
                    listener.onInfoFetch(rmBuildDetail.getBuild());
                } else {
                    listener.onInfoFetch(null);
                }
            }

        });
    }

    /**
     * 获取当前楼层的基础信息
     * @param listener 提供回调监听
     */
    public void getFloorInfo(final OnInfoFetchedCallBack<Floor> listener) {
        // Uses the current buildId and floorId. The listener gets null when the response carries a
        // nonzero error code.
        RMFloorDetailUtil.requestFloorDetail(buildId, floorId, new RMFloorDetailUtil.OnGetFloorDetailListener() {
            @Override
            public void onFinished(RMFloorDetail rmFloorDetail) {
                if (rmFloorDetail.getError_code() == 0) {
                    listener.onInfoFetch(rmFloorDetail.getFloor());
                } else {
                    listener.onInfoFetch(null);
                }
            }
        });
    }

    /**
     * 获取当前建筑的围栏信息
     * @param listener 提供回调监听
     */
    public void getGeoFencesInfo(final OnInfoFetchedCallBack<List<Fence>> listener) {
        // Fences for the current building, or null when the response reports an error.
        RMGeoFenceUtil.requestGeoFences(buildId, new OnGeoFencesFetchedListener() {
            @Override
            public void onGeoFencesFetched(RMGeoFences rmGeoFences) {
                if (rmGeoFences.getError_code() == 0) {
                    listener.onInfoFetch(rmGeoFences.getFences());
                } else {
                    listener.onInfoFetch(null);
                }
            }
        });
    }

    /**
     * 获取建筑的朝向角度
     * @return 建筑的朝向角度
     */
    public float getMapAngle() {
        // Orientation reported by the engine for the loaded building. onMapStatusChanged adds it
        // to the engine rotation to form mapAngle.
        return mapView.buildingTowardsAngle();
    }

    /**
     * 获取poi类别
     * @param listener 提供回调监听
     */
    public void getPOICategroy(final OnInfoFetchedCallBack<List<CateInfo>> listener) {
        // POI categories for the current building, or null when the response reports an error.
        RMBuildPoiCateUtil.requestBuildPoiCate(buildId, new RMBuildPoiCateUtil.OnGetBuildPoiCateListener() {

            @Override
            public void onFinished(RMCateList cateList) {
                if (cateList.getError_code() == 0) {
                    listener.onInfoFetch(cateList.getCatelist());
                } else {
                    listener.onInfoFetch(null);
                }
            }

        });
    }

    /**
     * 获取该建筑的POI
     * @param floor 楼层
     * @param keywords 关键字
     * @param pageIndex 页码
     * @param pagesize 每一页的条数
     * @param listener 提供回调监听
     */
    public void getPOIsFromThisBuilding(String floor, String keywords, int pageIndex, int pagesize,
                                        final OnInfoFetchedCallBack<List<POIExt>> listener) {
        OnSearchPOIExtListener callback = new OnSearchPOIExtListener() {

            @Override
            public void onSearchPOI(RMPOIExts poiExts) {
                if (poiExts.getError_code() == 0) {
                    listener.onInfoFetch(poiExts.getPoilist());
                } else {
                    listener.onInfoFetch(null);
                }
            }

        };
        // Page size is raised to at least 10: a request for 5 asks for 10, while 25 is sent
        // unchanged.
        RMSearchPoiUtil poiSearcher = new RMSearchPoiUtil(XunluMap.getInstance().getApiKey());
        poiSearcher.setBuildid(buildId).setFloor(floor).setKeywords(keywords).setPageindex(pageIndex)
                .setPagesize(pagesize < 10 ? 10 : pagesize).setOnSearchPOIExtListener(callback).searchPoi();
    }

    /**
     * 按类别id获取该建筑的POI
     * @param floor 楼层
     * @param classIds 类别id
     * @param pageIndex 页码
     * @param pagesize 每一页的条数
     * @param listener 提供回调监听
     */
    public void getPOIsFromThisBuilding(String floor, String[] classIds, int pageIndex, int pagesize,
                                        final OnInfoFetchedCallBack<List<POI>> listener) {
        // Class ids are copied into an ArrayList for the request builder. This overload passes the
        // page size unchanged.
        ArrayList<String> ids = new ArrayList<String>();
        for (String id : classIds) {
            ids.add(id);
        }
        OnSearchPoiListener callback = new OnSearchPoiListener() {

            @Override
            public void onSearchPoi(RMPOIs pois) {
                if (pois.getError_code() == 0) {
                    listener.onInfoFetch(pois.getPoilist());
                } else {
                    listener.onInfoFetch(null);
                }
            }

        };
        RMSearchCatePoiUtil poiSearcher = new RMSearchCatePoiUtil(XunluMap.getInstance().getApiKey());
        poiSearcher.setBuildid(buildId).setFloor(floor).setClassid(ids).setPageindex(pageIndex)
                .setPagesize(pagesize).setOnSearchPoiListener(callback).searchPoi();
    }

    /**
     * 获取当前的缩放等级
     * @return 缩放等级
     */
    public float getScaleLevel() {
        return mapView.zoomLevel();
    }

    /**
     * 判断该位置是否在地图范围内
     * @param location 指定位置
     * @return  true 在， false 不在
     */
    public boolean isInMapBound(Location location) {
        // Delegates to the coordinate overload, so it also returns false before loading finishes.
        return this.isInMapBound(location.getX(), location.getY());
    }

    /**
     * 判断该位置是否在该region内
     * @param location 指定位置
     * @param region 围栏（Region）
     * @return true : 在该region内，false : 不在region内
     */
    public boolean isLocationInRegion(Location location, Region region) {
        if (region == null || region.getEnclosure() == null)
            return false;
        // y is made absolute before the engine's point-in-enclosure test. Regions without an
        // enclosure always return false.
        return mapView.isPointInEnclosure(new RTMapPointF(location.getX(), Math.abs(location.getY())),
                region.getEnclosure());
    }

    /**
     * 地图是否加载完毕
     * @return 地图是否加载完毕
     * @see #setOnMapLoadCallBack(OnMapLoadCallBack)
     */
    public boolean isLoadOver() {
        // Read without taking the lock, which only serializes writers.
        return loadOver;
    }

    /**
     * 加载指定建筑和楼层的地图
     * @param buildId 建筑Id
     * @param floorId 楼层Id
     */
    public void loadMap(String buildId, String floorId) {
        // Holds the shared lock so loads from any instance run one at a time. AirViews are removed
        // first, even when the ids are empty or unchanged. Then the load state is reset and the
        // begin message is posted. onBuildChanged fires only when leaving a building that was
        // already set, and the load statistic is recorded only for a new building.
        synchronized (lock) {
            this.removeAllViews();
            if (TextUtils.isEmpty(buildId) || TextUtils.isEmpty(floorId)) return;
            if (buildId.equals(this.buildId) && floorId.equals(this.floorId)) {
                return;
            }
            this.setLoadOver(false);
            this.sendLoadBeginMessage();
            if (!TextUtils.isEmpty(this.buildId) && !buildId.equals(this.buildId)) {
                this.notifyBuildChanged();
            }
            String user = XunluMap.getInstance().getUserId();
            String sdkKey = XunluMap.getInstance().getApiKey();
            if (!buildId.equals(this.buildId)) {
                RMStatistics.statistics(new MapLoadStatistic(user, sdkKey, buildId, floorId));
            }
            // The previous floor's location label is dropped. The next location callback rebuilds
            // it once the new load has finished.
            if (locationLabel != null) {
                mapView.removeOverlayLabel(locationLabel);
                locationLabel = null;
            }
            // Starts the actual load. Progress then comes back through the bridge's onMapLoaded.
            mapLoader.loadMap(buildId, floorId);
        }
    }

    /**
     * 移动到地图中心
     * @param location 位置
     * @see #setMoveable(boolean)
     * @see #moveToCenter(float, float)
     */
    public void moveToCenter(Location location) {
        if(mapView != null){
            // The Location overload passes coordinates as given, while the float overload makes
            // both absolute before moving.
            mapView.moveTo(location.getX(), location.getY(), 80);
        }
    }

    /**
     * 移动到地图中心
     * @param x X坐标
     * @param y Y坐标
     * @see #setMoveable(boolean)
     * @see #moveToCenter(Location)
     */
    public void moveToCenter(float x, float y) {
        if(mapView != null){
            mapView.moveTo(Math.abs(x), Math.abs(y), 80);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler that detach nulled is replaced, and it must be handed to mapLoader again so
        // loader messages reach the live handler.
        if (messageHandler == null) {
            messageHandler = new MapViewHandler(this);
            mapLoader.setMapViewAndHandler(this, messageHandler);
        }
        // Sensors and the heading loop run only while attached. Detach stops both.
        this.registerSensors();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records a close statistic with the current ids on every detach.
        String user = XunluMap.getInstance().getUserId();
        String sdkKey = XunluMap.getInstance().getApiKey();
        RMStatistics.statistics(new MapCloseStatistic(user, sdkKey, buildId, floorId));
        this.unregisterSensors();
        // Once cleared here, every send method is a no-op until the view is attached again and
        // onAttachedToWindow creates a new handler.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each AirView is centered horizontally on its POI's screen point, with its bottom edge on
        // that point and its top 20 px above its height. A 100×40 view at (300,500) gets left 250,
        // top 440, right 350, bottom 500. Every other child fills the whole view.
        int count = super.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = super.getChildAt(i);
            if (child instanceof AirView) {
                AirView popView = (AirView) child;
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                PointF point = toScreenCoordinate(popView.getPoi().getX(), popView.getPoi().getY());
                float count_x = point.x;
                float count_y = point.y;
                child.layout((int) (count_x - width / 2), (int) (count_y - height - 20), (int) (count_x + width / 2),
                        (int) (count_y));
            } else {
                child.layout(0, 0, this.getWidth(), this.getHeight());
            }
        }
    }

    /**
     * 测量布局
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED are both promoted to EXACTLY, so the wrap sizes computed below
        // never replace the spec sizes, and the view always takes the size it was offered.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMode = MeasureSpec.EXACTLY;
        }
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthMode = MeasureSpec.EXACTLY;
        }
        int count = super.getChildCount();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = super.getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are still measured so that onLayout can read their measured sizes.
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int mw = child.getMeasuredWidth();
                int mh = child.getMeasuredHeight();
                // Flow layout: a child that would overflow the width inside the padding starts a
                // new row, and the finished row's width and height are folded into the totals.
                if (lineWidth + mw > widthSize - this.getPaddingLeft() - this.getPaddingRight()) {

                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                    lineWidth = mw;
                    lineHeight = mh;

                } else {

                    lineWidth += mw;
                    lineHeight = Math.max(lineHeight, mh);
                }
                // The last row is added only when the child at the last index is visible.
                if (i == count - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
            }
        }
        if (widthMode != MeasureSpec.EXACTLY) {

            widthSize = width + this.getPaddingLeft() + this.getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {

            heightSize = height + this.getPaddingTop() + this.getPaddingBottom();
        }

        this.setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 俯仰旋转地图到指定角度
     * @param pitch 指定角度
     * @see #isPitchable()
     */
    public void pitchTo(float pitch) {
        // Does nothing when pitching is disabled. setPitch applies the same check to relative
        // pitching.
        if (pitchable && mapView != null) {
            mapView.pitchTo(pitch);
        }
    }

    /**
     * 移除所有的AirView
     */
    @Override
    public void removeAllViews() {
        // 倒序遍历，避免移除后跳过相邻的子View
        for (int i = super.getChildCount() - 1; i >= 0; i--) {
            View child = super.getChildAt(i);
            if (child instanceof AirView) {
                // Only AirViews are removed. The engine, scale and compass views stay, which is
                // why loadMap can call this freely.
                super.removeViewAt(i);
            }
        }
    }

    @Override
    public void removeAllViewsInLayout() {
            
    }

    /**
     * 删除点标记
     * @param marker 点标记实体类，可以参见Marker
     */
    public void removeMarker(Marker marker) {
        if (marker == null || marker.getRtMapLabel() == null)
            return;
        mapView.removeOverlayLabel(marker.getRtMapLabel());
    }

    public void removeOnFloorChangedListener(OnFloorChangedListener listener) {
        // Removes the first entry that is the identical instance. Breaking right after the removal
        // stops the for-each iterator before it could throw ConcurrentModificationException.
        synchronized (lock) {
            if (callBackInfo != null && callBackInfo.floorChangedListeners != null) {
                for (OnFloorChangedListener item : callBackInfo.floorChangedListeners) {
                    if (item == listener) {
                        callBackInfo.floorChangedListeners.remove(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 删除路线
     * @param path 路线实体类，可以参见Path
     */
    public void removePath(Path path) {
        if (path == null || path.getInnerLine() == null)
            return;
        mapView.removeOverlayLine(path.getInnerLine());
    }

    /**
     * 删除围栏
     * @param region 围栏实体类，可以参见Region
     */
    public void removeRegion(Region region) {
        if (region == null || region.getEnclosure() == null)
            return;
        mapView.removeOverlayEnclosure(region.getEnclosure());
    }

    /**
     * 只移除AirView
     */
    @Override
    public void removeView(View view) {
        // Non-AirView children are ignored, so the internal views cannot be removed through this
        // method.
        if (view instanceof AirView)
            super.removeView(view);
    }

    @Override
    public void removeViewAt(int index) {
        if (index < 0 || index > this.getChildCount())
            return;
        // Only AirView children at the index are removed.
        if (this.getChildAt(index) instanceof AirView) {
            super.removeViewAt(index);
        }
    }

    @Override
    public void removeViewInLayout(View view) {
        if (view instanceof AirView)
            super.removeViewInLayout(view);
    }

    @Override
    public void removeViews(int start, int count) {
        
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        
    }

    /**
     * 重置定位的图标
     * @see #setLocationIcon(Bitmap)
     * @see #setLocationInRegionIcon(Bitmap)
     * @see #restLocationInRegionIcon()
     */
    public void resetLocationIcon() {
        // Clearing the custom icon makes later label rebuilds use the normal asset. The label is
        // redrawn only if a location on the current floor exists and loading has finished.
        locationIcon = null;
        this.setLocationLabel(BitmapUtils.loadBitmapFromAsset(getContext(), "rtm_nmap_image_icon_loc_normal.png"),
                "rtm_nmap_image_icon_loc_normal.png");
    }

    /**
     * 重置地图,将地图最佳显示状态
     */
    public void resetMap() {
        if(mapView != null){
            mapView.overallView();
        }
    }

    /**
     * 重置该位置进入region的图标
     * @see #setLocationInRegionIcon(Bitmap)
     * @see #resetLocationIcon()
     */
    public void restLocationInRegionIcon() {
        // The next region entry will use the red default asset.
        regionIcon = null;
    }

    /**
     * 旋转地图到指定角度
     * @param angle 指定角度
     * @see #isRotateable()
     */
    public void rotateTo(float angle) {
        if (rotateable && mapView != null) {
            mapView.rotateTo(angle);
        }
    }

    /**
     * 设置地图的透明度
     */
    @Override
    public void setAlpha(float alpha) {
        // Alpha goes to the engine view only, not to this group or to the scale and compass views.
        mapView.setAlpha(alpha);
    }

    /**
     * 设置地图指南针图片
     * @param bitmap 指南针图片
     * @see #setCompassPosition(LayoutPosition)
     * @see #setShowCompass(boolean)
     * @see #isShowCompass()
     */
    public void setCompassIcon(Bitmap bitmap) {
        if (compassView != null)
            compassView.setIcon(bitmap);
    }

    /**
     * 设置指南针的位置
     * @param position 在地图中的位置
     * @see #setCompassIcon(Bitmap)
     * @see #setShowCompass(boolean)
     * @see #isShowCompass()
     */
    public void setCompassPosition(LayoutPosition position) {
        if (compassView != null)
            compassView.setPosition(position);
    }

    /**
     * 设置自定义样式
     * @param path
     * 样式配置文件的路径
     */
    public void setDiySkin(String path) {
        mapView.setStyleConfigFile(path);
    }

    /**
     * 通过poi的标识符设置高亮显示
     * @param poiFlag 标识符
     * @param hightlight 是否需要高亮
     * @param focus 是否选中
     */
    public void setHighLightPoi(int poiFlag, boolean hightlight, boolean focus) {
        // Passed through to the engine with the caller's flags.
        mapView.setHighLightPoi(poiFlag, hightlight, focus);
    }

    /**
     * 通过classId设置上色和高亮
     * @param ids ids
     */
    public void setHighLightWithClassIds(String[] ids) {
        // The class-id variant passes mode 1 and style 0, while the POI-id variant below passes
        // mode 0 and the caller's style to the same engine method.
        mapView.setHighLightPoiWithClassId(ids, 1, 0);
    }

    /**
     * 通过poiId进行设置上色
     * @param ids poi 的id
     * @param highLightStyle 高亮样式
     */
    public void setHighLightWithPoiIds(String[] ids, int highLightStyle) {
        mapView.setHighLightPoiWithClassId(ids, 0, highLightStyle);
    }

    /**
     * 标签优先显示图标
     * @param isPriorityIcon
     */
    public void setLabelPriorityHigh(boolean isPriorityIcon) {
        mapView.showLabelsIconFirst(isPriorityIcon);
    }

    /**
     * 设置定位的图标
     * @param bitmap 定位图标
     * @see #resetLocationIcon()
     * @see #setLocationInRegionIcon(Bitmap)
     * @see #restLocationInRegionIcon()
     */
    public void setLocationIcon(Bitmap bitmap) {
        // Stores the icon and rebuilds the label right away. The null desc is turned into "diy"
        // when the label name is made.
        this.locationIcon = bitmap;
        this.setLocationLabel(bitmap, null);
    }

    /**
     * 设置地图模式，仅在已有定位位置时生效
     * @param mode 地图模式
     * @see #getLocationMode()
     */
    public void setLocationMode(int mode) {
        // Ignored until a current location exists. The mode listener fires only when the mode
        // actually changes.
        if (currentLocation == null)
            return;
        if (locationMode != mode) {
            this.locationMode = mode;
            this.notifyModeChanged();
        }
    }

    /**
     * 设置海量点的位置
     * @param marker 点标记实体类，可以参见Marker
     * @param position 点标记位置
     * @param time 移动时间
     */
    public void setMarkerPosition(Marker marker, Location position, int time) {
        if (marker == null || marker.getRtMapLabel() == null || position == null)
            return;
        // Moves an existing overlay label to the new position over the given time.
        mapView.setOverlayLabelPosition(marker.getRtMapLabel(), new RTMapPointF(
                position.getX(), position.getY()), time);
    }

    /**
     * 设置海量点的旋转角度
     * @param marker 点标记实体类，可以参见Marker
     * @param angle 要设置的角度
     * @param time 旋转时间
     */
    public void setMarkerRotate(Marker marker, float angle, int time) {
        if (marker == null || marker.getRtMapLabel() == null)
            return;
        mapView.setOverlayLabelRotate(marker.getRtMapLabel(), angle, time);
    }

    /**
     * 设置地图是否可移动
     * @param moveable
     * @see #moveToCenter(float, float)
     * @see #moveToCenter(Location)
     */
    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
        if (mapView != null) {
            mapView.setMoveEnable(moveable);
        }
    }

    /**
     * 设置当前位置
     * @param location 位置参数
     */
    public void setMyCurrentLocation(RMLocation location) {
        // A null location clears currentLocation and the label, and RegionLayer is not updated in
        // that case.
        if (location == null) {
            if (currentLocation != null) {
                currentLocation = null;
            }
            if (locationLabel != null) {
                mapView.removeOverlayLabel(locationLabel);
                locationLabel = null;
            }
            return;
        }
        // Fence state is updated for every non-null location, including failed fixes and fixes
        // from other buildings.
        if (regionLayer != null) {
            regionLayer.updateRegionState(location);
        }
        // A valid fix in this building is handed to RouteLayer, whose onLocationDealt callback
        // sets currentLocation and moves the label. Any other fix clears both.
        if (location.getError() == 0 && location.getBuildID().equals(buildId)) {
            Location l = new Location(location.getX(), location.getY(), location.getFloor(), location.getBuildID());
            if (routeLayer != null)
                routeLayer.updateLocation(l);
        } else {
            currentLocation = null;
            if (locationLabel != null) {
                mapView.removeOverlayLabel(locationLabel);
                locationLabel = null;
            }
        }
    }

    public void setOnMapLoadCallBack(OnMapLoadCallBack callback) {
        // Each setter replaces the single stored callback. Passing null stops those notifications.
        getCallBackInfo().mapLoadCallBack = callback;
    }

    public void setOnMapModeChangedCallBack(OnMapModeChangedCallBack callback) {
        getCallBackInfo().modeChangedCallBack = callback;
    }

    /**
     * 地图状态变化回调
     * @param callback
     */
    public void setOnMapStatusChangedCallBack(OnMapStatusChangedCallBack callback) {
        getCallBackInfo().statusChangedCallBack = callback;
    }

    /**
     * 地图touch事件回调
     * @param callback
     */
    public void setOnMapTouchCallBack(OnMapTouchCallBack callback) {
        getCallBackInfo().mapTouchCallBack = callback;
    }

    /**
     * 检测到选中标注回调
     * @param callback
     */
    public void setOnPoiSelectedCallBack(OnPoiSelectedCallBack callback) {
        getCallBackInfo().poiSelectedCallBack = callback;
    }

    public void setOpaque(boolean isOpaque) {
        mapView.setOpaque(isOpaque);
    }

    /**
     * 俯仰地图
     * @param pitch 俯仰角度
     * @see #pitchTo(float)
     */
    public void setPitch(float pitch) {
        // Relative pitch, gated by pitchable like pitchTo.
        if (pitchable && mapView != null) {
            mapView.pitch(pitch);
        }
    }

    /**
     * 设置地图是否可以俯仰
     * @param pitchable
     * @see #pitchTo(float)
     */
    public void setPitchable(boolean pitchable) {
        this.pitchable = pitchable;
        if (mapView != null) {
            mapView.setPitchEnable(pitchable);
        }
    }

    /**
     * 添加多个点上色
     * @param colors colors
     */
    public void setPoiColor(List<RTMapPoiColor> colors) {
        mapView.setPoiColor(colors);
    }
    
    /**
     * 旋转地图
     * @param pitch 旋转角度
     * @see #isRotateable()
     */
    public void setRoll(float pitch) {
        // Relative rotation, gated by rotateable like rotateTo.
        if (rotateable && mapView != null) {
            mapView.rotate(pitch);
        }
    }

    /**
     * 设置地图是否可旋转
     * @param rotateable
     * @see #rotateTo(float)
     */
    public void setRotateable(boolean rotateable) {
        this.rotateable = rotateable;
        if (mapView != null) {
            mapView.setRotateEnable(rotateable);
        }
    }

    /**
     * 设置比例尺的颜色
     * @param color 比例尺的颜色
     */
    public void setScaleColor(int color) {
        if (scaleView != null)
            scaleView.setScaleColor(color);
    }

    /**
     * 设置地图的缩放等级（0到10）
     * @param level 缩放的等级
     * @see #setZoom(float, int)
     * @see #setZoom(float)
     * @see #setZoomable(boolean)
     */
    public void setScaleLevel(float level) {
        // Clamped to [0,10]: 12 becomes 10 and -1 becomes 0. The call does nothing while zooming
        // is disabled.
        if (zoomable) {
            if (level < 0) {
                level = 0;
            }
            if (level > 10) {
                level = 10;
            }
            mapView.setZoomLevel(level,800);
        }
    }

    /**
     * 设置比例尺位置
     * @param position 在地图中的位置
     * @see #setShowScale(boolean)
     */
    public void setScalePosition(LayoutPosition position) {
        if (scaleView != null)
            scaleView.setPosition(position);
    }

    /**
     * 显示指南针
     * @param showCompass 是否显示
     * @see #isShowCompass()
     * @see #setCompassPosition(LayoutPosition)
     */
    public void setShowCompass(boolean showCompass) {
        this.showCompass = showCompass;
        if (compassView != null) {
            compassView.setShow(showCompass);
        }
    }

    /**
     * 设置是否显示标注
     * @param showLabel 是否显示标注
     * @see #isShowLabel()
     */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        if (mapView != null) {
            mapView.showLabelsAllow(showLabel);
        }
    }

    /**
     * 设置是否需要显示定位点
     * @param showLocMarker 是否需要显示定位点
     * @see #isShowLocMarker()
     */
    public void setShowLocMarker(boolean showLocMarker) {
        // Any change removes the current label. When turned off, setLocationLabel returns early.
        // When turned back on, the next location callback sees a null label and rebuilds it.
        if (this.showLocMarker != showLocMarker) {
            this.showLocMarker = showLocMarker;
            if (locationLabel != null) {
                mapView.removeOverlayLabel(locationLabel);
                locationLabel = null;
            }
        }
    }

    /**
     * 显示地图比例尺
     * @param showScale 是否显示
     * @see #isShowScale()
     * @see #setScalePosition(LayoutPosition)
     */
    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
        if (scaleView != null) {
            scaleView.setShowScale(showScale);
        }
    }

    /**
     * 设置地图是否置于媒体层之上
     * @param mediaOverlay 是否置于媒体层之上
     */
    public void setZOrderMediaOverlay(boolean mediaOverlay) {
        mapView.setZOrderMediaOverlay(mediaOverlay);
    }

    /**
     * 设置地图是否显示在所有的视图上方
     * @param onTop 是否显示在所有视图上方
     */
    public void setZOrderOnTop(boolean onTop) {
        mapView.setZOrderOnTop(onTop);
    }

    /**
     * 设置指定的缩放值的地图
     * @param zoom 指定的缩放值
     * @param time 动画耗时
     * @see #setScaleLevel(float)
     * @see #setZoom(float)
     * @see #setZoomable(boolean)
     */
    public void setZoom(float zoom, int time) {
        // Not gated by zoomable, unlike setScaleLevel.
        if (mapView != null) {
            mapView.zoom(zoom, time);
        }
    }

    /**
     * 设置地图的放大倍数
     * @param zoom 缩放值
     * @see #setScaleLevel(float)
     * @see #setZoom(float, int)
     * @see #setZoomable(boolean)
     */
    public void setZoom(float zoom) {
        if (mapView != null) {
            mapView.zoom(zoom);
        }
    }

    /**
     * 设置地图是否可以缩放
     * @param zoomable true:能缩放 false:不能缩放
     * @see #setScaleLevel(float)
     * @see #setZoom(float)
     * @see #setZoom(float, int)
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (mapView != null) {
            mapView.setZoomEnable(zoomable);
        }
    }

    /**
     * 展示路线
     * @param list 地图坐标点的集合
     * @see #showPathOverview(List, Rect)
     */
    public void showPathOverview(List<Location> list) {
        if (list == null || list.size() == 0)
            return;
        // Each Location becomes an engine point with its coordinates unchanged.
        RTMapPointF[] points = new RTMapPointF[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Location l = list.get(i);
            points[i] = new RTMapPointF(l.getX(), l.getY());
        }
        // Fits the points into the whole engine viewport.
        RTMapRectF rect = new RTMapRectF(0, 0, mapView.getWidth(), mapView.getHeight());
        mapView.overallViewMapPointsInScreenRect(points, rect, 300);
    }

    /**
     * 在Rect设定的区域内展示路线的总览
     * @param list list
     * @param rect rect
     * @see #showPathOverview(List)
     */
    public void showPathOverview(List<Location> list, Rect rect) {
        if (list == null || list.size() == 0)
            return;
        RTMapPointF[] points = new RTMapPointF[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Location l = list.get(i);
            points[i] = new RTMapPointF(l.getX(), l.getY());
        }
        // Fits the points into the caller's screen rectangle instead of the whole viewport.
        RTMapRectF frame = new RTMapRectF(rect.left, rect.top, rect.right, rect.bottom);
        mapView.overallViewMapPointsInScreenRect(points, frame, 300);
    }

    /**
     * 把屏幕坐标转化为地图坐标
     * @param x 屏幕X坐标
     * @param y 屏幕Y坐标
     * @return 返回地图中的点位信息
     * @see #toScreenCoordinate(float, float)
     */
    public Location toLocationCoordinate(float x, float y) {
        if(mapView == null){
            return null;
        }
        // Returns the engine's map point as is, with no absolute-value adjustment.
        RTMapPointF point = mapView.convertScreenToMap(x, y);
        return new Location(point.x, point.y);
    }

    /**
     * 把地图坐标转化为屏幕坐标
     * @param x 地图X坐标
     * @param y 地图Y坐标
     * @return 返回屏幕中的点位信息
     * @see #toLocationCoordinate(float, float)
     */
    public PointF toScreenCoordinate(float x, float y) {
        if(mapView == null){
            return null;
        }
        // Used by onLayout to anchor AirViews, which means it runs on every relayout.
        RTMapPointF point = mapView.convertMapToScreen(new RTMapPointF(x, y));
        return new PointF(point.x, point.y);
    }

    /**
     * Sent only from loadMap, and only when switching from one building to another.
     */
    private void notifyBuildChanged() {
        if (callBackInfo != null && callBackInfo.floorChangedListeners != null) {
            for (OnFloorChangedListener listener : callBackInfo.floorChangedListeners) {
                if (listener != null) {
                    listener.onBuildChanged();
                }
            }
        }
    }

    /**
     * Sent once per load from the bridge's completion branch, on the thread that delivers engine
     * callbacks.
     */
    private void notifyFloorChanged() {
        if (callBackInfo != null && callBackInfo.floorChangedListeners != null) {
            for (OnFloorChangedListener listener : callBackInfo.floorChangedListeners) {
                if (listener != null) {
                    listener.onFloorChanged();
                }
            }
        }
    }

    /**
     * Called for every fix in this building, including fixes on other floors.
     */
    private void notifyLocationChanged(Location location) {
        if (callBackInfo != null && callBackInfo.floorChangedListeners != null) {
            for (OnFloorChangedListener listener : callBackInfo.floorChangedListeners) {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }
    }

    /**
     * The load notifiers log an error instead of throwing when no load callback is set.
     */
    private void notifyMapLoadBegin() {
        if (callBackInfo != null && callBackInfo.mapLoadCallBack != null) {
            callBackInfo.mapLoadCallBack.onMapLoadBegin();
        } else {
            Utils.Log.e("the callback is null");
        }
    }

    private void notifyMapLoadError(String msg) {
        if (callBackInfo != null && callBackInfo.mapLoadCallBack != null) {
            callBackInfo.mapLoadCallBack.onMapLoadError(msg);
        } else {
            Utils.Log.e("the callback is null");
        }
    }

    private void notifyMapLoaded(float progress) {
        if (callBackInfo != null && callBackInfo.mapLoadCallBack != null) {
            callBackInfo.mapLoadCallBack.onMapLoaded(progress);
        } else {
            Utils.Log.e("the callback is null");
        }
    }

    private void notifyMapLoadOver() {
        if (callBackInfo != null && callBackInfo.mapLoadCallBack != null) {
            callBackInfo.mapLoadCallBack.onMapLoadOver();
        } else {
            Utils.Log.e("the callback is null");
        }
    }

    private void notifyMapStatusChanged(float scale, float roll, float pitch) {
        if (callBackInfo != null && callBackInfo.statusChangedCallBack != null) {
            // A NaN scale is reported as 0, while roll and pitch pass through unchanged.
            callBackInfo.statusChangedCallBack.onMapStatusChanged(Float.isNaN(scale) ? 0 : scale, roll, pitch);
        }
    }

    private void notifyMapTouch(MotionEvent ev) {
        if (callBackInfo != null && callBackInfo.mapTouchCallBack != null) {
            callBackInfo.mapTouchCallBack.OnMapTouch(ev);
        }
    }

    private void notifyModeChanged() {
        if (callBackInfo != null && callBackInfo.modeChangedCallBack != null) {
            callBackInfo.modeChangedCallBack.onMapModeChanged();
        }
    }

    private void notifyPoiSelected(RTMapModel model) {
        if (callBackInfo != null && callBackInfo.poiSelectedCallBack != null) {

            // The pick's intersection point is always reported. Models with an empty name or named
            // "地面" produce a null POI with that point.
            Location l = new Location(model.getInterSection().x,model.getInterSection().y);

            if(TextUtils.isEmpty(model.getName()) || model.getName().equals("地面")){
                callBackInfo.poiSelectedCallBack.onPoiSelected(null, l);
            }else{
                POI poi = this.toPOI(model);
                callBackInfo.poiSelectedCallBack.onPoiSelected(poi, l);
            }

        }
    }

    private POI toPOI(RTMapModel model) {
        // Copies ids, name, center, style and wall height. The category is concatenated with "",
        // so a null category becomes the text "null". model.mCenter must be non-null.
        POI poi = new POI(buildId, floorId, model.getPoiID(), model.mName, model.mCenter.getX(), model.mCenter.getY(),
                model.getStyle(),model.mCategory+"");
        poi.setzTop(model.getWallHeight());
        return poi;
    }

    private void init(boolean useSurface) {
        // Order matters: the message handler and loader come first, then the engine is added as
        // the first child, followed by the scale and compass on top of it, then the layers and
        // sensors. The loader is wired to the handler last.
        this.messageHandler = new MapViewHandler(this);
        this.mapLoader = new MapLoader();
        this.scaleView = new ScaleView(this.getContext());
        scaleView.setLayoutParams(new LayoutParams(480, 60));
        this.compassView = new CompassView2(this.getContext());
        this.compassView.setOnCompassClickListener(new CompassClickListener() {

            @Override
            public void onCompassClick() {
                // A compass tap turns the map back by mapAngle over 120, but only when the route
                // layer holds no data.
                if (routeLayer != null) {
                    if (!routeLayer.hasData()) {
                        mapView.rotate(-mapAngle, 120);
                    }
                }
            }

        });
        this.mapView = new RTMapView(this.getContext(), useSurface);
        // Any existing AirViews are cleared before the engine is added.
        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }
        super.addView(mapView);

        mapView.setOnMapStatusChange(new OnBrigdeCallBack() {
            // Last values reported through this bridge. A status message is posted only when at
            // least one of them differs.
            private float lastScale = 0;
            private float lastRoll = 0;
            private float lastPitch = 0;

            @Override
            public void onMapLoaded(float percent) {
                // Only changes in the integer percent are forwarded: 12.3 followed by 12.8 sends
                // one message, and 13.1 sends the next.
                if (((int) percent) != loadProgress.get()) {
                    loadProgress.set((int) percent);
                    sendProgressMessage(percent);
                }
            }

            @Override
            public void onMapStatusChanged(RTMapState state) {
                // Loading completes here and not in onMapLoaded: the first status change after
                // progress reaches 100 sets loadOver, posts load-over and notifies floor listeners
                // directly. setLoadOver resets progress to 0, so this runs once per load.
                if (loadProgress.get() == 100 && !loadOver) {
                    setLoadOver(true);
                    sendLoadOverMessage();
                    notifyFloorChanged();
                }
                if (lastScale != state.mZoomScale || lastRoll != state.mRotatAngle || lastPitch != state.mPitchAngle) {
                    lastScale = state.mZoomScale;
                    lastRoll = state.mRotatAngle;
                    lastPitch = state.mPitchAngle;
                    sendStatusMessage(lastScale, lastRoll, lastPitch);
                }
                // For example, an engine rotation of 30 with a building orientation of 15 gives
                // mapAngle 45.
                mapAngle = state.mRotatAngle + getMapAngle();
                if (isShowScale() && scaleView != null) {
                    scaleView.setScale(state.mZoomScale);
                }
                if (compassView != null) {
                    compassView.setAngle(mapAngle);
                }
                // AirViews follow the map through a requestLayout posted to the handler, which
                // re-runs onLayout.
                if (getAirViewCount() > 0) {
                    sendLayoutMessage();
                }
            }

            @Override
            public void onPickUp(RTMapModel model) {
                notifyPoiSelected(model);
            }

        });
        super.addView(scaleView);
        super.addView(compassView);
        routeLayer = new RouteLayer(this);
        routeLayer.setOnLocationDealtListener(new LocationDealtListener() {
            @Override
            public void onLocationDealt(Location location) {
                // A location from another building clears currentLocation and leaves the label in
                // place.
                if(!location.getBuildId().equals(buildId)){
                    currentLocation = null;
                    return;
                }
                notifyLocationChanged(location);
                currentLocation = location;
                // On another floor, listeners are still notified and currentLocation is kept, but
                // the label is removed.
                if (!currentLocation.getFloor().equals(floorId)) {
                    // 不在当前楼层 移除定位点
                    if (locationLabel != null) {
                        mapView.removeOverlayLabel(locationLabel);
                        locationLabel = null;
                    }
                    return;
                }
                // An existing label is moved. Otherwise a new one is made from the custom icon or
                // the normal asset.
                if (locationLabel != null)
                    mapView.setOverlayLabelPosition(locationLabel, new RTMapPointF(location.getX(), location.getY()), 100);
                else {
                    if (locationIcon != null && !locationIcon.isRecycled()) {
                        setLocationIcon(locationIcon);
                    } else {
                        setLocationLabel(BitmapUtils.loadBitmapFromAsset(MapView.this.getContext(),
                                "rtm_nmap_image_icon_loc_normal.png"), "rtm_nmap_image_icon_loc_normal.png");
                    }
                }
            }
        });
        regionLayer = new RegionLayer(this);
        regionLayer.setFenceListener(new OnRegionListener() {

            @Override
            public void onRegionEnter(Fence fence) {

                // Entering a fence replaces the label with the custom region icon or the red
                // asset.
                if (regionIcon != null && !regionIcon.isRecycled()) {
                    setLocationLabel(regionIcon, "inregion");
                } else {
                    setLocationLabel(BitmapUtils.loadBitmapFromAsset(MapView.this.getContext(),
                            "rtm_nmap_image_icon_loc_red.png"), "rtm_nmap_image_icon_loc_red.png");
                }
            }

            @Override
            public void onRegionExit() {
                // Leaving a fence restores the custom icon with desc "diy", or the normal asset.
                if (locationIcon != null && !locationIcon.isRecycled()) {
                    setLocationLabel(locationIcon, "diy");
                } else {
                    setLocationLabel(BitmapUtils.loadBitmapFromAsset(MapView.this.getContext(),
                            "rtm_nmap_image_icon_loc_normal.png"), "rtm_nmap_image_icon_loc_normal.png");
                }
            }

        });
        this.initSensors(this.getContext());
        mapLoader.setMapViewAndHandler(this, messageHandler);
    }



    /**
     * Forwards the lookup to the engine.
     */
    int getSceneVersion(String scenceId) {
    	return mapView.getSceneDataVersion(scenceId);
    }

    /**
     * 初始化传感器
     * @param context 上下文
     */
    private void initSensors(Context context) {
        targetAngle = 0f;
        // Sensors are looked up once here and registered on each attach. manager is null when the
        // service is unavailable.
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (null != manager) {
            sensorAccel = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorMag = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    /**
     * Each send method does nothing while messageHandler is null, that is, between detach and the
     * next attach.
     */
    private void sendLayoutMessage() {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(MESSAGE_LAYOUT);
        }
    }

    private void sendLoadBeginMessage() {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(MESSAGE_LOAD_BEGIN);
        }
    }

    private void sendLoadOverMessage() {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(MESSAGE_LOAD_OVER);
        }
    }

    private void sendProgressMessage(float percent) {
        if (messageHandler != null) {
            // obtainMessage binds this handler as the target, so sendToTarget delivers it there.
            // The Bundle keys match the ones handleMessage reads.
            Message msg = messageHandler.obtainMessage(MESSAGE_LOAD_PROGRESS);
            Bundle data = new Bundle();
            data.putFloat("progress", percent);
            msg.setData(data);
            msg.sendToTarget();

        }
    }

    private void sendStatusMessage(float scale, float roll, float pitch) {
        if (messageHandler != null) {
            Message msg = messageHandler.obtainMessage(MESSAGE_MAP_STATUS_CHANGED);
            Bundle data = new Bundle();
            data.putFloat("scale", scale);
            data.putFloat("roll", roll);
            data.putFloat("pitch", pitch);
            msg.setData(data);
            msg.sendToTarget();
        }

    }

    private void setLoactionMode() {
        // 方向模式下地图随设备方向旋转
        if (locationMode == 3) {
            // Mode 3 rotates by -(heading + mapAngle) modulo 360 over 50. A heading of 90 with
            // mapAngle 30 gives -120. Java's % keeps the sign, so the result lies in (-360,360).
            float angle = -currentAngle * 1 - mapAngle;
            angle = angle % 360;
            mapView.rotate(angle, 50);
            labelRotation = 0;
        } else {
            // Outside mode 3 the label turns instead: a heading of 90 with mapAngle 30 gives 120,
            // applied to the label as -120.
            labelRotation = currentAngle + mapAngle;
        }

        if (locationMode != 2 && currentLocation != null) {
            // Recenters on the current location at every heading step whenever the mode is not 2.
            mapView.moveTo(currentLocation.getX(), Math.abs(currentLocation.getY()), 150);
        }
    }

    /**
     * 设置定位点标注的图标
     * @param bitmap 定位点图标
     * @param desc 用于生成标注名称的描述
     */
    private void setLocationLabel(Bitmap bitmap, String desc) {
        // Null or recycled bitmaps leave the existing label untouched. Otherwise the old label is
        // always removed first, so it disappears even when no new label is created.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (locationLabel != null) {
                mapView.removeOverlayLabel(locationLabel);
                locationLabel = null;
            }
            if (!showLocMarker) {
                return;
            }
            // A new label is made only for a location on the current floor after loading has
            // finished.
            if (currentLocation != null && currentLocation.getFloor().equals(floorId) && this.isLoadOver()) {
                RTMapPointF position = new RTMapPointF(currentLocation.getX(), currentLocation.getY());
                // The label name is the hash of the current time plus desc, so it changes with
                // each rebuild. The anchor (0.5, 0.5) centers the bitmap on the position.
                locationLabel = new RTMapLabel(bitmap, String.valueOf((System.currentTimeMillis() + (TextUtils.isEmpty(desc) ? "diy" : desc)).hashCode()) + "", position,
                        new RTMapPointF(0.5f, 0.5f));
                mapView.addOverlayLabel(locationLabel);
            }

        }
    }

    private void registerSensors() {
        // 加速度传感器和磁场传感器注册
        if (manager != null) {
            // Both sensors report at UI rate. The heading loop starts 20 ms later and then reposts
            // itself every 50 ms.
            manager.registerListener(sensorListener, sensorAccel, SensorManager.SENSOR_DELAY_UI);
            manager.registerListener(sensorListener, sensorMag, SensorManager.SENSOR_DELAY_UI);
        }
        // 启动方向更新
        if (this.handler != null) {
            this.handler.postDelayed(rotateRunnable, 20);
        }
    }

    private void unregisterSensors() {
        if (manager != null) {
            // Removing the runnable stops the heading loop, since it only reposts itself from run.
            manager.unregisterListener(sensorListener, sensorAccel);
            manager.unregisterListener(sensorListener, sensorMag);
        }
        // 停止方向更新
        handler.removeCallbacks(rotateRunnable);
    }

    /**
     * Adding 720 keeps inputs down to -720 non-negative before the modulo: -90 gives 630 % 360 =
     * 270, and 370 gives 1090 % 360 = 10.
     */
    private float normalizeAngle(float angle) {
        // 角度归一到[0,360)
        return (angle + 720) % 360;
    }

    private SensorManager manager = null;// 传感器管理器
    private Sensor sensorAccel;// 加速度传感器
    private Sensor sensorMag;// 磁场传感器
    /**
     * 传感器监听事件
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {

        // Arrays start at zero, and each sample adds only 3% because the smoothing factor is 0.97.
        // Early readings are therefore strongly damped until the filtered values converge.
        float[] accelValues = new float[3];// 重力加速度传感器
        float[] magValues = new float[3];// 电子罗盘
        float[] orientation = new float[3];// 方向角
        float smoothing = 0.97f;
        // 计算时需要的临时变量
        float[] rotationMatrix = new float[16];

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:// 加速度传感器
                    accelValues[0] = smoothing * accelValues[0] + (1 - smoothing) * event.values[0];
                    accelValues[1] = smoothing * accelValues[1] + (1 - smoothing) * event.values[1];
                    accelValues[2] = smoothing * accelValues[2] + (1 - smoothing) * event.values[2];
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:// 磁场传感器
                    magValues[0] = smoothing * magValues[0] + (1 - smoothing) * event.values[0];
                    magValues[1] = smoothing * magValues[1] + (1 - smoothing) * event.values[1];
                    magValues[2] = smoothing * magValues[2] + (1 - smoothing) * event.values[2];
                    break;
                default:
                    break;
            }

            // 通过加速度、磁场传感器来获得旋转矩阵，得到方向角度
            if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magValues)) {
                return; // 如果计算不成功，则返回
            }
            SensorManager.getOrientation(rotationMatrix, orientation);
            // The azimuth comes back in radians. After conversion to degrees it is normalized into
            // [0,360).
            float newAngle = (float) Math.toDegrees(orientation[0]);
            targetAngle = normalizeAngle(newAngle);
        }

    };

    private Runnable rotateRunnable = new Runnable() {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();

        @Override
        public void run() {
            // Exact float comparison, so a tick does nothing only once currentAngle equals
            // targetAngle.
            if (currentAngle != targetAngle) {
                float source = targetAngle;

                // Takes the shorter way around: a target of 350 with current 10 becomes source
                // -10, an offset of -20 rather than +340.
                if (source - currentAngle > 180) {
                    source -= 360;
                } else if (source - currentAngle < -180) {
                    source += 360;
                }
                float offset = source - currentAngle;
                // Offsets of 1 degree or less are ignored, so currentAngle can settle up to 1
                // degree away from the target.
                if (Math.abs(offset) > 1) {
                    float dif = offset > 0 ? 1 : -1;
                    // abs(dif) is 1, so the interpolation input is 0.3. The default
                    // AccelerateInterpolator squares it to 0.09, so each tick covers 9% of the
                    // remaining offset: an offset of -20 moves by -1.8 degrees.
                    currentAngle = normalizeAngle(currentAngle
                            + (source - currentAngle)
                            * interpolator.getInterpolation(Math
                            .abs(dif) > 1 ? 0.4f
                            : 0.3f));
                    // After each step the map or label is rotated and the map recentered,
                    // following the current mode.
                    setLoactionMode();
                    if (locationLabel != null) {
                        mapView.setOverlayLabelRotate(locationLabel, -labelRotation, 100);
                    }
                }
            }
            // Reposts every 50 ms even when nothing changed, until unregisterSensors removes it.
            handler.postDelayed(rotateRunnable, 50);
        }
    };

    /**
     * Static with a WeakReference, so queued messages do not keep the view alive. Messages
     * arriving after the view is collected are dropped.
     */
    private static class MapViewHandler extends Handler {
        WeakReference<MapView> viewRef;

        MapViewHandler(MapView view) {
            viewRef = new WeakReference<MapView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            MapView view = viewRef.get();
            if (view == null)
                return;
            switch (msg.what) {
                case MESSAGE_LAYOUT:
                    view.requestLayout();
                    break;
                case MESSAGE_LOAD_BEGIN:
                    view.notifyMapLoadBegin();
                    break;
                case MESSAGE_LOAD_ERROR:
                    String emsg = msg.getData().getString("emsg");
                    // An empty error text is replaced with "error" before the load callback sees
                    // it.
                    view.notifyMapLoadError(TextUtils.isEmpty(emsg) ? "error" : emsg);
                    break;
                case MESSAGE_LOAD_OVER:
                    view.notifyMapLoadOver();
                    break;
                case MESSAGE_LOAD_PROGRESS:
                    float percent = msg.getData().getFloat("progress");
                    view.notifyMapLoaded(percent);
                    break;
                case MESSAGE_MAP_STATUS_CHANGED:
                    float scale = msg.getData().getFloat("scale");
                    float roll = msg.getData().getFloat("roll");
                    float pitch = msg.getData().getFloat("pitch");
                    view.notifyMapStatusChanged(scale, roll, pitch);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取当前建筑ID
     * @return 当前建筑ID
     */
    public String getCurrentBuildId() {
        return this.buildId;
    }

    /**
     * 获取当前楼层ID
     * @return 当前楼层ID
     */
    public String getCurrentFloor() {
        return this.floorId;
    }

    /**
     * 获取当前定位位置
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * 获取当前地图的旋转角度
     * @return 当前地图的旋转角度
     */
    public float getCurrentMapAngle() {
        return this.mapAngle;
    }

    /**
     * 获取地图模式
     * @return 地图模式
     * @see #setLocationMode(int)
     */
    public int getLocationMode() {
        return locationMode;
    }

    /**
     * 获取围栏层
     */
    public RegionLayer getRegionLayer() {
        return this.regionLayer;
    }

    /**
     * 获取路线层
     */
    public RouteLayer getRouterLayer() {
        return this.routeLayer;
    }

    public boolean isMoveable() {
        return moveable;
    }

    public boolean isPitchable() {
        return pitchable;
    }

    public boolean isRotateable() {
        return rotateable;
    }

    public boolean isShowCompass() {
        return showCompass;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public boolean isShowLocMarker() {
        return showLocMarker;
    }

    /**
     * 是否显示logo
     * @see #setShowLogo(boolean)
     */
    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isShowScale() {
        return showScale;
    }


    /**
     * 地图是否被更新
     * @return
     * @see #setUpdateMap(boolean)
     */
    public boolean isUpdateMap() {
        return updateMap;
    }

    /**
     * 地图是否可以缩放
     * @return 地图是否可以缩放
     * @see #setZoomable(boolean)
     * @see #setZoom(float)
     * @see #setZoom(float, int)
     * @see #setScaleLevel(float)
     */
    public boolean isZoomable() {
        return this.zoomable;
    }

    /**
     * 设置进围栏的位置Icon
     * @param regionIcon
     * @see #resetLocationIcon()
     * @see #restLocationInRegionIcon()
     * @see #setLocationIcon(Bitmap)
     */
    public void setLocationInRegionIcon(Bitmap regionIcon) {
        this.regionIcon = regionIcon;
    }

    /**
     * @see #isShowLogo()
     */
    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setUpdateMap(boolean updateMap) {
        this.updateMap = updateMap;
    }

    static class CallBackInfo {
        /**
         * The one listener list serves build, floor and location notifications alike.
         */
        public List<OnFloorChangedListener> floorChangedListeners = new LinkedList<OnFloorChangedListener>();
        public OnMapLoadCallBack mapLoadCallBack;
        public OnMapStatusChangedCallBack statusChangedCallBack;
        public OnMapTouchCallBack mapTouchCallBack;
        public OnPoiSelectedCallBack poiSelectedCallBack;
        public OnMapModeChangedCallBack modeChangedCallBack;
    }

}
