package util;

import android.content.Context;

import com.solrotro.libnar.TipsToast;

/**
 * A tip with an icon: the same toast as the AR screen's TipsToast.
 */
public class ToastUtils2 {
    public static void show(Context context, int icon, int text) {
        TipsToast.showTips(context, icon, text);
    }
}
