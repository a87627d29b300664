/*
 * Fetches a building's name and floor list from the location server using the map API key, and
 * hands the outcome to a listener. RMAsyncTask drives two steps: onCallBackStart sends the request
 * and parses the JSON into an RMBuildDetail, and onCallBackFinish passes whatever it returned to
 * the listener. Each floor entry is built by RMFloorDetailUtil.toFloor, so floor lists here and
 * single floors there share one format.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.BuildingInfo;
import com.jalbemex.common.model.Floor;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMBuildDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求建筑物详情工具类。
 */
public class RMBuildDetailUtil {

    public interface OnGetBuildDetailListener {
        void onFinished(RMBuildDetail buildDetail);
    }

    /**
     * 请求建筑物详情（名称与楼层列表）
     *
     * @param buildId 建筑物ID
     * @param listener 请求结果监听器
     */
    public static void requestBuildDetail(final String buildId, final OnGetBuildDetailListener listener) {
        // The key is read once when the request is made, before the task runs.
        final String apiKey = XunluMap.getInstance().getApiKey();
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMBuildDetail detail = new RMBuildDetail();
                try {
                    String response = RMHttpUtil.connInfo(0, RMConfig.LBS_URL + "build/detail/" + buildId,
                            new String[]{"key"}, new String[]{apiKey});
                    // With no response, or the "net_error" marker, the fresh RMBuildDetail goes
                    // back with nothing set, so the listener is still called.
                    if (response == null || "net_error".equals(response)) {
                        return detail;
                    }
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    detail.setError_code(result.getInt("error_code"));
                    detail.setError_msg(result.optString("error_msg"));
                    // Only error_code 0 fills in the building; any other code reaches the listener
                    // with the server's message and no building.
                    if (detail.getError_code() == 0) {
                        JSONObject build = json.getJSONObject("build");
                        BuildingInfo info = new BuildingInfo();
                        info.setBuildName(build.getString("build_name"));
                        List<Floor> floors = new ArrayList<Floor>();
                        JSONArray list = build.getJSONArray("floorlist");
                        for (int i = 0; i < list.length(); i++) {
                            floors.add(RMFloorDetailUtil.toFloor(list.getJSONObject(i)));
                        }
                        info.setFloorlist(floors);
                        detail.setBuild(info);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, and the detail keeps whatever was set
                    // before the failure. For example, error_code 0 with no "floorlist" gives the
                    // listener code 0 and no building.
                    e.printStackTrace();
                }
                return detail;
            }

            @Override
            public void onCallBackFinish(Object result) {
                // The listener may be null; the request still runs and its result is dropped.
                if (listener != null) {
                    listener.onFinished((RMBuildDetail) result);
                }
            }
        }).run();
    }
}
