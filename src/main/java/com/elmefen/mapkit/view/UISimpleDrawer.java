package com.elmefen.mapkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical drawer: its first child is the header (the route summary), the others its content (the route
 * book). A tap on the header opens or closes the content.
 */
public class UISimpleDrawer extends LinearLayout {
    private boolean onlyHeader = true;

    public UISimpleDrawer(Context context) {
        this(context, null);
    }

    public UISimpleDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnlyShowHeader(!onlyHeader);
                }
            });
        }
        setOnlyShowHeader(true);
    }

    public void setOnlyShowHeader(boolean onlyHeader) {
        this.onlyHeader = onlyHeader;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(onlyHeader ? GONE : VISIBLE);
        }
    }

    /** Back to the closed drawer. */
    public void reset() {
        setOnlyShowHeader(true);
    }
}
