/*
 * Horizontal slider that turns a dragged knob position into an integer between min and max and
 * reports it when the finger lifts. The constructor and init derive the bar thickness, padding and
 * text metrics that onMeasure and onSizeChanged use to fix the track ends. onTouchEvent keeps curX
 * inside those ends, converts it to curProgress and repaints. onDraw renders the track, a two-ring
 * knob, the current value above the knob and the min and max labels at the track ends.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrotro.libnar.R;

public class RtmHTouchBar extends View {

    /**
     * mPaint strokes the track with round caps, tPaint fills both knob circles with its colour
     * switched per circle, and wPaint draws all three numbers.
     */
    private Paint mPaint;
    private Paint tPaint;
    private Paint wPaint;
    /**
     * Distance from the top of a text line to its baseline, used as the y of the value text so
     * that the value sits at the top edge of the view.
     */
    private int	baseline = 0;
    private float pmHeight = 0;
    private float barWidth = 40f;//进度条宽度
    private float padding = 30f;//起始点
    private float barW = 0;// 横向进度条 水平方向长度
    private float tWidth = 10;//拖动点 半径
    private float textSize = 40;
    /**
     * Width of "00000" in the text paint; this much is reserved at each end of the track so the
     * min and max labels have room.
     */
    private float minWidth = 0;
    private int sliderInnerColor = Color.parseColor("#26C3C3");//拖动点 内外颜色
    private int sliderOuterColor = Color.parseColor("#82FAFF");
    private int barColor = Color.parseColor("#66222222");
    private int textColor = Color.WHITE;
    private int max = 100;
    private int min = 30;

    private PointF down = new PointF();
    /**
     * curX stays 0 until onSizeChanged moves it to the left track end, and curProgress stays min
     * until the first drag.
     */
    private int curProgress = min;
    private float curX = 0;
    private int width;
    private int height;

    public RtmHTouchBar(Context context) {
        this(context,null);
    }

    public RtmHTouchBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RtmHTouchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RtmHTouchBar, defStyleAttr, 0);
        barWidth = typedArray.getDimension(R.styleable.RtmHTouchBar_hbar_width, barWidth);
        textSize = typedArray.getDimension(R.styleable.RtmHTouchBar_htextSize, textSize);
        barColor = typedArray.getColor(R.styleable.RtmHTouchBar_hbar_color, barColor);
        sliderInnerColor = typedArray.getColor(R.styleable.RtmHTouchBar_hbar_color_slider_inner, sliderInnerColor);
        sliderOuterColor = typedArray.getColor(R.styleable.RtmHTouchBar_hbar_color_slider_outer, sliderOuterColor);
        textColor = typedArray.getColor(R.styleable.RtmHTouchBar_htextColor, textColor);
        typedArray.recycle();

        init();
        // The knob radius equals the bar thickness and the start offset is 1.5 times it, so a
        // thickness of 40 gives a radius of 40 and a padding of 60.
        tWidth = barWidth;
        padding = barWidth/2f + barWidth;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(barWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(barColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND); //线条两端为圆头效果;

        tPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setStrokeWidth(tWidth);
        tPaint.setStyle(Paint.Style.FILL);
        tPaint.setColor(Color.parseColor("#FFF100"));

        wPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wPaint.setColor(textColor);
        wPaint.setTextSize(textSize);
        wPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = wPaint.getFontMetricsInt();
        // Computed from the text paint once, so a later text size change would not move the value
        // label.
        baseline = Math.abs(fontMetricsInt.ascent) + Math.abs(fontMetricsInt.leading);

        Rect bounds = new Rect();
        wPaint.getTextBounds("00000",0,5, bounds);
        pmHeight = bounds.height();
        minWidth = bounds.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //直线
        canvas.drawLine(padding+minWidth,padding+pmHeight,width-padding-minWidth,padding+pmHeight,mPaint);

        tPaint.setColor(sliderOuterColor);
        canvas.drawCircle(curX,padding+pmHeight,tWidth,tPaint);
        tPaint.setColor(sliderInnerColor);
        canvas.drawCircle(curX,padding+pmHeight,tWidth /2f,tPaint);

        wPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(curProgress+"",curX,baseline,wPaint);

        wPaint.setTextAlign(Paint.Align.LEFT);
        // The labels are drawn at the track height plus a third of the baseline, which roughly
        // centres them on the line beside its ends.
        canvas.drawText(min+"",padding,padding+pmHeight+baseline/3,wPaint);

        wPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(max+"",width-padding,padding+pmHeight+baseline/3,wPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        // The height is three bar thicknesses plus the text height; with the track at 1.5
        // thicknesses plus pmHeight, a knob of radius one thickness ends one thickness above the
        // bottom edge.
        setMeasuredDimension(sizeW, Math.round(barWidth*3+pmHeight));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Any resize puts the knob back at the left end, and barW becomes the usable track length
        // between the two label reserves.
        this.curX = padding+minWidth;
        this.barW = w - padding - padding - minWidth - minWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                down.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves smaller than 15 px horizontally from the down point are ignored, so a tap
                // does not jump the knob.
                if ((Math.abs(event.getX()-down.x)>15)) {
                    setCurX(event.getX());
                    // With width 1000, padding 60 and minWidth 100, the track spans 160 to 840 and
                    // barW is 680; a curX of 500 gives 0.5, and (int)(0.5*70+30) gives 65 for the
                    // default range.
                    float temp = (curX - padding-minWidth) / barW;
                    int pp = (int) (temp*(max-min)+min);
                    if (pp!=curProgress) {
                        curProgress = pp;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The value goes out once per gesture, on release, even if the drag did not change
                // it.
                if (listener!=null) {
                    listener.onProgressChanged(curProgress);
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }

    /**
     * 设置拖动点所在坐标
     * @param x
     */
    private void setCurX(float x){
        curX = x;
        // Clamps the knob to the same ends the track is drawn between, so the fraction computed in
        // onTouchEvent stays within 0 to 1.
        if (curX > width - padding-minWidth) {
            curX = width - padding-minWidth;
        }
        if (curX < padding+minWidth) {
            curX = padding+minWidth;
        }
    }

    /**
     * Only the labels repaint here; curProgress keeps its old value until the next drag recomputes
     * it against the new range.
     */
    public void setMax(int max){
        this.max = max;
        postInvalidate();
    }

    public void setMin(int min){
        this.min = min;
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    private OnPorgessChangedListener listener;
    public void setOnPorgessChangedListener(OnPorgessChangedListener listener){
        this.listener = listener;
    }
    public interface OnPorgessChangedListener{
        void onProgressChanged(int progress);
    }
}
