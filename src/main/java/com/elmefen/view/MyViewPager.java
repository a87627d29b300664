/*
 * ViewPager that swiping cannot page. swipeEnabled is false and nothing shown changes it, so both
 * touch hooks return false: drags go to other views and pages change only from code.
 */
package com.elmefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    private boolean swipeEnabled = false;

    public MyViewPager(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.swipeEnabled) {
            // Not intercepting leaves touch events with the child views.
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.swipeEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
