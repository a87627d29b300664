/*
 * Fetches a building's geo-fences from a remote HTTP endpoint and hands the parsed result to a
 * listener. Both requestGeoFences overloads wrap an API key, a building id and the listener in a
 * BuildGeoFenceCallback and run it through RMAsyncTask. onCallBackStart performs the request and
 * turns the JSON reply into an RMGeoFences object. onCallBackFinish casts that object back and
 * forwards it to the listener. The first overload reads the key from the XunluMap singleton, so
 * that instance must already hold a key when it is called.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.Fence;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.RMGeoFences;
import com.jalbemex.net.ifs.OnGeoFencesFetchedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求地理围栏工具类。
 */
public class RMGeoFenceUtil {

    /**
     * 请求建筑物的地理围栏
     * 
     * @param buildId 建筑物ID
     * @param listener 请求结果监听器
     */
    public static void requestGeoFences(String buildId,
            OnGeoFencesFetchedListener listener) {        
        
        // The key comes from the shared XunluMap instance; use the three-argument overload to pass
        // a different key for a single request.
        String apiKey = XunluMap.getInstance().getApiKey();
        
        BuildGeoFenceCallback callback = new BuildGeoFenceCallback(apiKey, buildId, listener);        
        new RMAsyncTask(callback).run();
    }

    /**
     * 请求建筑物的地理围栏
     * 
     * @param key key项
     * @param buildId 建筑物ID
     * @param listener 请求结果监听器
     */
    public static void requestGeoFences(String key, String buildId,
            OnGeoFencesFetchedListener listener) {
        BuildGeoFenceCallback callback = new BuildGeoFenceCallback(key,
                buildId, listener);
        new RMAsyncTask(callback).run();
    }

    /**
     * Holds one request's parameters, set once in the constructor and read later by
     * onCallBackStart.
     */
    private static class BuildGeoFenceCallback implements RMCallBack {
        String apiKey;
        String buildId;
        OnGeoFencesFetchedListener listener;

        public BuildGeoFenceCallback(String apiKey, String buildId,
                OnGeoFencesFetchedListener listener) {

            this.apiKey = apiKey;
            this.buildId = buildId;
            this.listener = listener;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.jalbemex.common.utils.RMCallBack#onCallBackStart(java.lang.Object[])
         */
        @Override
        public Object onCallBackStart(Object... params) {

            // The interface name is set before the request, so that every returned object carries
            // it, including the early returns and the reset in the catch block.
            RMGeoFences rMGeoFences = new RMGeoFences();
            rMGeoFences.setInterfaceName("build_geo_fence");
            
            try {
                // Parameter names and values are paired by index, so the two arrays must keep the
                // same length and order.
                String response = RMHttpUtil.connInfo(0, 
                        "http://203.0.113.38:8082/lbs_api/v1/geo/build_geo_fence",
                        new String[] { "key", "buildid" },
                        new String[] { apiKey, buildId });

                // On a null reply or the net_error marker, the result has only its interface name
                // set: no error code or message is assigned and no fence list is attached.
                if (response == null
                        || "net_error".equals(response)) {
                    return rMGeoFences;
                }

                JSONObject responseJson = new JSONObject(response);
                JSONObject result = responseJson
                        .getJSONObject("result");
                // The code arrives as a JSON string and is parsed to int; only JSONException is
                // caught below, so a NumberFormatException from parseInt leaves this method.
                rMGeoFences.setError_code(Integer
                        .parseInt(result.getString("error_code")));
                rMGeoFences.setError_msg(result
                        .getString("error_msg"));

                // A nonzero code returns with the server's code and message but without a fence
                // list.
                if (rMGeoFences.getError_code() != 0) {
                    return rMGeoFences;
                }

                JSONArray geoFences = responseJson
                        .getJSONArray("build_geofence");
                List<Fence> fences = new ArrayList<Fence>();
                Fence fence;
                JSONObject jsonFence;
                for (int i = 0; i < geoFences.length(); i++) {

                    fence = new Fence();
                    jsonFence = geoFences.getJSONObject(i);

                    // The id, buildid, floor and radius fields are read unconditionally, so one
                    // fence missing any of them throws JSONException and discards every fence
                    // parsed so far.
                    fence.setId(jsonFence.getInt("id"));
                    fence.setBuildid(jsonFence.getString("buildid"));
                    fence.setFloor(jsonFence.getString("floor"));
                    fence.setRadius((float) jsonFence
                            .getDouble("radius"));

                    if (jsonFence.has("title")) {
                        fence.setTitle(jsonFence
                                .getString("title"));
                    }
                    if (jsonFence.has("content")) {
                        fence.setContent(jsonFence
                                .getString("content"));
                    }

                    if (jsonFence.has("link_url")) {
                        fence.setLinkUrl(jsonFence
                                .getString("link_url"));
                    }

                    if (jsonFence.has("enable")) {
                        fence.setEnable(jsonFence
                                .getString("enable"));
                    }

                    if (jsonFence.has("create_time")) {
                        fence.setCreateTime(jsonFence
                                .getString("create_time"));
                    }

                    if (jsonFence.has("validity_time")) {
                        fence.setValidityTime(jsonFence
                                .getString("validity_time"));
                    }

                    JSONArray pointLocations;
                    // A new list is created for each fence, so fences never share point lists;
                    // with no points key, the list stays empty and the fence is dropped below.
                    List<Location> locations = new ArrayList<Location>();

                    if (jsonFence.has("points")) {
                        pointLocations = jsonFence
                                .getJSONArray("points");

                        Location location;
                        JSONObject jsonLocation;
                        for (int j = 0; j < pointLocations.length(); j++) {
                            jsonLocation = pointLocations.getJSONObject(j);
                            // Coordinates are read as doubles and narrowed to float.
                            location = new Location(
                                    (float) jsonLocation
                                            .getDouble("x"),
                                    (float) jsonLocation
                                            .getDouble("y"));

                            locations.add(location);
                        }
                    }

                    // 没有顶点的围栏不加入结果
                    if (locations.size() == 0) {
                        continue;
                    }

                    fence.setPoints(locations);
                    fences.add(fence);
                }

                // Only fences with points are set here; for example, three fences where one has no
                // points yield a list of two.
                rMGeoFences.setFences(fences);

            } catch (JSONException e) {
                e.printStackTrace();
                // Starts over with a fresh object, so the listener never receives partly parsed
                // fences or an error code and message from a reply that later failed to parse.
                rMGeoFences = new RMGeoFences();
                rMGeoFences.setInterfaceName("build_geo_fence");
            }

            return rMGeoFences;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.jalbemex.common.utils.RMCallBack#onCallBackFinish(java.lang.Object)
         */
        @Override
        public void onCallBackFinish(Object retval) {
            // A null listener is allowed; the result is then computed and discarded.
            if (listener != null){
                listener.onGeoFencesFetched((RMGeoFences) retval);
            }
        }
    }
}
