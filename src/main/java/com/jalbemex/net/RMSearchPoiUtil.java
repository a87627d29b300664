/*
 * Runs a paged keyword search for extended points of interest in one building and floor, and
 * records the search for statistics before sending it. An instance is configured through chained
 * setters, and searchPoi starts a SearchPoiTask. That task reads the instance's fields when it
 * runs, sends an RQSearchByWordEntity to RMStatistics and posts the request. It then parses the
 * JSON reply into an RMPOIExts tagged with SEARCHPOI and passes it to the OnSearchPOIExtListener.
 * The location is kept as text and sent without conversion, while page values are clamped to at
 * least 1.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMStringUtils;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMPOIExts;
import com.jalbemex.net.ifs.OnSearchPOIExtListener;
import com.jalbemex.net.statistics.RMStatistics;
import com.jalbemex.net.statistics.entity.RQSearchByWordEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兴趣点搜索
 */
public class RMSearchPoiUtil {

    /**
     * Stored as the interface name of each RMPOIExts this class returns.
     */
    public static final String SEARCHPOI = "RMSearchPoiUtil.searchPoi";
    public static final String SEARCHPOIBYMAP = "RMSearchPoiUtil.searchPoiByMap";
    public static final String SEARCHAROUNDPOILISTBYMAP = "RMSearchPoiUtil.searchAroundPoiListByMap";

    private String key;// 开发者申请的key
    private String buildid;// 场景id
    private String floor;// 楼层标识
    private String keywords;// 搜索的关键字
    private OnSearchPOIExtListener listener;
    /**
     * Kept as strings and sent exactly as given. They stay null when setX and setY are never
     * called.
     */
    private String locationX;
    private String locationY;
    /**
     * Defaults to 100 results per page on the first page, and both setters clamp these values to
     * at least 1.
     */
    private int pagesize = 100;// 每页条数
    private int pageindex = 1;// 当前第几页

    /**
     * 构造函数
     */
    public RMSearchPoiUtil() {
        super();
        // The key is taken from the XunluMap singleton at construction, and setKey replaces it.
        this.key = XunluMap.getInstance().getApiKey();
    }

    /**
     * 构造函数
     *
     * @param key
     */
    public RMSearchPoiUtil(String key) {
        super();
        this.key = key;
    }

    /**
     * 设置场景id
     *
     * @param buildid
     * @return
     */
    public RMSearchPoiUtil setBuildid(String buildid) {
        this.buildid = buildid;
        return this;
    }

    /**
     * 设置楼层标示
     *
     * @param floor
     * @return
     */
    public RMSearchPoiUtil setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    /**
     * 设置楼层标识
     *
     * @param floorNum
     * @return
     */
    public RMSearchPoiUtil setFloor(int floorNum) {
        // Turns the numeric floor into the string form this class sends, using
        // RMStringUtils.floorTransform. Whichever of the two setFloor overloads is called last
        // wins.
        this.floor = RMStringUtils.floorTransform(floorNum);
        return this;
    }

    /**
     * 设置key
     *
     * @param key
     * @return
     */
    public RMSearchPoiUtil setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * 设置关键字搜索
     *
     * @param keys
     * @return
     */
    public RMSearchPoiUtil setKeywords(String keys) {
        this.keywords = keys;
        return this;
    }

    /**
     * 设置网络回调
     *
     * @param poilistener
     */
    public RMSearchPoiUtil setOnSearchPOIExtListener(
            OnSearchPOIExtListener poilistener) {
        this.listener = poilistener;
        return this;
    }

    /**
     * 设置搜索数量
     *
     * @param pagesize
     * @return
     */
    public RMSearchPoiUtil setPagesize(int pagesize) {
        // Values below 1 become 1, so setPagesize(0) stores 1.
        if (pagesize < 1) {
            pagesize = 1;
        }
        this.pagesize = pagesize;
        return this;
    }

    /**
     * 设置当前为第几页
     *
     * @param pageindex
     * @return
     */
    public RMSearchPoiUtil setPageindex(int pageindex) {
        // Uses the same clamp as the page size, so setPageindex(-2) stores page 1.
        if (pageindex < 1) {
            pageindex = 1;
        }
        this.pageindex = pageindex;
        return this;
    }

    /**
     * 设置回显距离算x值
     *
     * @param x
     * @return
     */
    public RMSearchPoiUtil setX(String x) {
        // Stored as given, without the sign removal that RMNewSearchCatePoiUtil.setLocation
        // applies.
        this.locationX = x;
        return this;
    }

    public RMSearchPoiUtil setY(String y) {
        this.locationY = y;
        return this;
    }

    /**
     * 搜索兴趣点
     */
    public void searchPoi() {
        // Each call builds a fresh inner task. The task reads this instance's fields in
        // onCallBackStart, not when it is built.
        new RMAsyncTask(new SearchPoiTask()).run();
    }

    private class SearchPoiTask implements RMCallBack {

        @Override
        public void onCallBackFinish(Object result) {
            // A null listener is allowed, and the result is then dropped.
            if (listener != null) {
                listener.onSearchPOI((RMPOIExts) result);
            }
        }

        @Override
        public Object onCallBackStart(Object... params) {
            // 搜索关键字收集的统计
            RQSearchByWordEntity wordEntity = new RQSearchByWordEntity(XunluMap.getInstance().getUserId(), key, buildid, floor, keywords);
            // The search is recorded with the user id, key, building, floor and keywords before
            // the request. It is therefore counted even when the request or the parsing fails.
            RMStatistics.statistics(wordEntity);
            // Created first so every return path has a result tagged with SEARCHPOI. A missing
            // reply or "net_error" returns it with nothing else filled in by this method.
            RMPOIExts rmpois = new RMPOIExts();
            rmpois.setInterfaceName(SEARCHPOI);
            try {
                // Parameter names and values pair up by position. Page values become text such as
                // "100" and "1", while locationX and locationY go exactly as the caller gave them.
                String result = RMHttpUtil.connInfo(1,
                        "https://lbs.maps.example/map/h5poi/searchkeys",
                        new String[]{"key", "buildId", "keywords", "floor", "pageSize", "pageNo", "x", "y"},
                        new String[]{key, buildid, keywords, floor, pagesize + "", pageindex + "", locationX, locationY});
                if (result == null || "net_error".equals(result)) {
                    return rmpois;
                }
                JSONObject j = new JSONObject(result);
                // data is read before retCode, so a reply lacking a data object throws
                // JSONException and comes back without an error code or message.
                JSONObject sub_j = j
                        .getJSONObject("data");
                // retCode arrives as text and is parsed. Non-numeric text throws
                // NumberFormatException, which the JSONException catch does not cover.
                rmpois.setError_code(Integer.parseInt(j
                        .getString("retCode")));
                rmpois.setError_msg(j
                        .getString("message"));
                if (rmpois.getError_code() == 0) {
                    // Each paging value is optional and parsed from text, so a pageCount of "3"
                    // becomes 3.
                    if (sub_j.has("pageSize")) {
                        rmpois.setPagesize(Integer.parseInt(sub_j
                                .getString("pageSize")));
                    }
                    if (sub_j.has("pageNo")) {
                        rmpois.setPageindex(Integer.parseInt(sub_j
                                .getString("pageNo")));
                    }
                    if (sub_j.has("pageCount")) {
                        rmpois.setPagecount(Integer.parseInt(sub_j
                                .getString("pageCount")));
                    }

                    ArrayList<POIExt> poilist = new ArrayList<POIExt>();
                    // With retCode 0 but no dateList, both result lists are set to empty lists.
                    if (sub_j
                            .has("dateList")) {
                        JSONArray datalist = sub_j
                                .getJSONArray("dateList");
                        for (int i = 0; i < datalist.length(); i++) {
                            POIExt poi = new POIExt();
                            JSONObject sub = datalist.getJSONObject(i);
                            poi.setBuildId(sub
                                    .getString("buildId"));
                            poi.setFloor(sub
                                    .getString("floor"));
                            // poiNo, x and y are required and parsed from strings, while poiName
                            // and dist are optional. dist is read as a number and narrowed to
                            // float.
                            poi.setPoiNO(Integer.parseInt(sub
                                    .getString("poiNo")));
                            if (sub.has("poiName")) {
                                poi.setName(sub
                                        .getString("poiName"));
                            }
                            if (sub.has("dist")) {
                                poi.setDistance((float) sub
                                        .getDouble("dist"));
                            }
                            poi.setX(Float.parseFloat(sub
                                    .getString("x")));
                            poi.setY(Float.parseFloat(sub
                                    .getString("y")));
                            poilist.add(poi);
                        }
                    }
                    // The two lists are separate but share the same POIExt objects. One is typed
                    // as POI for setSearchPoiList and the other as POIExt for setPoilist, so
                    // adding to one list does not change the other.
                    rmpois.setSearchPoiList(new ArrayList<POI>(poilist));
                    rmpois.setPoilist(poilist);
                }
            } catch (JSONException e) {
                // On a parse failure the partly filled result is still returned, and the lists are
                // set only if the whole array parsed.
                e.printStackTrace();
            }
            return rmpois;
        }

    }

    /**
     * 获取场景id
     *
     * @return
     */
    public String getBuildid() {
        return buildid;
    }

    /**
     * 获取楼层标示
     *
     * @return
     */
    public String getFloor() {
        return floor;
    }

    /**
     * 获取xunlumap key
     *
     * @return
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取关键字
     *
     * @return
     */
    public String getKeywords() {
        return keywords;
    }

    /**
     * 获取当前页码
     *
     * @return
     */
    public int getPageindex() {
        return pageindex;
    }

    /**
     * 获取单页数量
     *
     * @return
     */
    public int getPagesize() {
        return pagesize;
    }

    /**
     * 获取搜索x位置
     *
     * @return
     */
    public String getX() {
        return locationX;
    }

    /**
     * 获取搜索y位置
     *
     * @return
     */
    public String getY() {
        return locationY;
    }

}
