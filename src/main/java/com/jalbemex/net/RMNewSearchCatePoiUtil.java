/*
 * Builds and runs a paged keyword search for points of interest in one building and floor. Callers
 * configure an instance through chained setters and then call searchPoi. Its inner
 * SearchCatePoiTask reads the instance's current fields and posts them as request parameters. It
 * then parses the JSON reply into an RMPOIs tagged with SEARCHPOI and hands it to the registered
 * OnSearchPoiListener. Page values are clamped to at least 1, and the location to non-negative
 * values, before they are stored.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMPOIs;
import com.jalbemex.net.ifs.OnSearchPoiListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RMNewSearchCatePoiUtil {
	
	/**
	 * Stored as the interface name of every RMPOIs this class returns, so a result carries the
	 * name of the call that produced it.
	 */
	public static final String SEARCHPOI="RMSearchCatePoiUtil.searchPoi";

	private String key;//开发者申请的key
	private String buildid;//场景id 
	private String floor;//楼层标识 
	/**
	 * Defaults to 30 results per page on the first page, and both values are sent as text such as
	 * "30" and "1".
	 */
	private int pageSize=30;//每页条数 
	private int pageNo=1;//当前第几页 
	private String keywords;//搜索的关键字
	private OnSearchPoiListener listener;
	/**
	 * When setLocation is never called, these defaults go out as "0.0", because the float is
	 * turned into a string by concatenation.
	 */
	private float locationX=0;
	private float locationY=0;
	/**
	 * 构造函数
	 */
	public RMNewSearchCatePoiUtil() {
		super();
		// The key comes from the XunluMap singleton at construction, and setKey can replace it
		// later.
		this.key = XunluMap.getInstance().getApiKey();
	}
	
	/**
	 * 构造函数 
	 * @param key
	 */
	public RMNewSearchCatePoiUtil(String key) {
		super();
		this.key = key;
	}
	
	/**
	 * 设置场景id
	 * @param buildid
	 * @return
	 */
	public RMNewSearchCatePoiUtil setBuildid(String buildid) {
		this.buildid = buildid;
		return this;
	}

	/**
	 * 设置楼层标示
	 * @param floor
	 * @return
	 */
	public RMNewSearchCatePoiUtil setFloor(String floor) {
		this.floor = floor;
		return this;
	}
	
	/**
	 * 设置key
	 * @param key
	 * @return
	 */
	public RMNewSearchCatePoiUtil setKey(String key) {
		this.key = key;
		return this;
	}
	
	/**
	 * 设置关键字搜索
	 * @param keys
	 * @return
	 */
	public RMNewSearchCatePoiUtil setKeyWords(String keys){
		this.keywords = keys;
		return this;
	}
	
	/**
	 * 设置网络请求回调
	 * @param listener
	 * @return
	 */
	public RMNewSearchCatePoiUtil setOnSearchPoiListener(OnSearchPoiListener listener){
		this.listener = listener;
		return this;
	}
	
	/**
	 * 设置搜索数量
	 * @param pagesize
	 * @return
	 */
	public RMNewSearchCatePoiUtil setPageSize(int pagesize) {
		// Values below 1, including 0 and negatives, become 1, so setPageSize(-5) stores 1.
		if(pagesize < 1){
			pagesize = 1;
		}
		this.pageSize = pagesize;
		return this;
	}
	
	/**
	 * 设置当前为第几页
	 * @param pageindex
	 * @return
	 */
	public RMNewSearchCatePoiUtil setPageNo(int pageindex){
		// Uses the same clamp as the page size, so setPageNo(0) stores page 1.
		if(pageindex < 1){
			pageindex = 1;
		}
		this.pageNo = pageindex;
		return this;
	}
	
	/**
	 * 设置回显距离算x,y值
	 * @param x
	 * @param y
	 * @return
	 */
	public RMNewSearchCatePoiUtil setLocation(float x,float y){
		// Signs are dropped, so setLocation(-3.5f, 2f) stores 3.5 and 2.0.
		this.locationX = Math.abs(x);
		this.locationY = Math.abs(y);
		return this;
	}
	
	/**
	 * 搜索兴趣点
	 */
	public void searchPoi(){
		// Each call creates a new inner task bound to this instance. The task reads the fields in
		// onCallBackStart, not when it is created.
		new RMAsyncTask(new SearchCatePoiTask()).run();
	}
	
	private class SearchCatePoiTask implements RMCallBack{

		@Override
		public void onCallBackFinish(Object result) {
			if(listener != null){
				listener.onSearchPoi((RMPOIs)result);
			}
			
		}

		@Override
		public Object onCallBackStart(Object... params) {
			RMPOIs rmpois = new RMPOIs();
			rmpois.setInterfaceName(SEARCHPOI);
			try {
				// Values are listed in the same order as the parameter names. Numbers are turned
				// into strings, so a pageSize of 30 and a locationX of 3.5 are sent as "30" and
				// "3.5".
				String result=RMHttpUtil.connInfo(1, "https://locate.maps.example/mapapi/poi/searchkeys",new String[]{"buildId","floor","key","keywords","pageSize","pageNo","x","y"},new String[]{buildid,floor,key,keywords,pageSize+"",pageNo+"",locationX+"",locationY+""});
				if(result==null||"net_error".equals(result)){
					return rmpois;
				}
				JSONObject j=new JSONObject(result);
				// data is read before retCode, so a reply without a data object throws
				// JSONException. That result is returned with no error code or message set.
				JSONObject sub_j=j.getJSONObject("data");
				rmpois.setError_code(Integer.parseInt(j.getString("retCode")));
				rmpois.setError_msg(j.getString("message"));
				if(rmpois.getError_code() == 0) {
					if(sub_j.has("pageSize")) {
						rmpois.setPagesize(Integer.parseInt(sub_j.getString("pageSize")));
					}
					if(sub_j.has("pageNo")) {
						rmpois.setPageindex(Integer.parseInt(sub_j.getString("pageNo")));
					}
					if(sub_j.has("pageCount")) {
						rmpois.setPagecount(Integer.parseInt(sub_j.getString("pageCount")));
					}
					
					ArrayList<POI> poilist=new ArrayList<POI>();
					// Entries are built as POIExt and stored in a list of POI. poiNo, x and y
					// arrive as strings and are parsed, so non-numeric text throws
					// NumberFormatException, which is not caught here.
					if (sub_j.has("dateList")) {
						JSONArray datalist=sub_j.getJSONArray("dateList");
						for (int i = 0; i < datalist.length(); i++) {
							POIExt poi=new POIExt();
							JSONObject sub=datalist.getJSONObject(i);
							poi.setBuildId(sub.getString("buildId"));
							poi.setFloor(sub.getString("floor"));
							poi.setPoiNO(Integer.parseInt(sub.getString("poiNo")));
							if(sub.has("poiName")){
								poi.setName(sub.getString("poiName"));
							}
							poi.setX(Float.parseFloat(sub.getString("x")));
							poi.setY(Float.parseFloat(sub.getString("y")));
							// The entry's id is stored as the category id, and its optional
							// keywords as the description.
							poi.setCategroyId(sub.getString("id"));
							if(sub.has("keywords")){
								poi.setDesc(sub.getString("keywords"));
							}
							poilist.add(poi);
						}
					}
					rmpois.setPoilist(poilist);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return rmpois;
		}
		
	}

	/**
	 * 获取场景id
	 * @return
	 */
	public String getBuildid() {
		return buildid;
	}

	/**
	 * 获取楼层标示
	 * @return
	 */
	public String getFloor() {
		return floor;
	}

	/**
	 * 获取xunlumapkey
	 * @return
	 */
	public String getKey() {
		return key;
	}

	/**
	 * 获取当前页码
	 * @return
	 */
	public int getPageNo() {
		return pageNo;
	}

	/**
	 * 获取单页数量 
	 * @return
	 */
	public int getPageSize() {
		return pageSize;
	}
}
