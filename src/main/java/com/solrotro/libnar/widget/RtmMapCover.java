/*
 * Draws a translucent white 60-degree sector over the view's bounding oval, plus a centre dot made
 * of a white disc under a smaller blue disc. The width and height captured in onSizeChanged define
 * the oval and its centre for onDraw.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalbemex.core.utils.Utils;

public class RtmMapCover extends View {
    private int width;
    private int height;
    private Paint paint;

    public RtmMapCover(Context context) {
        this(context, null);
    }

    public RtmMapCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtmMapCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#66ffffff"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        RectF rectF = new RectF(0,0,width,height);

        paint.setColor(Color.parseColor("#66FFFFFF"));
        // Canvas angles run clockwise from the 3 o'clock direction, so starting at 240 and
        // sweeping 60 covers 240 to 300, a wedge centred on straight up; useCenter true joins it
        // to the centre as a pie slice.
        canvas.drawArc(rectF,240,60,true,paint);

        paint.setColor(Color.WHITE);
        // The blue disc's radius comes from Utils.dp2px with 5 instead of 6, so a white ring stays
        // visible around it.
        canvas.drawCircle(width/2,height/2, Utils.dp2px(getContext(),6),paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(width/2,height/2, Utils.dp2px(getContext(),5),paint);

    }
}
