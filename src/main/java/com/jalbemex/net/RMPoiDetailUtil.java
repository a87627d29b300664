/*
 * Fetches the details of one POI and hands them to an OnGetPoiDetailListener as an RMPOIDetail.
 * requestPoiDetail builds an RMAsyncTask callback. Its onCallBackStart sends the request and
 * parses the reply, and its onCallBackFinish casts the result and passes it to the listener. A
 * detail is always delivered, even when the request fails.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMPOIDetail;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求兴趣点详情工具类。
 */
public class RMPoiDetailUtil {

    /**
     * Callback that receives the RMPOIDetail built by requestPoiDetail.
     */
    public interface OnGetPoiDetailListener {
        void onFinished(RMPOIDetail poiDetail);
    }

    /**
     * 请求兴趣点详情
     *
     * @param buildId 建筑物ID
     * @param floor 楼层
     * @param poiNo 兴趣点编号
     * @param listener 请求结果监听器
     */
    public static void requestPoiDetail(final String buildId, final String floor, final String poiNo,
            final OnGetPoiDetailListener listener) {
        // The key is read when requestPoiDetail is called, not when the callback runs.
        final String apiKey = XunluMap.getInstance().getApiKey();
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMPOIDetail detail = new RMPOIDetail();
                try {
                    // Only poiNo is percent-encoded as UTF-8 before it goes into the path. buildId
                    // is appended as given, and key and floor are sent as matching name and value
                    // pairs.
                    String response = RMHttpUtil.connInfo(0, RMConfig.LBS_URL + "poi/detail/" + buildId + "/"
                            + URLEncoder.encode(poiNo, "UTF-8"), new String[]{"key", "floor"}, new String[]{apiKey, floor});
                    // With no reply or a network failure, the detail keeps its default fields and
                    // has no POI.
                    if (response == null || "net_error".equals(response)) {
                        return detail;
                    }
                    JSONObject json = new JSONObject(response);
                    // The code and message come from the nested "result" object. If that object is
                    // missing, a JSONException is caught and the detail is returned with its
                    // defaults.
                    JSONObject result = json.getJSONObject("result");
                    detail.setError_code(result.getInt("error_code"));
                    detail.setError_msg(result.optString("error_msg"));
                    // A POI is built only when the code is 0. Then "poi" must hold buildid, floor,
                    // poi_no, name, x and y, and x and y are narrowed to float.
                    if (detail.getError_code() == 0) {
                        JSONObject p = json.getJSONObject("poi");
                        POIExt poi = new POIExt(p.getString("buildid"), p.getString("floor"), p.getInt("poi_no"),
                                p.getString("name"), (float) p.getDouble("x"), (float) p.getDouble("y"));
                        // The three optional text fields are set to null when they are absent from
                        // the reply.
                        poi.setCategroyId(p.optString("category_id", null));
                        poi.setCategroyName(p.optString("category_name", null));
                        poi.setDesc(p.optString("desc", null));
                        detail.setPoi(poi);
                    }
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    // Parse errors are only printed, and the detail is still returned as far as it
                    // was filled.
                    e.printStackTrace();
                }
                return detail;
            }

            @Override
            public void onCallBackFinish(Object result) {
                if (listener != null) {
                    listener.onFinished((RMPOIDetail) result);
                }
            }
        }).run();
    }
}
