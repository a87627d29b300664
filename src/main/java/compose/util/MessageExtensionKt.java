/*
 * String and toast helpers: orPlaceholder swaps missing text for a dash placeholder, and the two
 * toast methods show a short message through ToastUtils.
 */
package compose.util;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ToastUtils;

public abstract class MessageExtensionKt {

    // Returns a placeholder for null, empty or literal "null" text.
    public static final String orPlaceholder(String str) {
        if (str != null && str.length() != 0) {
            if (Intrinsics.areEqual(str, "null")) {
                return "- -";
            }
            return str;
        }
        return "- -";
    }

    public static final void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ToastUtils.showShort(msg, new Object[0]);
    }

    public static final void showCenterToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 17 is Android's Gravity.CENTER value; the zero x and y offsets leave the toast unshifted
        // from the centre.
        ToastUtils.make().setGravity(17, 0, 0).show(msg, new Object[0]);
    }
}
