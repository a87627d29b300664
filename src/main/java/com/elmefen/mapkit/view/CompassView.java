/*
 * Draws the compass icon rotated about the view's centre and scaled to fit the view whole, keeping
 * its proportions. setIcon and setAngle each store the value and invalidate, so onDraw runs again
 * with it.
 */
package com.elmefen.mapkit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map screen's compass: its icon turned by the map's rotation (north up at angle 0); a tap resets the
 * map's view (the screen's click listener).
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap icon;
    private float angle;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        invalidate();
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.save();
        // Turning by minus the angle turns the icon back against the map's rotation; save and
        // restore keep the rotation from reaching later drawing.
        canvas.rotate(-angle, w / 2f, h / 2f);
        if (icon != null) {
            // Example: a 100×60 view and a 50×50 icon give scale min(2, 1.2) = 1.2, a 60×60 icon
            // moved right by 20 and down by 0.
            float scale = Math.min((float) w / icon.getWidth(), (float) h / icon.getHeight());
            canvas.translate((w - icon.getWidth() * scale) / 2, (h - icon.getHeight() * scale) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmap(icon, 0, 0, paint);
        } else {
            paint.setColor(Color.RED);
            // With no icon, a red dot a quarter of the way down, radius one eighth of the shorter
            // side.
            canvas.drawCircle(w / 2f, h / 4f, Math.min(w, h) / 8f, paint);
        }
        canvas.restore();
    }
}
