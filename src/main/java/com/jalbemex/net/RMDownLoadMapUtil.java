/*
 * Downloads one floor's map data when the server has a newer version than the caller's, and stores
 * the whole JSON response as a file. The background step returns null for "saved" or "already
 * current", or an error message string. The finish step turns null into OnMapDownLoadFinish and
 * any string into OnMapDownLoadError, so both kinds of success look the same to the listener.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.common.utils.RMFileUtil;
import com.jalbemex.net.ifs.OnMapDownLoadFinishListener;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图数据下载工具类: downloads a floor's scene data into RMFileUtil.getMapDataDir() + buildId + "_" + floor.
 */
public class RMDownLoadMapUtil {

    /**
     * 下载楼层地图数据
     *
     * @param key 开发者申请的key
     * @param buildId 建筑物ID
     * @param floor 楼层
     * @param version 本地数据的版本，-1 表示本地没有数据；服务器的数据不比它新时不写文件
     * @param listener 下载结果监听器，可为null
     */
    public static void downLoadMap(final String key, final String buildId, final String floor, final int version,
            final OnMapDownLoadFinishListener listener) {
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                String response = RMHttpUtil.connInfo(0, RMConfig.LBS_URL + "map/download/" + buildId + "/" + floor,
                        new String[]{"key", "version"}, new String[]{key, String.valueOf(version)});
                // No response or the "net_error" marker ends the download before any parsing.
                if (response == null || "net_error".equals(response)) {
                    return "Map download failed";
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // The "result" block is optional: when it is missing, the response counts as a
                    // success and goes on to the version check.
                    JSONObject result = json.optJSONObject("result");
                    if (result != null && result.getInt("error_code") != 0) {
                        return result.optString("error_msg", "Map download error");
                    }
                    // Equal or older versions write nothing and report success. For example, local
                    // 3 and server 3 gives null. A missing server version reads as -1, which is
                    // never newer than the caller's.
                    if (json.optInt("version", -1) <= version) {
                        return null;
                    }
                    // written beside the map file first, so a reader never sees half a file
                    File file = new File(RMFileUtil.getMapDataDir() + buildId + "_" + floor);
                    File part = new File(file.getPath() + ".part");
                    // Try-with-resources closes the part file even when the write fails; such an
                    // IOException becomes "Map save failed".
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        out.write(response.getBytes(StandardCharsets.UTF_8));
                    }
                    // renameTo signals failure by returning false rather than throwing, so the
                    // result is checked here.
                    return part.renameTo(file) ? null : "Map save failed";
                } catch (JSONException e) {
                    return "Map data error";
                } catch (java.io.IOException e) {
                    return "Map save failed";
                }
            }

            @Override
            public void onCallBackFinish(Object result) {
                // Without a listener the file is still written; only the notification is skipped.
                if (listener == null) {
                    return;
                }
                if (result == null) {
                    listener.OnMapDownLoadFinish();
                } else {
                    listener.OnMapDownLoadError((String) result);
                }
            }
        }).run();
    }
}
