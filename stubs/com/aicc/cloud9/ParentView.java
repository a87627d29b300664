package com.aicc.cloud9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the container the service tab's shortcut drag runs in (its library is not served): a plain
 * FrameLayout that MenuDragHelper draws the dragged item over.
 */
public class ParentView extends FrameLayout {
    public ParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
