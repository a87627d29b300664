/*
 * Sets up the Umeng SDK in two calls, preInit and init. The full init also registers Weixin
 * sharing credentials and creates a random id that it stores in MyApplication.processName.
 */
package app.util;

import android.content.Context;

import app.entry.AppConstants;

import com.elmefen.MyApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.UUID;

public abstract class UmengInitializer {
    public static void initUmeng(Context applicationContext) {
        UMConfigure.init(applicationContext, "YOUR_UMENG_APPKEY", "Umeng", 1, "YOUR_UMENG_PUSH_SECRET");
        Logger.INSTANCE.error("TAG-", "友盟sdk初始化");
        PlatformConfig.setWeixin(AppConstants.appId, AppConstants.appSecret);
        PlatformConfig.setWXFileProvider("com.elmefen.fileprovider");
        // A new UUID is generated on each initUmeng call, so the id does not persist across
        // launches; UserInfoHelper sends it as user_Ip.
        MyApplication.processName = UUID.randomUUID().toString();
        Logger.INSTANCE.error("TAG-", "设备id：-------->  " + MyApplication.processName);
    }

    public static void preInitUmeng(Context applicationContext) {
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APPKEY", "Umeng");
        Logger.INSTANCE.error("TAG-", "友盟sdk预初始化");
    }
}
