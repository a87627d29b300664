/*
 * Fetches a building's POI categories (id and name) from the location server and hands them to a
 * listener as an RMCateList. The request and parsing run in RMAsyncTask's onCallBackStart, and
 * onCallBackFinish delivers the returned list, so the listener is called even when nothing could
 * be read.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.CateInfo;
import com.jalbemex.core.model.RMCateList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求建筑物POI分类工具类。
 */
public class RMBuildPoiCateUtil {

    public interface OnGetBuildPoiCateListener {
        void onFinished(RMCateList cateList);
    }

    /**
     * 请求建筑物的POI分类
     *
     * @param buildId 建筑物ID
     * @param listener 请求结果监听器
     */
    public static void requestBuildPoiCate(final String buildId, final OnGetBuildPoiCateListener listener) {
        // The API key is read once, when the request is made.
        final String apiKey = XunluMap.getInstance().getApiKey();
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMCateList cateList = new RMCateList();
                try {
                    String response = RMHttpUtil.connInfo(0, RMConfig.LBS_URL + "build/poi_cate/" + buildId,
                            new String[]{"key"}, new String[]{apiKey});
                    // No response or "net_error" returns an RMCateList with no code, message or
                    // list set.
                    if (response == null || "net_error".equals(response)) {
                        return cateList;
                    }
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    cateList.setError_code(result.getInt("error_code"));
                    cateList.setError_msg(result.optString("error_msg"));
                    // The category list is only built when the server reports error_code 0.
                    if (cateList.getError_code() == 0) {
                        ArrayList<CateInfo> list = new ArrayList<CateInfo>();
                        JSONArray cates = json.getJSONArray("catelist");
                        for (int i = 0; i < cates.length(); i++) {
                            CateInfo info = new CateInfo();
                            // Both "id" and "name" are required. One entry missing either throws
                            // before setCatelist, so the listener gets no list at all, not a
                            // partial one.
                            info.setId(cates.getJSONObject(i).getString("id"));
                            info.setName(cates.getJSONObject(i).getString("name"));
                            list.add(info);
                        }
                        cateList.setCatelist(list);
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; the code and message already read stay in
                    // cateList.
                    e.printStackTrace();
                }
                return cateList;
            }

            @Override
            public void onCallBackFinish(Object result) {
                // A null listener just discards the result.
                if (listener != null) {
                    listener.onFinished((RMCateList) result);
                }
            }
        }).run();
    }
}
