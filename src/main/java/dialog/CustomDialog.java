package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Dialog centred on the screen showing the given view as it is (the view draws its own card). The
 * flags take effect in onCreate, when the dialog is first shown; the bottom-edge twin is
 * app.listener.BottomDialog.
 */
public class CustomDialog extends Dialog {
    private final View contentView;
    private final boolean cancelOnTouchOutside;
    private final boolean cancelable;

    public CustomDialog(Context context, View contentView, boolean cancelOnTouchOutside, boolean cancelable) {
        super(context);
        this.contentView = contentView;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
