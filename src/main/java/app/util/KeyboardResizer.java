/*
 * Resizes a root view to follow the visible window area, which shrinks when a soft keyboard covers
 * part of the window. attach registers a global layout listener on the view. On each layout pass
 * the listener reads the bottom of the visible frame. Only when that value differs from the last
 * one applied does it write the value into the view's layout params and request layout.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardResizer {

    private View rootView;

    private int lastHeight;

    private ViewGroup.LayoutParams layoutParams;

    private KeyboardResizer(View rootView) {

        this.rootView = rootView;

        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override

                    public void onGlobalLayout() {

                        updateLayoutHeight();

                    }

                });

        layoutParams = this.rootView.getLayoutParams();

    }

    public static void attach(View rootView) {

        // The new instance is reachable only through the listener it registers, so no caller holds
        // it.
        new KeyboardResizer(rootView);

    }

    private int getVisibleBottom() {

        int h = 0;

        Rect visibleRect = new Rect();

        rootView.getWindowVisibleDisplayFrame(visibleRect);

        h = visibleRect.bottom;

        return h;

    }

    private void updateLayoutHeight() {

        int visibleBottom = getVisibleBottom();

        // lastHeight starts at 0, so the first pass always applies. The comparison also ends the
        // cycle: the layout requested here fires the listener again, which then finds no change.
        if (visibleBottom != lastHeight) {

            layoutParams.height = visibleBottom;

            rootView.requestLayout();

            lastHeight = visibleBottom;

        }

    }

}
