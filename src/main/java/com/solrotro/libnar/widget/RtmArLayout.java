/*
 * Lays out AR markers over the view. Outside navigation it turns nearby POIs into RtmArItemView
 * children, but only POIs less than 30 degrees either side of the heading and inside a 30-unit
 * distance band. In navigation it shows either a RtmStationView aimed at the route node or a
 * RtmArrivedView. Each heading change posts a delayed message to WRHandler, which redraws in the
 * mode that isInNaviMode selects. Tapping an item sets doLock, which pauses redraws and POI
 * updates while RtmFansPad shows the action views. Tapping the pad or an action clears the lock.
 * Drawing needs rmLocation, and positions use wper and hper from onSizeChanged.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.utils.RMathUtils;
import com.jalbemex.frm.nmap.entry.RouteNode;
import com.solrotro.libnar.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 该类是AR搜索的布局容器，里面可以添加AR里搜索的view 比如RtmArItemView
 *
 */

public class RtmArLayout extends ViewGroup {
    //刷新绘制的消息
    private final static int MSG_UPDATE_DRAW = 0x01;
    private OnActionClickCallBack callBack;
    private OnTermAngleChangedCallBack onAngleChange;
    private RouteNode routeNode;

    /**
     * drawTerminusPoi shows the arrived view when RMathUtils.distance to the node falls below this
     * value. It is static and mutable, so every instance shares one value.
     */
    public static float LIMIT_DISTANCE = 8;//认为到达指定地点的距离


    public static interface OnTermAngleChangedCallBack {
        public void onTermAngleChanged(float angleDegrees);
    }

    /**
     * 选择回调
     */
    public static interface OnActionClickCallBack {

        public void onActionClick(POI poi, String id);

    }

    private int height;
    private int width;
    /**
     * wper is pixels per degree across the width (width / 60) and hper is pixels per distance unit
     * down the padded height (content / 30). Both are set in onSizeChanged and stay 0 before it.
     */
    private int wper;
    private int hper;
    /**
     * A POI is drawn only when endRadius - 30 <= distance <= endRadius. For example, the default
     * 30 keeps distances 0 to 30.
     */
    private int endRadius = 30; //限制可以绘画的最大半径
    private int pTop = 0;
    private int pBottom = 0;
    private RMLocation rmLocation;

    /**
     * Selects what WRHandler draws: the route node when true, nearby POIs when false.
     */
    private boolean isInNaviMode = false;

    /**
     * POIs in this list that are also in mAroundPois get the orange recommended style. Matching
     * uses equals.
     */
    private List<POI> recmdPois = new CopyOnWriteArrayList<POI>();

    private List<POI> mAroundPois = new CopyOnWriteArrayList<POI>();///附近的 POI

    private RtmStationView Transiting;//正在途中

    /**
     * Holds one attached view per POI in range. CopyOnWriteArrayList lets drawAroundPois remove
     * entries while it iterates the same list.
     */
    private List<RtmArItemView> items = new CopyOnWriteArrayList<RtmArItemView>();

    /**
     * While isDrawing is true, setAroundPois ignores new lists. doLock is set while an item is
     * selected and blocks both redraws and list updates until it is cleared.
     */
    private boolean isDrawing = false;
    private boolean doLock = false;
    /**
     * Holds the item whose fan pad is open. The item's click listener sets it just before
     * selected() runs.
     */
    private RtmArItemView selected = null;
    private double mMapDegree;
    private RtmArrivedView arrivedView = null;//目的地的view

    public RtmArLayout(Context context) {
        this(context, null);
    }

    public RtmArLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtmArLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtmArLayout);
        pTop = a.getDimensionPixelSize(R.styleable.RtmArLayout_paddingTop, 0);
        pBottom = a.getDimensionPixelSize(R.styleable.RtmArLayout_paddingBottom, 0);
        a.recycle();
        // The fan pad is built once and reused, and is attached only while an item is selected.
        // Tapping its background collapses it and unselects the item.
        rtmFansPad = new RtmFansPad(getContext(), 42);
        rtmFansPad.setBackgroundColor(Color.parseColor("#66222222"));
        rtmFansPad.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                rtmFansPad.setPosition(null);
                unselect();

            }
        });
        // Handler() binds to the constructing thread's Looper, so every draw this handler triggers
        // runs on that thread.
        mRenderingHandler = new WRHandler(this);
    }

    /**
     * Holds the layout weakly so pending draw messages do not keep a detached layout alive. Once
     * the layout is collected, messages are dropped.
     */
    static class WRHandler extends Handler {

        WeakReference<RtmArLayout> mWeakReference;

        WRHandler(RtmArLayout layout) {
            mWeakReference = new WeakReference<RtmArLayout>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            RtmArLayout layout = mWeakReference.get();
            if (layout == null || layout.getContext() == null) {
                return;
            }
            if (layout.isInNaviMode) {
                layout.drawTerminusPoi();
            } else {
                layout.drawAroundPois();
            }
        }
    }

    private Handler mRenderingHandler;
    private int contentHeight;


    private RtmFansPad rtmFansPad;

    /**
     * Shares the layout's lock with setAroundPois and the heading setters, so the heading cannot
     * change mid-redraw. The first loop removes items that left the window, and the second updates
     * or adds a view for each POI in range.
     */
    private synchronized void drawAroundPois() {
        if (doLock) return;
        if (rmLocation == null) return;
        this.isDrawing = true;
        for (RtmArItemView item : items) {
            float angle = getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree,
                    rmLocation.x, rmLocation.y, item.getPoi().getX(), item.getPoi().getY());
            int distance = (int) RMathUtils.distance(rmLocation.x, rmLocation.y,
                    item.getPoi().getX(), item.getPoi().getY());

            // An item is dropped once its POI is 30 degrees or more off the heading or outside the
            // distance band.
            if (!(angle < 30 && angle > -30 && distance <= endRadius
                    && distance >= endRadius - 30)) {
                removeView(item);
                items.remove(item);
            }
        }
        Iterator<POI> it = mAroundPois.iterator();
        while (it.hasNext()) {
            POI poi = it.next();
            float angle = getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree,
                    rmLocation.x, rmLocation.y, poi.getX(), poi.getY());
            int distance = (int) RMathUtils.distance(rmLocation.x, rmLocation.y,
                    poi.getX(), poi.getY());
            if (angle < 30 && angle > -30 && distance <= endRadius
                    && distance >= endRadius - 30) {
                // Maps angle to x. With width 1080 px, wper is 18, so angle 0 gives x 540 (the
                // centre), 30 gives 0 and -29 gives 1062.
                int x = (int) (wper * (30 - angle));
                // Nearer POIs sit lower. With height 1800, no padding and endRadius 30, hper is
                // 60, so distance 10 gives y = 1800 - 600 + 0 - 60 = 1140 and distance 0 gives
                // 1740.
                int y = height - pBottom
                        - hper * distance + hper * (endRadius - 30) - hper;

                boolean isRecmd = false;
                for (POI recmd : recmdPois) {
                    if (recmd.equals(poi)) {
                        isRecmd = true;
                        break;
                    }
                }
                // An existing view for an equal POI is restyled and moved rather than recreated,
                // so the same POI never gets a second view.
                boolean has = false;
                for (RtmArItemView item : items) {
                    if (item.getPoi().equals(poi)) {
                        if (isRecmd) {
                            item.setIcon(R.drawable.rtm_ar_ic_poi_recmd);
                            item.setBackgroundResource(R.drawable.rtm_ar_item_orange_selector);
                        } else {
                            item.setIcon(R.drawable.rtm_ar_ic_poi_shangpu);
                            item.setBackgroundResource(R.drawable.rtm_ar_item_black_selector);
                        }
                        item.setPosition(new Point(x, y));
                        item.updateDistance(distance);

                        // New positions are read in onLayout, so moving an item only shows after a
                        // layout pass.
                        requestLayout();
                        has = true;
                        break;
                    }
                }// end has
                if (!has) {
                    final RtmArItemView rtmArItemView = new RtmArItemView(getContext(),
                            poi, distance, new Point(x, y));
                    if (isRecmd) {
                        rtmArItemView.setIcon(R.drawable.rtm_ar_ic_poi_recmd);
                        rtmArItemView.setBackgroundResource(R.drawable.rtm_ar_item_orange_selector);
                    } else {
                        rtmArItemView.setIcon(R.drawable.rtm_ar_ic_poi_shangpu);
                        rtmArItemView.setBackgroundResource(R.drawable.rtm_ar_item_black_selector);
                    }
                    // A tap on an unchecked item checks it and opens the fan pad. Taps on an item
                    // that is already checked are ignored.
                    rtmArItemView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (rtmArItemView.isChecked()) {
                                return;
                            } else {
                                rtmArItemView.setChecked(true);
                                selected = rtmArItemView;
                                selected();
                            }
                        }
                    });
                    // The view goes into both the view tree and items, so the first loop of a
                    // later redraw can remove it.
                    addView(rtmArItemView);
                    items.add(rtmArItemView);
                }
            }// end if
        }// end while
        this.isDrawing = false;
    }

    /**
     * Clears around-POI views and the station view, reports angle 0, and builds the arrived view
     * whenever none is attached.
     */
    private void drawArrived() {
        // removeAllViews also detaches the fan pad and any station or arrived view. arrivedView is
        // reset so that a new one is built below.
        if (!items.isEmpty()) {
            removeAllViews();
            items.clear();
            arrivedView = null;
        }
        if (this.Transiting != null) {
            removeView(Transiting);
            Transiting = null;
        }
        if (this.onAngleChange != null)
            this.onAngleChange.onTermAngleChanged(0);
        if (arrivedView == null) {
            // The arrived POI is built from the route node's building id, floor, nearby POI name
            // and coordinates.
            POI poi = new POI(routeNode.getBuildingId(), routeNode.getFloor(), routeNode.getNearPoiName(), routeNode.getX(), routeNode.getY());
            arrivedView = new RtmArrivedView(getContext(), poi);
            addView(arrivedView);
        }
    }


    /**
     * Definition:获取poi点与当前位置（x,y）的角度差值
     * Function: getLocAndPoiIncludedAngle
     */
    @SuppressWarnings("unused")
    public static float getLocAndPoiIncludedAngle(double sensorDegree,
                                                  double mapDegree, float x, float y, float rx, float ry) {
        // Only absolute values feed the arctangent. The x test compares raw x with rx, but the y
        // test compares |y| with |ry|. The bearing comes from atan(|dy| / |dx|) times the constant
        // below.
        float per_x = Math.abs(x);
        float per_y = Math.abs(y);
        float per_rx = Math.abs(rx);
        float per_ry = Math.abs(ry);
        float ges_x = Math.abs(per_x - per_rx);
        float ges_y = Math.abs(per_y - per_ry);
        double tan_tz = Math.atan(ges_y / ges_x);

        double angle;
        // Each case adds or subtracts the scaled arctangent from 90 or 270. When x equals rx or
        // |y| equals |ry|, no case matches and the bearing is 0. Example: (10, 0) to (20, 10)
        // takes the second case, where atan(1) ≈ 0.785 scales to ≈ 45.02, giving ≈ 135.02.
        if (x > rx && per_y > per_ry) {
            angle = 270 + tan_tz
                    * 57.324840764331206;
        } else if (x < rx && per_y < per_ry) {
            angle = 90 + tan_tz * 57.324840764331206;
        } else if (x < rx && per_y > per_ry) {
            angle = 90 - (tan_tz * 57.324840764331206);
        } else if (x > rx && per_y < per_ry) {
            angle = 270 - tan_tz * 57.324840764331206;
        } else {
            angle = 0;
        }
        // The result is sensor plus map heading minus the bearing, wrapped by one turn only beyond
        // ±310, so -200 stays -200. With sensor 100 and map 0, the example above gives ≈ -35.02,
        // which is outside the ±30 window.
        angle = sensorDegree + mapDegree - angle;
        if (angle <= -310) {
            angle += 360;
        } else if (angle >= 310) {
            angle -= 360;
        }
        return (float) angle;

    }

    /**
     * Locks redraws, then re-adds the item after the pad so it draws above the pad's dim
     * background. The rectangle runs from the item's centre minus half its size to the
     * bottom-right corner that onLayout stored.
     */
    private void selected() {
        doLock = true;
        removeView(selected);
        addView(rtmFansPad);
        addView(selected);

        Rect _rect = new Rect(selected.getPosition().x - selected.getWidth() / 2, selected.getPosition().y - selected.getHeight() / 2, selected.getRbPosition().x, selected.getRbPosition().y);
        rtmFansPad.setPosition(_rect);
    }

    /**
     * Reverses selected(): it removes the pad, unchecks and forgets the item, and lets redraws
     * resume.
     */
    private void unselect() {
        removeView(rtmFansPad);
        selected.setChecked(false);
        selected = null;
        doLock = false;
    }

    /**
     * Each action view goes into the fan pad. Its click closes the pad and unlocks redraws. If an
     * item is still selected, it also unchecks that item and passes its POI and the action id to
     * the callback.
     */
    public void addActionView(RtmActionView actionView) {
        if (actionView != null) {
            actionView.setOnClickCallBack(new RtmActionView.OnClickCallBack() {
                @Override
                public void onClick(String id) {
                    rtmFansPad.setPosition(null);
                    removeView(rtmFansPad);
                    doLock = false;

                    if (selected == null) return;
                    selected.setChecked(false);
                    if (callBack != null) {
                        callBack.onActionClick(selected.getPoi(), id);
                    }


                }
            });
            rtmFansPad.addView(actionView);
        }
    }

    /**
     * 该函数将已经算好的位置及图标绘制到界面上
     */
    public void drawTerminusPoi() {

        // Does nothing until setRouteNode and updateLocation have both been called.
        if (routeNode == null || rmLocation == null) {
            return;
        }
        // Only actions above 3 can end in the arrived view, and only within LIMIT_DISTANCE of the
        // node. Every other case points the station view at the node.
        if (routeNode.getAction() > 3) {

            if (RMathUtils.distance(rmLocation.x, rmLocation.y, routeNode.getX(), routeNode.getY()) < LIMIT_DISTANCE) {
                drawArrived();//到达目的地了
            } else {
                drawTransiting();
            }
        } else {
            drawTransiting();

        }

    }

    /**
     * Relies on routeNode and rmLocation being set, as drawTerminusPoi checks. Leftover POI items
     * are all removed, and any arrived view is removed too, before the station view is placed.
     */
    public void drawTransiting() {
        if (!items.isEmpty()) {
            removeAllViews();
            items.clear();
            Transiting = null;
        }
        if (this.arrivedView != null) {
            removeView(arrivedView);
            arrivedView = null;
        }
        float angle = RtmArLayout.getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree,
                rmLocation.x, rmLocation.y,
                routeNode.getX(), routeNode.getY());
        if (this.onAngleChange != null) {
            // Reports (360 - angle) mod 360. For example, angle 0 gives 0, 10 gives 350 and -20
            // gives 20.
            this.onAngleChange.onTermAngleChanged((330 + (30 - angle)) % 360);
        }
        // x uses the same angle-to-x mapping as the POI items. y stays at the vertical middle of
        // the padded area, so only the horizontal position follows the heading.
        int x = (int) (wper * (30 - angle));
        float distance = RMathUtils.distance(rmLocation.x, rmLocation.y, routeNode.getX(), routeNode.getY());
        int y = getMPaddingTop() + (height - getMPaddingTop() - getMPaddingBottom()) / 2;
        // The station view is built on the first pass and updated in place afterwards. Distance is
        // only passed on the update path.
        if (Transiting == null) {
            Transiting = new RtmStationView(getContext(), routeNode, new Point(x, y));
            addView(Transiting);
        } else {
            Transiting.setRouteNode(routeNode);
            Transiting.setPosition(new Point(x, y));
            Transiting.setDistance(distance);
            requestLayout();
        }
    }

    /**
     * Only switches the mode and schedules one redraw after 4 ms. Later redraws come from heading
     * changes.
     */
    public void enterNavi() {
        isInNaviMode = true;
        mRenderingHandler.sendEmptyMessageDelayed(MSG_UPDATE_DRAW, 4l);
    }

    public void exitNavi() {
        removeAllViews();
        isInNaviMode = false;
        // removeAllViews detached the station and arrived views. Clearing them makes the next
        // draw add new ones instead of reusing detached views.
        Transiting = null;
        arrivedView = null;
    }

    /**
     * Places each child by type. Item and station views are centred on their stored position. The
     * arrived view is centred horizontally and in the middle of the padded height. Any other
     * child, such as the fan pad, fills the whole layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = super.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = (View) getChildAt(i);

            if (itemView instanceof RtmArItemView) {
                RtmArItemView ren = (RtmArItemView) getChildAt(i);
                int w = ren.getMeasuredWidth();
                int h = ren.getMeasuredHeight();
                // Stores the bottom-right corner, which selected() later reads to build the pad's
                // rectangle.
                ren.setRbPosition(ren.getPosition().x + w / 2, ren.getPosition().y + h / 2);
                int left = ren.getPosition().x - w / 2;
                int top = ren.getPosition().y - h / 2;
                int right = ren.getRbPosition().x;
                int bottom = ren.getRbPosition().y;
                ren.layout(left, top, right, bottom);
            } else if (itemView instanceof RtmArrivedView) {
                RtmArrivedView temp = (RtmArrivedView) getChildAt(i);

                int ww = temp.getMeasuredWidth();
                int hh = temp.getMeasuredHeight();
                int y = getMPaddingTop() + (height - getMPaddingTop() - getMPaddingBottom()) / 2;
                int x = getWidth() / 2;
                temp.layout(x - ww / 2, y - hh / 2, getWidth() / 2 + ww / 2, y + hh / 2);
            } else if (itemView instanceof RtmStationView) {
                RtmStationView ren = (RtmStationView) getChildAt(i);
                int w = ren.getMeasuredWidth();
                int h = ren.getMeasuredHeight();
                int left = ren.getPosition().x - w / 2;
                int top = ren.getPosition().y - h / 2;
                int right = ren.getPosition().x + w / 2;
                int bottom = ren.getPosition().y + h / 2;
                ren.layout(left, top, right, bottom);
            } else {
                itemView.layout(0, 0, getWidth(), getHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with this layout's own specs, so onLayout has measured sizes to
        // centre them by.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Both use integer division: 60 horizontal units span the ±30 degree window and 30
        // vertical units span the distance band. A layout 50 px wide gets wper 0, which puts every
        // marker at x 0.
        this.wper = w / 60;
        this.hper = (h - getMPaddingTop() - getMPaddingBottom()) / 30;
    }

    public int getMPaddingBottom() {
        return pBottom;
    }

    public int getMPaddingTop() {
        return pTop;
    }

    public void setEndRadius(int endRadius) {
        this.endRadius = endRadius;
    }


    public void setOnActionClickCallBack(OnActionClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnTermAngleChangedCallBack(OnTermAngleChangedCallBack onAngleChange) {
        this.onAngleChange = onAngleChange;
    }

    public void setRouteNode(RouteNode routeNode) {
        this.routeNode = routeNode;
    }

    /**
     * Lists that arrive during a redraw or while an item is selected are dropped, not queued.
     * Otherwise the list is replaced and redrawn at once on the calling thread.
     */
    public synchronized void setAroundPois(List<POI> pois) {
        if (isDrawing || doLock) return;
        mAroundPois.clear();
        mAroundPois.addAll(pois);
        drawAroundPois();
    }

    /**
     * Only replaces the set; the new styling appears on the next drawAroundPois.
     */
    public synchronized void setRecmdPois(List<POI> pois) {
        recmdPois.clear();
        recmdPois.addAll(pois);
    }

    /**
     * The location is only stored here. Nothing redraws until the next handler message or
     * setAroundPois call.
     */
    public void updateLocation(RMLocation rmLocation) {
        this.rmLocation = rmLocation;
    }

    private int mSensorDegree;

    /**
     * The heading is truncated to whole degrees, and a redraw is posted only when that value
     * changes and no item is selected. For example, 12.3 after 12.9 posts nothing. Earlier pending
     * messages are not cancelled.
     */
    public synchronized void updateSeneorDegree(float mSersor) {
        if (mSensorDegree == (int) mSersor) {
            return;
        }
        mSensorDegree = (int) mSersor;
        if (!doLock)
            mRenderingHandler.sendEmptyMessageDelayed(MSG_UPDATE_DRAW, 10l);
    }

    /**
     * Stored only; the next angle computation adds it to the sensor heading.
     */
    public synchronized void setMapAngle(float angle) {
        mMapDegree = angle;
    }
}
