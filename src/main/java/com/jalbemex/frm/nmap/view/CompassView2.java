/*
 * Draws a compass icon, rotated by the current angle, at an aligned spot over the map and turns a
 * held press on it into a click callback. Each draw rebuilds the rotated bitmap, places it from
 * the LayoutPosition and the size saved by onSizeChanged, and stores a padded hit rectangle. A
 * touch down inside that rectangle is consumed, and a check is posted 60 ms later. If the finger
 * is still inside when the check runs, a message goes through the handler to the listener. The
 * handler is dropped on detach and recreated on attach.
 */
package com.jalbemex.frm.nmap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.jalbemex.core.utils.BitmapUtils;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.frm.nmap.listener.CompassClickListener;
import com.jalbemex.frm.nmap.utils.ImageUtil;

import java.lang.ref.WeakReference;

/**
 * @ClassName: CompassView2
 * @Package com.jalbemex.frm.nmap.view
 * @Description: 用于在MapView上显示一个指南针，提供指南针的点击
 */
public class CompassView2 extends View {
    /**
     * Rotation in degrees about the icon centre; setAngle redraws only when this changes.
     */
    private float angle = 0f;
    /**
     * Top-left corner of the drawn icon in pixels, rewritten on every visible draw from the
     * alignment.
     */
    private int posX = 40;
    private int posY = 40;
    /**
     * Last size from onSizeChanged; zero until the first layout, so the right, bottom and center
     * alignments depend on it.
     */
    private int viewWidth;
    private int viewHeight;
    private Bitmap icon;
    private Paint paint;
    private boolean visible = true;

    /**
     * The icon's last drawn bounds grown by 30 px on each side; it stays empty until the first
     * visible draw, so earlier presses miss it.
     */
    private RectF hitRect = new RectF();
    /**
     * Latest down or move position, read by pressChecker when it runs.
     */
    private PointF touchPoint = new PointF();
    private PressCheckRunnable pressChecker = new PressCheckRunnable();
    private CompassClickListener listener;
    /**
     * Null while detached, so a press check that runs then sends nothing.
     */
    private Handler handler;

    /**
     * Default placement is the top-left corner with a margin of 16 on each axis.
     */
    private LayoutPosition position = new LayoutPosition(LayoutPosition.Align.LEFT_TOP, 16, 16);

    public CompassView2(Context context) {
        super(context);
        icon = BitmapUtils.loadBitmapFromAsset(context, "rtm_nmap_image_compass.png");
        icon = ImageUtil.scale(context, icon);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        // Created here so the view has a handler before it is first attached; onAttachedToWindow
        // only makes a new one after a detach has cleared it.
        handler = new CompassHandler(this);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the view alive; any
     * message it gets fires the listener if both the view and the listener still exist.
     */
    private static class CompassHandler extends Handler {
        WeakReference<CompassView2> viewRef;

        CompassHandler(CompassView2 view) {
            viewRef = new WeakReference<CompassView2>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            CompassView2 view = viewRef.get();
            if (view != null) {
                if (view.listener != null) {
                    view.listener.onCompassClick();
                }
            }
        }
    }

    /**
     * Builds a new bitmap the size of the icon and draws the icon into it rotated by angle about
     * its centre, so corners that rotate out of the square are clipped; a fresh bitmap is made on
     * each call.
     */
    private Bitmap getBitmap() {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, icon.getWidth() / 2, icon.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(icon, matrix, paint);
        return bitmap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler == null) {
            handler = new CompassHandler(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        if (visible) {
            Bitmap bitmap = getBitmap();
            if (bitmap != null) {
                if (position != null) {
                    int marginX = Utils.dp2px(this.getContext(), position.getMarginX());
                    int marginY = Utils.dp2px(this.getContext(), position.getMarginY());
                    // Example: RIGHT_BOTTOM in a 1080 x 1920 view, with margins that convert to 48
                    // px and a 100 px icon, gives posX = 1080 - 48 - 100 = 932 and posY = 1920 -
                    // 48 - 100 = 1772.
                    switch (position.getAlign()) {
                        case LEFT_TOP:
                            posX = marginX;
                            posY = marginY;
                            break;
                        case LEFT_BOTTOM:
                            posX = marginX;
                            posY = viewHeight - marginY - bitmap.getHeight();
                            break;
                        case RIGHT_TOP:
                            posX = viewWidth - marginX - bitmap.getWidth();
                            posY = marginY;
                            break;
                        case RIGHT_BOTTOM:
                            posX = viewWidth - marginX - bitmap.getWidth();
                            posY = viewHeight - marginY - bitmap.getHeight();
                            break;
                        // Centres the icon on the view centre, then shifts it left and up by the
                        // margins.
                        case CENTER:
                            posX = viewWidth / 2 - marginX - bitmap.getWidth() / 2;
                            posY = viewHeight / 2 - marginY - bitmap.getHeight() / 2;
                            break;
                    }
                }
                else {
                    // 没有布局位置时，以当前坐标作为图标中心
                    posX -= bitmap.getWidth() / 2;
                    posY -= bitmap.getHeight() / 2;
                }
                // With a 100 px icon at (932, 1772) the touch area spans x 902 to 1062 and y 1742
                // to 1902.
                hitRect.set(posX - 30, posY - 30, posX + bitmap.getWidth() + 30, posY + bitmap.getHeight() + 30);
                canvas.drawBitmap(bitmap, posX, posY, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Tests the latest touch point rather than the down point, so a finger that slides off the
     * icon before the delay ends sends no click.
     */
    private class PressCheckRunnable implements Runnable {
        @Override
        public void run() {
            if (handler != null && hitRect.contains(touchPoint.x, touchPoint.y)) {
                // Sends the click as a separate message, so the listener runs when the handler
                // processes it, not inside this runnable.
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(event.getX(), event.getY());
                // 60ms
                postDelayed(pressChecker, 60);
                break;
            case MotionEvent.ACTION_MOVE:
                touchPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the check here stops presses shorter than the delay from clicking; a
                // check that has already run has already sent its message.
                removeCallbacks(pressChecker);
                break;
        }
        // A press on the shown icon's touch area is consumed, so its moves and up come here; any
        // other touch goes on to the map.
        return action != MotionEvent.ACTION_DOWN || visible && hitRect.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * postInvalidate lets callers update the heading from a thread other than the UI thread; an
     * unchanged angle causes no redraw.
     */
    public void setAngle(float angle) {
        if (angle != this.angle) {
            this.angle = angle;
            postInvalidate();
        }
    }

    /**
     * A null or recycled bitmap is ignored and the current icon is kept.
     */
    public void setIcon(Bitmap icon) {
        if (icon != null && !icon.isRecycled()) {
            this.icon = icon;
            postInvalidate();
        }
    }

    /**
     * @method 设置指南针在MapView上的位置
     * @param position 指定贴图要绘制的位置
     */
    public void setPosition(LayoutPosition position) {
        // A null position is ignored, so the last set position stays in use.
        if (position == null) {
            return;
        }
        this.position = position;
        postInvalidate();
    }

    /**
     * Hiding also stops touch downs from being consumed, because onTouchEvent checks visible.
     */
    public void setShow(boolean show) {
        visible = show;
        postInvalidate();
    }

    /**
     * @method 设置指南针的点击监听器
     * @param listener 实现了该接口的对象
     */
    public void setOnCompassClickListener(CompassClickListener listener) {
        // Pass null to stop callbacks; CompassHandler reads this field each time a click message
        // arrives.
        this.listener = listener;
    }
}
