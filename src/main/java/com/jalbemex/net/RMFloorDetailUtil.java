/*
 * Fetches one floor's details (name and description) from the location server and delivers them as
 * an RMFloorDetail through a listener. The request and parsing run in RMAsyncTask's
 * onCallBackStart, and onCallBackFinish hands over the result. toFloor is also used by
 * RMBuildDetailUtil for each entry of a building's floor list.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.Floor;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMFloorDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求楼层详情工具类。
 */
public class RMFloorDetailUtil {

    public interface OnGetFloorDetailListener {
        void onFinished(RMFloorDetail floorDetail);
    }

    /**
     * 请求楼层详情
     *
     * @param buildId 建筑物ID
     * @param floor 楼层
     * @param listener 请求结果监听器
     */
    public static void requestFloorDetail(final String buildId, final String floor, final OnGetFloorDetailListener listener) {
        // The API key is read once, when the request is made.
        final String apiKey = XunluMap.getInstance().getApiKey();
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMFloorDetail detail = new RMFloorDetail();
                try {
                    String response = RMHttpUtil.connInfo(0, RMConfig.LBS_URL + "build/floor/" + buildId + "/" + floor,
                            new String[]{"key"}, new String[]{apiKey});
                    // No response or "net_error" returns an RMFloorDetail with nothing set.
                    if (response == null || "net_error".equals(response)) {
                        return detail;
                    }
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    detail.setError_code(result.getInt("error_code"));
                    detail.setError_msg(result.optString("error_msg"));
                    // The floor is filled in only when error_code is 0; otherwise just the
                    // server's code and message arrive.
                    if (detail.getError_code() == 0) {
                        detail.setFloor(toFloor(json.getJSONObject("floor")));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, keeping the code and message already read.
                    e.printStackTrace();
                }
                return detail;
            }

            @Override
            public void onCallBackFinish(Object result) {
                // A null listener just drops the result.
                if (listener != null) {
                    listener.onFinished((RMFloorDetail) result);
                }
            }
        }).run();
    }

    /** {"floor":"F4","description":"出发层"} */
    static Floor toFloor(JSONObject json) throws JSONException {
        Floor floor = new Floor();
        // "floor" is required and throws JSONException if it is absent; a missing "description"
        // becomes the empty string from optString.
        floor.setFloor(json.getString("floor"));
        floor.setDescription(json.optString("description"));
        return floor;
    }
}
