/*
 * Asks the location server for a route between two POIs in a building, optionally passing through
 * via points, and delivers an RMRoute to a listener. onCallBackStart encodes the request, sends it
 * and parses distance and route points; onCallBackFinish passes the route on. A network failure, a
 * server error and a parse failure reach the listener as different code/message pairs.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.model.RMRoute;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求导航路线工具类。
 */
public class RMNavigationUtil {

    public interface OnNavigationListener {
        void onFinished(RMRoute route);
    }

    /**
     * 请求两点之间的路线
     *
     * @param buildId 建筑物ID
     * @param start 起点
     * @param end 终点
     * @param viaPois 途经点，可为null
     * @param sortVia 是否重排途经点的顺序
     * @param traffic 是否计算交通信息
     * @param keyPoints 是否标出关键点（转弯、电梯）
     * @param listener 请求结果监听器
     */
    public static void requestNavigation(final String buildId, final POI start, final POI end, final List<POI> viaPois,
            final boolean sortVia, final boolean traffic, final boolean keyPoints, final OnNavigationListener listener) {
        // The API key is read once, when the request is made.
        final String apiKey = XunluMap.getInstance().getApiKey();
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMRoute route = new RMRoute();
                // Via points are sent as floor,x,y triples joined by ';'. POIs on F1 at (3,4) and
                // F2 at (5,6) give "F1,3,4;F2,5,6", with x and y in Java's string form of their
                // type. A null or empty list sends "".
                StringBuilder via = new StringBuilder();
                if (viaPois != null) {
                    for (POI p : viaPois) {
                        via.append(via.length() > 0 ? ";" : "").append(p.getFloor()).append(',').append(p.getX()).append(',').append(p.getY());
                    }
                }
                try {
                    // start and end are read inside the task, so both must be non-null; booleans
                    // go as "true" or "false".
                    String response = RMHttpUtil.connInfo(1, RMConfig.LBS_URL + "navigation",
                            new String[]{"key", "buildid", "startfloor", "startx", "starty", "endfloor", "endx", "endy",
                                    "via", "sortvia", "traffic", "keypoints"},
                            new String[]{apiKey, buildId, start.getFloor(), "" + start.getX(), "" + start.getY(), end.getFloor(),
                                    "" + end.getX(), "" + end.getY(), via.toString(), "" + sortVia, "" + traffic, "" + keyPoints});
                    if (response == null || "net_error".equals(response)) {
                        // Unlike the other requests here, a network failure is marked with
                        // error_msg "net_error", so the listener can tell it apart.
                        route.setError_msg("net_error");
                        return route;
                    }
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    route.setError_code(result.getInt("error_code"));
                    route.setError_msg(result.optString("error_msg"));
                    // Distance and points are read only for error_code 0.
                    if (route.getError_code() == 0) {
                        route.setDistance(json.getInt("distance"));
                        ArrayList<NavigatePoint> points = new ArrayList<NavigatePoint>();
                        JSONArray list = json.getJSONArray("pointlist");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject p = list.getJSONObject(i);
                            NavigatePoint point = new NavigatePoint();
                            // buildid, floor, x and y are required for each point. action,
                            // important, distance and around_poi_name fall back to 0, false, 0 and
                            // "" when absent.
                            point.setBuildId(p.getString("buildid"));
                            point.setFloor(p.getString("floor"));
                            point.setX((float) p.getDouble("x"));
                            point.setY((float) p.getDouble("y"));
                            point.setAction(p.optInt("action"));
                            point.setImportant(p.optBoolean("important"));
                            point.setDistance(p.optInt("distance"));
                            point.setAroundPoiName(p.optString("around_poi_name"));
                            points.add(point);
                        }
                        route.setPointlist(points);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure overrides any code already read with -1. For example,
                    // error_code 0 with no "pointlist" reaches the listener as -1, with the
                    // distance set but no points.
                    route.setError_code(-1);
                }
                return route;
            }

            @Override
            public void onCallBackFinish(Object result) {
                // A null listener just discards the route.
                if (listener != null) {
                    listener.onFinished((RMRoute) result);
                }
            }
        }).run();
    }
}
