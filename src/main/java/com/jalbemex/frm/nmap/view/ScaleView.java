/*
 * Draws a scale bar over the map as a 120 x 40 bitmap holding end ticks, a base line and a length
 * label computed from the scale, placed by a LayoutPosition against the view size. setScale,
 * setScaleColor, setPosition and setShowScale store a value and request a redraw. Each draw builds
 * a new bitmap from the current state. The default position is bottom right, with a right margin
 * derived from screen density.
 */
package com.jalbemex.frm.nmap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.jalbemex.core.utils.Utils;

/**
 * @ClassName: ScaleView
 * @Package com.jalbemex.frm.nmap.view
 * @Description: 用于在MapView上显示一个比例尺。
 */
public class ScaleView extends View
{
    /**
     * Label factor: the label shows 120 × scale truncated to an int, and it stays 0 until setScale
     * is called.
     */
    private float scale = 0f;
    private float posX = 0f;
    private float posY = 0f;
    private int viewWidth;
    private int viewHeight;
    private Paint paint;
    private boolean visible = true;
    private int scaleColor = Color.BLACK;
    private float textScale = 1.0f;
    private LayoutPosition position;

    public ScaleView(Context context) {
        super(context);
        // Density is halved when it is 1 or less and divided by 3 above 1, then capped at 1. For
        // example, 0.75 gives 0.375, 2 gives about 0.667, 3 gives 1, and 4 gives about 1.333,
        // which is capped to 1.
        textScale = context.getResources().getDisplayMetrics().density;
        if (textScale <= 1f)
            textScale = textScale / 2;
        else
            textScale = textScale / 3f;
        if (textScale > 1f)
            textScale = 1f;
        // The right margin is textScale × 332 px passed through Utils.px2dip, plus 5 / textScale;
        // the bottom margin is 5.
        position = new LayoutPosition(LayoutPosition.Align.RIGHT_BOTTOM, Utils.px2dip(context, textScale * 332f) + 5f / textScale, 5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2f);
    }

    /**
     * Ticks at x 2 and x 118 run from y 28 to the bottom edge, the base line crosses the full
     * width at y 37, and the label is centred at x 60 on baseline y 30. For example, a scale of
     * 2.5 labels the bar 300.
     */
    private Bitmap createScaleBitmap(float scale) {
        Bitmap bitmap = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(scaleColor);
        paint.setStrokeWidth(4f);
        canvas.drawLine(2, 28, 2, 40, paint);
        canvas.drawLine(118, 28, 118, 40, paint);
        paint.setStrokeWidth(6f);
        canvas.drawLine(0, 37, 120, 37, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        // Size is 36 × textScale, never above 36; a textScale of about 0.667 gives 24.
        paint.setTextSize(36 * textScale > 36 ? 36 : 36 * textScale);
        canvas.drawText((int) (120 * scale) + " 米", 60, 30, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if (!visible)
            return;
        // A new bitmap is built on every draw, so scale and color changes appear on the next
        // redraw.
        Bitmap bitmap = createScaleBitmap(scale);
        int dx = Utils.dp2px(this.getContext(), position.getMarginX());
        int dy = Utils.dp2px(this.getContext(), position.getMarginY());
        // Same placement rules as CompassView2, using dx and dy as the margins.
        switch (position.getAlign()) {
            case LEFT_TOP:
                posX = dx;
                posY = dy;
                break;
            case LEFT_BOTTOM:
                posX = dx;
                posY = viewHeight - dy - bitmap.getHeight();
                break;
            case RIGHT_TOP:
                posX = viewWidth - dx - bitmap.getWidth();
                posY = dy;
                break;
            case RIGHT_BOTTOM:
                posX = viewWidth - dx - bitmap.getWidth();
                posY = viewHeight - dy - bitmap.getHeight();
                break;
            case CENTER:
                posX = viewWidth / 2 - dx - bitmap.getWidth() / 2;
                posY = viewHeight / 2 - dy - bitmap.getHeight() / 2;
                break;
        }
        canvas.drawBitmap(bitmap, posX, posY, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * @method 设置比例尺在MapView上的位置
     * @param position 指定贴图要绘制的位置
     */
    public void setPosition(LayoutPosition position) {
        if (position == null) {
            return;
        }
        this.position = position;
        postInvalidate();
    }

    /**
     * @method 设置比例尺的比例
     * @param scale 用于控制比例尺长度
     */
    public void setScale(float scale) {
        // An equal scale causes no redraw.
        if (this.scale != scale) {
            this.scale = scale;
            postInvalidate();
        }
    }

    /**
     * @method 设置比例尺的颜色
     * @param color    画笔的颜色
     */
    public void setScaleColor(int color) {
        if (scaleColor != color) {
            this.scaleColor = color;
            postInvalidate();
        }
    }

    /**
     * @method 设置比例尺是否显示
     * @param show true 表示显示，false则反之
     */
    public void setShowScale(boolean show) {
        // Hiding only skips drawing; the view stays in the layout.
        this.visible = show;
        postInvalidate();
    }
}
