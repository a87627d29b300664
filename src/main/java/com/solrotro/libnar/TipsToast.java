/*
 * Shows a toast with a custom layout holding an icon and a message, through one shared instance.
 * makeText inflates the tips layout, fills its message view and sets vertical centring and
 * duration; the resource-id overload resolves the text first. showTips builds the shared toast on
 * first use from the application context, then shows it and rewrites its icon and text, so
 * repeated calls reuse one toast rather than creating new ones. setIcon and setText look up their
 * views by id in the inflated layout and throw when the toast has no view or the view is missing.
 */
package com.solrotro.libnar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class TipsToast extends Toast {

    /**
     * Shared instance, created by the first showTips call with that call's application context and reused
     * afterwards.
     */
    static TipsToast tipsToast;

    public TipsToast(Context context) {
        super(context);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        TipsToast result = new TipsToast(context);

        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the result is a detached view that the toast itself hosts.
        View v = inflate.inflate(R.layout.v_ar_tips_lay, null);
        TextView tv = (TextView) v.findViewById(R.id.tips_msg);
        tv.setText(text);

        result.setView(v);
        // Centred vertically with no offset.
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(duration);

        return result;
    }

    public static void showTips(Context ctx, int icon, String tips) {
        if (null == tipsToast) {
            // Uses the application context so the long-lived shared toast does not keep a
            // reference to the caller's context.
            tipsToast = TipsToast.makeText(ctx.getApplicationContext(), tips, Toast.LENGTH_SHORT);
        }
        // Icon and text are updated after show on the same inflated views, so each call displays
        // its own content even when the toast already existed.
        tipsToast.show();
        tipsToast.setIcon(icon);
        tipsToast.setText(tips);
    }

    public static void showTips(Context ctx, int icon, int id) {
        if (null == tipsToast) {
            tipsToast = TipsToast.makeText(ctx.getApplicationContext(), id, Toast.LENGTH_SHORT);
        }
        tipsToast.show();
        tipsToast.setIcon(icon);
        tipsToast.setText(id);
    }

    public static TipsToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void setIcon(int icon) {
        // -1 leaves the current icon unchanged.
        if (icon == -1) return;
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        ImageView v = (ImageView) getView().findViewById(R.id.tips_icon);
        if (v == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        v.setImageResource(icon);
    }

    @Override
    public void setText(CharSequence s) {
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        TextView tv = (TextView) getView().findViewById(R.id.tips_msg);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }
}
