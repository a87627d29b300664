package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.NetworkUtils;

/** The app's version name, whether a network is up, and whether WeChat is installed. */
public class NetworkUtil {

    /** versionName of this app ("" when the package manager doesn't know it). */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
