/*
 * Fills a caller's map with user fields taken from the process-wide id and the stored preference
 * file.
 */
package app.util;

import android.content.Context;

import com.elmefen.MyApplication;

import java.util.Map;

public abstract class UserInfoHelper {

    public static void fillUserInfo(Context context, Map<String, Object> userData) {
        // 用户IP (填入应用初始化时生成的设备id)
        userData.put("user_Ip", MyApplication.processName);
        PrefsHelper hashMap = new PrefsHelper(context, "bdia");
        // Keys missing from the preferences are left out of the map rather than added empty, and
        // present values are trimmed.
        if (hashMap.contains("cid")) {
            userData.put("user_Id", hashMap.get("cid", "").toString().trim());
        }

        if (hashMap.contains("phone")) {
            userData.put("phone_Number", hashMap.get("phone", "").toString().trim());
        }
        // 操作系统
        userData.put("operating_System", "安卓");
        // 导流来源
        userData.put("drainage_Source", "链接跳转");
    }


}
