package com.jalbemex.core;

import android.content.Context;

import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.utils.Utils;

/**
 * 地图SDK入口: init(context) once, then the map key (manifest meta-data RTMAP_KEY) and the user id (the device's
 * Wi-Fi MAC) go with every request.
 */
public class XunluMap {
    private static XunluMap instance;
    private Context context;
    private String apiKey;
    private String userId;

    public static synchronized XunluMap getInstance() {
        if (instance == null) {
            instance = new XunluMap();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.apiKey = RMConfig.getMetaData(context, "RTMAP_KEY");
        this.userId = Utils.getMac(context);
    }

    public Context getContext() {
        return context;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getUserId() {
        return userId;
    }
}
