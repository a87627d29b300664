/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen. The constructor
 * only stores the options; onCreate applies them to the window, setting cancel behaviour, full
 * width, content height and a dim amount of either 0 or 0.2.
 */
package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elmefen.R;

public class BottomDialog extends Dialog {
    private Context context;
    private boolean cancelOnTouchOutside;
    private boolean cancelable;
    private View contentView;
    private boolean dimBackground;

    public BottomDialog(Context context, View contentView, boolean cancelOnTouchOutside, boolean cancelable, boolean dimBackground) {
        super(context, R.style.a);
        this.context = context;
        this.contentView = contentView;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.cancelable = cancelable;
        this.dimBackground = dimBackground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.cancelOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the screen width
        // and is only as tall as its content.
        lp.width = -1;
        lp.height = -2;
        // When the flag is set the background is not dimmed at all
        if (this.dimBackground) {
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
            return;
        }
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);
    }
}
