/*
 * Draws a navigation route overlay in view coordinates, tilted back by a camera pitch. Callers
 * supply a MapView, a centre location, the route points and a heading; setPoints, updateAngle and
 * clear request redraws. onDraw projects each point on the map's current floor through
 * fromLocation, which offsets it from the centre, divides by the scale and rotates by the heading.
 * A blue segment joins an anchor near the bottom centre to the first visible point, a red polyline
 * joins all visible points, and a white circle marks the last point when it is on the current
 * floor. onDraw and fromLocation read mapView and mCenterLocation without null checks, so
 * setMapView and setCenter must come before drawing any points.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.model.PointInfo;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.frm.nmap.MapView;

import java.util.ArrayList;
import java.util.List;

public class CMView extends View {
    /**
     * Private copy of the route, replaced wholesale by setPoints.
     */
    private List<NavigatePoint> data = new ArrayList<>();
    private int width;
    private int height;
    private Paint paint;
    /**
     * Heading in degrees, converted to radians in fromLocation.
     */
    private float angle;
    /**
     * Map units per pixel; zero until updateAngle derives it through getDefaultscale.
     */
    private float mScale;
    private Location mCenterLocation;
    /**
     * Building extents last read from the map view, cached to detect when the scale must be
     * recomputed.
     */
    private float mapWidth;
    private float mapHeight;
    private MapView mapView;
    /**
     * Tilt in degrees about the X axis, capped at 30 by setPitch.
     */
    private float pitch = 0;
    /**
     * Matrix and camera are reused on every draw to avoid allocations.
     */
    private Matrix mMatrix = new Matrix();
    private Camera mCamera = new Camera();

    public CMView(Context context) {
        this(context, null);
    }

    public CMView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        PathDashPathEffect pathDashPathEffect =
                new PathDashPathEffect(makePathDash(), 18, 0, PathDashPathEffect.Style.ROTATE);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One 45 px round-capped stroke paint is shared by every path and circle; onDraw switches
        // only its colour.
        paint.setStrokeWidth(45);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Outlines an arrow 12 units long and 8 high pointing along +x, with a notched tail at (4, 0).
     */
    private Path makePathDash() {
        Path p = new Path();
        p.moveTo(4, 0);
        p.lineTo(0, -4);
        p.lineTo(8, -4);
        p.lineTo(12, 0);
        p.lineTo(8, 4);
        p.lineTo(0, 4);
        return p;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * Rotates about the origin by theta degrees, using 3.1416 for pi; theta 90 maps (1, 0) to
     * about (0, 1), and theta 0 returns the same object.
     */
    private PointInfo rotation(PointInfo p, float theta) {
        if (theta == 0) return p;

        double _x = p.getX() * Math.cos(theta / 180 * 3.1416f) -
                p.getY() * Math.sin(theta / 180 * 3.1416f);
        double _y = p.getY() * Math.cos(theta / 180 * 3.1416f) +
                p.getX() * Math.sin(theta / 180 * 3.1416f);

        return new PointInfo((float) _x, (float) _y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        if (null == data || data.isEmpty()) return;
        // Saving here lets the tilt be dropped before the anchor circle is drawn.
        canvas.save();

        mMatrix.reset();

        // The camera builds a rotation about X by pitch; save and restore leave it unrotated for
        // the next frame.
        mCamera.save();
        mCamera.rotateX(pitch);
        mCamera.rotateY(0);
        mCamera.rotateZ(0);
        mCamera.getMatrix(mMatrix);
        mCamera.restore();

        // tilt around the anchor point near the bottom center
        int mX = width / 2;
        // The anchor sits 82 dp above the bottom edge, as converted by Utils.dp2px.
        int mY = height - Utils.dp2px(getContext(), 82);
        // Translating before and after the camera matrix makes the tilt pivot on the anchor
        // instead of the view's top-left corner.
        mMatrix.preTranslate(-mX, -mY);
        mMatrix.postTranslate(mX, mY);

        canvas.concat(mMatrix);

        Path pathblue = new Path();
        Path pathRed = new Path();

        for (NavigatePoint point : data) {
            // Points on other floors are skipped, so getFloor must not return null.
            if (!point.getFloor().equals(mapView.getCurrentFloor())) continue;

            PointInfo internalP = fromLocation(point.x, point.y);
            // Only the first visible point reaches the blue path, giving one segment from the
            // anchor to the route start.
            if (pathblue.isEmpty()) {
                pathblue.moveTo(mX, mY);
                pathblue.lineTo(internalP.x, internalP.y);
            }
            // The first visible point starts the red polyline and every later one extends it.
            if (pathRed.isEmpty()) {
                pathRed.moveTo(internalP.x, internalP.y);
            } else {
                pathRed.lineTo(internalP.x, internalP.y);
            }
        }

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.BLUE);
        canvas.drawPath(pathblue, paint);

        paint.setColor(Color.RED);
        canvas.drawPath(pathRed, paint);

        // Uses the last point of the whole list, not the last visible one; data is non-empty
        // because of the early return above.
        NavigatePoint point = data.get(data.size() - 1);
        if (point.getFloor().equals(mapView.getCurrentFloor())) {
            PointInfo internalP = fromLocation(point.x, point.y);

            paint.setColor(Color.WHITE);
            canvas.drawCircle(internalP.getX(), internalP.getY(), 20, paint);
        }

        // Restoring first keeps the green anchor circle, radius 40, out of the tilt.
        canvas.restore();

        paint.setColor(Color.GREEN);
        canvas.drawCircle(mX, mY, 40, paint);

    }

    public PointInfo fromLocation(float coordX, float coordY) {
        // Example: centre (100, 50), point (110, 50), scale 0.5, angle 0 gives dx 20, dy 0, so the
        // result is (width / 2 + 20, height); at angle 90 the same point maps to (width / 2,
        // height + 20).
        float alpha = (float) Math.toRadians(angle);
        float dx = (coordX - mCenterLocation.getX()) / mScale;
        float dy = (coordY - mCenterLocation.getY()) / mScale;
        float x = (float) (Math.cos(alpha) * dx - Math.sin(alpha) * dy);
        float y = (float) (dx * Math.sin(alpha) + dy * Math.cos(alpha));

        PointInfo p = new PointInfo(x + getWidth() / 2, y + getHeight());
        return rotation(p, 0);
    }

    public float getDefaultscale() {
        // Takes the larger map-to-view ratio so the building fits both ways, then multiplies by
        // 0.2: a 1000 x 2000 map in a 1080 x 1920 view gives max(0.926, 1.042) * 0.2, about 0.208
        // units per pixel.
        float scale = Math.max(mapHeight / getHeight(), mapWidth / getWidth());
        return 0.2f * scale;
    }

    public void setPoints(List<NavigatePoint> list) {
        // The list is copied, so later changes to the caller's list do not affect drawing.
        data.clear();
        data.addAll(list);

        postInvalidate();
    }

    public void setCenter(Location mCenterLocation) {
        this.mCenterLocation = mCenterLocation;
    }

    /**
     * An unchanged angle returns without redrawing once the scale is set.
     */
    public void updateAngle(float angle) {
        // The mScale check makes the first call with angle 0 still compute a scale.
        if (this.angle == angle && mScale != 0) return;
        this.angle = angle;
        // The extents and scale are refreshed only when both X and Y differ from the cached
        // values; if only one differs, both are kept.
        if (mapView.getBuildingMaxX() != mapWidth && mapView.getBuildingMaxY() != mapHeight) {
            mapWidth = mapView.getBuildingMaxX();
            mapHeight = mapView.getBuildingMaxY();
            mScale = getDefaultscale();
        }

        postInvalidate();
    }

    public void setMapView(MapView v) {
        mapView = v;
    }

    /**
     * mScale and the cached extents are kept, so the next updateAngle with a new angle does not
     * recompute them unless the building changed.
     */
    public void clear() {
        data.clear();
        angle = 0;
        postInvalidate();
    }

    public void setPitch(float p) {
        // Only an upper cap is applied, and no redraw is requested; the new pitch shows on the
        // next draw.
        if (p > 30) {
            pitch = 30;
        } else {
            pitch = p;
        }
    }
}
