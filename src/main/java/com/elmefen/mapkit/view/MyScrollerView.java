package com.elmefen.mapkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * The panel of a tapped POI (its name and the "set as start / end" actions): slides up from the bottom
 * when shown and goes away when hidden.
 */
public class MyScrollerView extends LinearLayout {

    public MyScrollerView(Context context) {
        this(context, null);
    }

    public MyScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (getVisibility() == VISIBLE) return;
        setVisibility(VISIBLE);
        TranslateAnimation slide = new TranslateAnimation(0, 0, getHeight() > 0 ? getHeight() : 200, 0);
        slide.setDuration(200);
        startAnimation(slide);
    }

    public void hide() {
        clearAnimation();
        setVisibility(GONE);
    }
}
