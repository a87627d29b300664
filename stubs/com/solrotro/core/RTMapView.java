package com.solrotro.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solrotro.core.bridge.OnBrigdeCallBack;
import com.solrotro.core.define.RTMapEnclosure;
import com.solrotro.core.define.RTMapLabel;
import com.solrotro.core.define.RTMapModel;
import com.solrotro.core.define.RTMapPoiColor;
import com.solrotro.core.define.RTMapPointF;
import com.solrotro.core.define.RTMapPolyLine;
import com.solrotro.core.define.RTMapRectF;
import com.solrotro.core.define.RTMapState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the indoor map SDK's renderer (com.solrotro.core.RTMapView, a GL view drawn by a native engine
 * that can't run here). It draws nothing; it keeps what the map code gives it (the scene, the camera: centre,
 * zoom level, rotation, pitch; the overlay labels, lines and enclosures; POI colours, highlights and switches),
 * converts screen and map points through its camera, answers model, bound and angle queries from the scene
 * file it loaded, and picks the model under a tap. Like the engine (whose render thread reports back), it
 * reports on the main thread after the call: a load with onMapLoaded(100) then onMapStatusChanged, and each
 * camera change with onMapStatusChanged.
 * Scene file (JSON): {"version":1,"angle":0,"models":[{"id":7,"name":"Cafe","category":"100101","style":1,
 * "height":3,"coords":[[x,y],...]},...]}; the model of style 8 is the floor outline, the bound.
 */
public class RTMapView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnBrigdeCallBack callBack;
    private RTMapModel[] models = new RTMapModel[0];
    private RTMapRectF bound;
    private float towardsAngle;
    private float centerX, centerY, zoomLevel = 5, rotation, pitch;
    private boolean moveEnable = true, pitchEnable = true, rotateEnable = true, zoomEnable = true;
    private boolean labelsIconFirst, labelsAllow = true, opaque = true, zOrderOnTop, zOrderMediaOverlay;
    private String styleConfigFile;
    private final List<RTMapLabel> labels = new ArrayList<>();
    private final List<RTMapPolyLine> lines = new ArrayList<>();
    private final List<RTMapEnclosure> enclosures = new ArrayList<>();
    private final List<RTMapPoiColor> poiColors = new ArrayList<>();
    private final List<Integer> highLightPois = new ArrayList<>();
    private String[] highLightClassIds;
    private float downX, downY;
    private boolean dragging;

    public RTMapView(Context context, boolean useSurface) {
        super(context);
    }

    public void setOnMapStatusChange(OnBrigdeCallBack callBack) {
        this.callBack = callBack;
    }

    /** Loads a scene file; false when it can't be read. The load is reported afterwards, as the engine does. */
    public boolean loadScene(String path) {
        try {
            JSONObject scene = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            JSONArray list = scene.getJSONArray("models");
            RTMapModel[] loaded = new RTMapModel[list.length()];
            float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
            for (int i = 0; i < loaded.length; i++) {
                JSONObject m = list.getJSONObject(i);
                JSONArray c = m.getJSONArray("coords");
                RTMapPointF[] coords = new RTMapPointF[c.length()];
                for (int j = 0; j < coords.length; j++) {
                    coords[j] = new RTMapPointF((float) c.getJSONArray(j).getDouble(0), (float) c.getJSONArray(j).getDouble(1));
                    l = Math.min(l, coords[j].x);
                    t = Math.min(t, coords[j].y);
                    r = Math.max(r, coords[j].x);
                    b = Math.max(b, coords[j].y);
                }
                loaded[i] = new RTMapModel(m.optInt("id"), m.optString("name", null), m.optString("category", null),
                        m.optInt("style"), (float) m.optDouble("height", 3), coords);
            }
            models = loaded;
            bound = new RTMapRectF(l, t, r, b);
            towardsAngle = (float) scene.optDouble("angle", 0);
        } catch (Exception e) {
            return false;
        }
        centerX = (bound.leftTop.x + bound.rightBottom.x) / 2;
        centerY = (bound.leftTop.y + bound.rightBottom.y) / 2;
        main.post(() -> {
            if (callBack != null) {
                callBack.onMapLoaded(100);
                callBack.onMapStatusChanged(state());
            }
        });
        return true;
    }

    /** The version written in a scene file, -1 when there is none or it can't be read. */
    public int getSceneDataVersion(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).optInt("version", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    public RTMapModel[] getModels() {
        return models;
    }

    public RTMapRectF floorBound() {
        return bound;
    }

    public float buildingTowardsAngle() {
        return towardsAngle;
    }

    // camera

    private float pixelsPerUnit() {
        return (float) Math.pow(2, zoomLevel / 2);
    }

    private RTMapState state() {
        RTMapState state = new RTMapState();
        state.mZoomScale = zoomLevel;
        state.mRotatAngle = rotation;
        state.mPitchAngle = pitch;
        return state;
    }

    private void changed() {
        main.post(() -> {
            if (callBack != null) callBack.onMapStatusChanged(state());
        });
    }

    public float zoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(float level, int time) {
        zoomLevel = Math.max(0, Math.min(10, level));
        changed();
    }

    /** Zooms by a factor: 2 doubles the map's size on screen. */
    public void zoom(float factor) {
        zoom(factor, 0);
    }

    public void zoom(float factor, int time) {
        if (factor > 0) setZoomLevel(zoomLevel + 2 * (float) (Math.log(factor) / Math.log(2)), time);
    }

    public void moveTo(float x, float y, int time) {
        centerX = x;
        centerY = y;
        changed();
    }

    /** Turns the map by this many degrees. */
    public void rotate(float angle) {
        rotate(angle, 0);
    }

    public void rotate(float angle, int time) {
        rotateTo(rotation + angle);
    }

    public void rotateTo(float angle) {
        rotation = angle % 360;
        changed();
    }

    public void pitch(float angle) {
        pitchTo(pitch + angle);
    }

    public void pitchTo(float angle) {
        pitch = Math.max(0, Math.min(60, angle));
        changed();
    }

    /** Shows the whole floor. */
    public void overallView() {
        if (bound == null) return;
        fit(bound.leftTop.x, bound.leftTop.y, bound.rightBottom.x, bound.rightBottom.y, new RTMapRectF(0, 0, getWidth(), getHeight()));
    }

    /** Shows these map points inside the screen rectangle. */
    public void overallViewMapPointsInScreenRect(RTMapPointF[] points, RTMapRectF rect, int time) {
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
        for (RTMapPointF p : points) {
            l = Math.min(l, p.x);
            t = Math.min(t, p.y);
            r = Math.max(r, p.x);
            b = Math.max(b, p.y);
        }
        fit(l, t, r, b, rect);
    }

    private void fit(float l, float t, float r, float b, RTMapRectF rect) {
        float w = rect.rightBottom.x - rect.leftTop.x, h = rect.rightBottom.y - rect.leftTop.y;
        if (w > 0 && h > 0 && r > l && b > t) {
            float ppu = 0.9f * Math.min(w / (r - l), h / (b - t));
            zoomLevel = Math.max(0, Math.min(10, 2 * (float) (Math.log(ppu) / Math.log(2))));
        }
        // the rectangle's centre shows the points' centre
        RTMapPointF offset = convertScreenToMap((rect.leftTop.x + rect.rightBottom.x) / 2, (rect.leftTop.y + rect.rightBottom.y) / 2);
        centerX = (l + r) / 2 - (offset.x - centerX);
        centerY = (t + b) / 2 - (offset.y - centerY);
        changed();
    }

    public RTMapPointF convertScreenToMap(float x, float y) {
        double a = Math.toRadians(-rotation);
        float dx = (x - getWidth() / 2f) / pixelsPerUnit(), dy = (y - getHeight() / 2f) / pixelsPerUnit();
        return new RTMapPointF(centerX + (float) (dx * Math.cos(a) - dy * Math.sin(a)), centerY + (float) (dx * Math.sin(a) + dy * Math.cos(a)));
    }

    public RTMapPointF convertMapToScreen(RTMapPointF p) {
        double a = Math.toRadians(rotation);
        float dx = p.x - centerX, dy = p.y - centerY;
        return new RTMapPointF(getWidth() / 2f + (float) (dx * Math.cos(a) - dy * Math.sin(a)) * pixelsPerUnit(),
                getHeight() / 2f + (float) (dx * Math.sin(a) + dy * Math.cos(a)) * pixelsPerUnit());
    }

    /** A tap picks the top-most model under it (the floor only when nothing else is there); a drag moves the map. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > 10;
                if (dragging && moveEnable) {
                    RTMapPointF from = convertScreenToMap(downX, downY), to = convertScreenToMap(event.getX(), event.getY());
                    moveTo(centerX + from.x - to.x, centerY + from.y - to.y, 0);
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) pick(convertScreenToMap(event.getX(), event.getY()));
                break;
        }
        return true;
    }

    private void pick(RTMapPointF p) {
        RTMapModel picked = null;
        for (int i = models.length - 1; i >= 0; i--) {
            if (RTMapEnclosure.contains(models[i].getCoords(), p.x, p.y) && (picked == null || picked.mStyle == 8)) {
                picked = models[i];
            }
        }
        if (picked != null && callBack != null) {
            picked.setInterSection(p);
            callBack.onPickUp(picked);
        }
    }

    // overlays

    public void addOverlayLabel(RTMapLabel label) {
        labels.add(label);
    }

    public void removeOverlayLabel(RTMapLabel label) {
        labels.remove(label);
    }

    public void setOverlayLabelPosition(RTMapLabel label, RTMapPointF position, int time) {
        label.position = position;
    }

    public void setOverlayLabelRotate(RTMapLabel label, float angle, int time) {
        label.rotation = angle;
    }

    public void addOverlayLine(RTMapPolyLine line) {
        lines.add(line);
    }

    public void removeOverlayLine(RTMapPolyLine line) {
        lines.remove(line);
    }

    public void setOverlayLineSegmentStyle(RTMapPolyLine line, int style, int from, int to) {
        line.segmentStyle = style;
        line.segmentFrom = from;
        line.segmentTo = to;
    }

    public void addOverlayEnclosure(RTMapEnclosure enclosure) {
        enclosures.add(enclosure);
    }

    public void removeOverlayEnclosure(RTMapEnclosure enclosure) {
        enclosures.remove(enclosure);
    }

    public boolean isPointInEnclosure(RTMapPointF point, RTMapEnclosure enclosure) {
        return enclosure.contains(point);
    }

    /** What is on the map now, in the order it was added. */
    public List<RTMapLabel> getOverlayLabels() {
        return new ArrayList<>(labels);
    }

    public List<RTMapPolyLine> getOverlayLines() {
        return new ArrayList<>(lines);
    }

    public List<RTMapEnclosure> getOverlayEnclosures() {
        return new ArrayList<>(enclosures);
    }

    // colours, highlights and switches, kept as given

    public void addPoiColor(RTMapPoiColor color) {
        poiColors.add(color);
    }

    public void setPoiColor(List<RTMapPoiColor> colors) {
        poiColors.clear();
        poiColors.addAll(colors);
    }

    public void setHighLightPoi(int poiId, boolean highLight, boolean focus) {
        highLightPois.remove((Integer) poiId);
        if (highLight) highLightPois.add(poiId);
    }

    public void setHighLightPoiWithClassId(String[] ids, int byClass, int style) {
        highLightClassIds = ids;
    }

    public void showLabelsIconFirst(boolean iconFirst) {
        labelsIconFirst = iconFirst;
    }

    public void showLabelsAllow(boolean allow) {
        labelsAllow = allow;
    }

    public void setStyleConfigFile(String path) {
        styleConfigFile = path;
    }

    public void setMoveEnable(boolean enable) {
        moveEnable = enable;
    }

    public void setPitchEnable(boolean enable) {
        pitchEnable = enable;
    }

    public void setRotateEnable(boolean enable) {
        rotateEnable = enable;
    }

    public void setZoomEnable(boolean enable) {
        zoomEnable = enable;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public void setZOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
    }

    public void setZOrderMediaOverlay(boolean mediaOverlay) {
        zOrderMediaOverlay = mediaOverlay;
    }
}
