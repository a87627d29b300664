/*
 * Searches a building's POIs by category and delivers them to an OnSearchPoiListener as RMPOIs. A
 * caller sets the key in the constructor, sets the request fields through chained setters, then
 * calls searchPoi. searchPoi joins the category ids at once. The rest of the fields are read when
 * the task's onCallBackStart builds the request. That method parses the paging data and the list,
 * and onCallBackFinish hands the result to the listener.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.model.RMPOIs;
import com.jalbemex.net.ifs.OnSearchPoiListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按分类搜索兴趣点: the POIs of a building (of one floor when set) in the given category ids; the answer has the
 * form of the keyword searches ("retCode", "message", "data" with "dateList").
 */
public class RMSearchCatePoiUtil {

    /**
     * This name is set on every RMPOIs this class returns, failed ones included.
     */
    public static final String SEARCHPOI = "RMSearchCatePoiUtil.searchPoi";

    private final String key;// 开发者申请的key
    private String buildid;// 场景id
    private String floor;// 楼层标识，null 表示整栋楼
    /**
     * setClassid stores the caller's list itself rather than a copy, and searchPoi joins it with
     * commas, so ["12","15"] is sent as "12,15".
     */
    private List<String> classids = new ArrayList<String>();// 分类id
    private String tag;// 分类名称
    /**
     * The page size defaults to 30 and the page index to 1. Both setters keep them at 1 or more.
     */
    private int pagesize = 30;// 每页条数
    private int pageindex = 1;// 当前第几页
    private OnSearchPoiListener listener;

    public RMSearchCatePoiUtil(String key) {
        this.key = key;
    }

    public RMSearchCatePoiUtil setBuildid(String buildid) {
        this.buildid = buildid;
        return this;
    }

    public RMSearchCatePoiUtil setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    public RMSearchCatePoiUtil setClassid(List<String> classids) {
        this.classids = classids;
        return this;
    }

    public RMSearchCatePoiUtil setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RMSearchCatePoiUtil setPagesize(int pagesize) {
        // Values below 1 become 1, so 0 or -4 is sent as 1.
        this.pagesize = Math.max(1, pagesize);
        return this;
    }

    public RMSearchCatePoiUtil setPageindex(int pageindex) {
        this.pageindex = Math.max(1, pageindex);
        return this;
    }

    public RMSearchCatePoiUtil setOnSearchPoiListener(OnSearchPoiListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 搜索兴趣点
     */
    public void searchPoi() {
        // The category ids are joined at call time. Changes to the list after this call do not
        // reach the request, but changes to the other fields before the task runs still do.
        final String classid = android.text.TextUtils.join(",", classids);
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMPOIs rmpois = new RMPOIs();
                rmpois.setInterfaceName(SEARCHPOI);
                try {
                    String result = RMHttpUtil.connInfo(1, RMConfig.LBS_URL + "poi/search_cate",
                            new String[]{"key", "buildId", "floor", "classid", "tag", "pageSize", "pageNo"},
                            new String[]{key, buildid, floor, classid, tag, pagesize + "", pageindex + ""});
                    // On a missing reply or a network failure, only the interface name is set.
                    if (result == null || "net_error".equals(result)) {
                        return rmpois;
                    }
                    JSONObject j = new JSONObject(result);
                    // The code and message are stored before "data" is read, so a failure in the
                    // data still leaves them set.
                    rmpois.setError_code(j.getInt("retCode"));
                    rmpois.setError_msg(j.optString("message"));
                    if (rmpois.getError_code() == 0) {
                        JSONObject data = j.getJSONObject("data");
                        // Missing paging fields fall back to the requested size and index, and
                        // pageCount falls back to 1.
                        rmpois.setPagesize(data.optInt("pageSize", pagesize));
                        rmpois.setPageindex(data.optInt("pageNo", pageindex));
                        rmpois.setPagecount(data.optInt("pageCount", 1));
                        List<POI> poilist = new ArrayList<POI>();
                        JSONArray list = data.optJSONArray("dateList");
                        // A missing "dateList" leaves the list empty rather than null.
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject sub = list.getJSONObject(i);
                            // buildId, floor, poiNo, x and y are required in each entry. A missing
                            // one throws, and the catch leaves the result without any list even
                            // though its code is 0.
                            POIExt poi = new POIExt(sub.getString("buildId"), sub.getString("floor"), sub.getInt("poiNo"),
                                    sub.optString("poiName", null), (float) sub.getDouble("x"), (float) sub.getDouble("y"));
                            // The entry's "id" field is stored as the category id.
                            poi.setCategroyId(sub.getString("id"));
                            poilist.add(poi);
                        }
                        rmpois.setPoilist(poilist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return rmpois;
            }

            @Override
            public void onCallBackFinish(Object result) {
                if (listener != null) {
                    // The task's result is cast back to RMPOIs, and nothing happens when no
                    // listener is set.
                    listener.onSearchPoi((RMPOIs) result);
                }
            }
        }).run();
    }
}
