/*
 * Measure and layout walk the children in the same order with the same wrap rule, skipping GONE
 * children and counting each child's margins in its width and height. onMeasure adds up row
 * heights and keeps the widest row to size the view; onLayout repeats the walk to place each
 * child. Children keep FluidLayoutParams, so the casts to MarginLayoutParams hold.
 */
package com.elmefen.mapkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row where the next one would not fit
 * (the search history's tags).
 */
public class FluidLayout extends ViewGroup {

    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class FluidLayoutParams extends MarginLayoutParams {
        public FluidLayoutParams(int width, int height) {
            super(width, height);
        }

        public FluidLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FluidLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for a row is the offered width less the horizontal padding; with no limit from the
        // parent everything stays on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // No used width is passed, so a child may measure as wide as the whole parent.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test puts a child wider than the room alone on a row instead of opening
            // empty rows. Example: room 100 and widths 60 then 50: 60 + 50 > 100, so the second
            // starts a new row and the first row's height is added.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is still open after the loop, so its height is added here along with the
        // vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within the parent's spec: an exact size wins and an at-most
        // size caps it.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding and the limit is the width less the right padding, which
        // gives the same wraps as onMeasure when the laid-out width equals the measured one.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The child sits inside its margins at its measured size.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When this returns false, the ViewGroup rebuilds the child's params through
        // generateLayoutParams(LayoutParams) as it adds the child.
        return p instanceof FluidLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new FluidLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FluidLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FluidLayoutParams(p);
    }
}
