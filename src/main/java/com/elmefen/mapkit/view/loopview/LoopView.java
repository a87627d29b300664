/*
 * Draws a list of strings as a wheel around the selected index and turns it with vertical drags.
 * While a finger moves, every item is shifted by its offset. On release or cancel, that offset
 * becomes a whole number of slots, the index is clamped to the list and the listener receives it.
 * setItems, setCurrentPosition and setTextSize change the state that onDraw reads, and they ask
 * for a redraw when they change it.
 */
package com.elmefen.mapkit.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import callback.ItemSelectListener;

/**
 * A wheel of text items: the selected one in the middle between two divider lines, its neighbours above and
 * below in a lighter colour. Dragging turns the wheel; on release it settles on the nearest item and tells
 * the listener.
 */
public class LoopView extends View {
    /**
     * Sets the preferred height: five slots, the selected item in the middle with two above and
     * two below.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private ItemSelectListener listener;
    private int selected;
    private float textSize;
    private int centerColor = Color.BLACK, outerColor = Color.GRAY;
    /**
     * dragOffset is the finger's vertical travel in pixels since ACTION_DOWN and is added to every
     * item's y; downY is where that touch began.
     */
    private float dragOffset, downY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        dividerPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Converts sp to px with scaledDensity so the user's font scale applies, e.g. 16 sp at 2.0
        // gives 32 px and a slot of 70.4 px.
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /** The wheel's look: dark centre item, grey outer items, bold centre text. */
    public void applyStyle() {
        centerColor = Color.parseColor("#FF222222");
        outerColor = Color.parseColor("#FFAAAAAA");
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each element becomes its String.valueOf text in a fresh list; a selection beyond the new
     * list falls back to 0.
     */
    public void setItems(List items) {
        this.items = new ArrayList<>();
        for (Object o : items) this.items.add(String.valueOf(o));
        if (selected >= this.items.size()) selected = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            dragOffset = 0;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selected;
    }

    private float itemHeight() {
        return textSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for five slots, e.g. 70.4 × 5 = 352 px, which resolveSize may shrink to fit
        // the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        for (int i = 0; i < items.size(); i++) {
            // Slot offset from the selected item plus the drag, e.g. centre 176, selected 3, item
            // 5, h 70.4 gives y 316.8.
            float y = centerY + (i - selected) * h + dragOffset;
            // Items more than a slot outside the view are not drawn.
            if (y < -h || y > getHeight() + h) continue;
            // Centre styling follows whichever item lies within half a slot of the centre line, so
            // it moves with the drag.
            boolean center = Math.abs(y - centerY) < h / 2;
            textPaint.setColor(center ? centerColor : outerColor);
            textPaint.setFakeBoldText(center);
            // Shifting by half of (descent + ascent) centres the glyphs vertically on y instead of
            // using y as the baseline.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag upwards (negative dy) moves to later items, e.g. −150 px with h 70.4
                // rounds −(−2.13) to 2.
                int moved = Math.round(-(event.getY() - downY) / itemHeight());
                // With an empty list the upper bound is −1 and max brings it back to 0.
                selected = Math.max(0, Math.min(items.size() - 1, selected + moved));
                dragOffset = 0;
                invalidate();
                // Fires on every release, even when the index is unchanged, and is skipped only
                // for an empty list.
                if (listener != null && !items.isEmpty()) listener.onItemSelected(selected);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
