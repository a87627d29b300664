/*
 * Fetches quick-search business categories for a building, floor and location, each category with
 * its list of points of interest, and hands the result to a listener. Both fetch overloads end in
 * a BusinessClassesTask. That task copies the request values and posts them as buildId, key,
 * floor, x and y. It then parses the JSON reply into an RMNewBusinessClasses and passes that
 * object to the listener in onCallBackFinish. No state is shared between calls, because each fetch
 * builds its own task.
 */
package com.jalbemex.net;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.NewBuinessClass;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.model.RMNewBusinessClasses;
import com.jalbemex.net.ifs.OnNewBusinessClassesFetchedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取回显搜索的业态分类及其兴趣点
 */
public class RMNewBusinessClassesUtil
{

	/**
	 * 回显搜索
	 * @param buildId
	 * @param floor
	 * @param listener
	 */
	public static void fetch(String buildId,String floor,String locationX,String locationY,OnNewBusinessClassesFetchedListener listener)
	{
		// Takes the API key from the XunluMap singleton at the moment of the call.
		fetch(XunluMap.getInstance().getApiKey(), buildId, floor,locationX,locationY, listener);
	}

	/**
	 * 回显搜索
	 * @param key
	 * @param buildId
	 * @param floor
	 * @param listener
	 */
	public static void fetch(String key,String buildId,String floor,String locationX,String locationY,OnNewBusinessClassesFetchedListener listener)
	{
		// Each call wraps a fresh task in a new RMAsyncTask and starts it with run(). The listener
		// is reached only through the task's onCallBackFinish.
		new RMAsyncTask(new BusinessClassesTask(key, buildId, floor,locationX,locationY, listener)).run();
	}

	/**
	 * 获取回显搜索词任务
	 */
	private static class BusinessClassesTask implements RMCallBack
	{

		private String key;
		private String buildId;
		private String floor;
		private String locationX;
		private String locationY;
		private OnNewBusinessClassesFetchedListener listener;

		/**
		 * Copies every request value into the task, so later changes by the caller do not affect
		 * this request.
		 */
		public BusinessClassesTask(String key,String buildId,String floor,String locationX,String locationY,OnNewBusinessClassesFetchedListener listener)
		{
			this.key = key;
			this.buildId = buildId;
			this.floor = floor;
			this.locationX = locationX;
			this.locationY = locationY;
			this.listener = listener;
		}

		@Override
		public void onCallBackFinish(Object result)
		{
			// A null listener is allowed, and the parsed result is then simply dropped.
			if (listener != null)
			{
				listener.onBusinessClassesFetched((RMNewBusinessClasses) result);
			}
		}

		@Override
		public Object onCallBackStart(Object... params)
		{
			// Created before the request so a result object exists on every return path. No reply
			// or "net_error" returns it untouched, and a JSONException returns whatever was filled
			// in before the failure.
			RMNewBusinessClasses businessClasses = new RMNewBusinessClasses();
			try
			{
				String result = RMHttpUtil.connInfo("https://lbs.maps.example/map/h5poi/getQuickSearch",
						new String[] { "buildId", "key", "floor", "x", "y" }, new String[] { buildId, key,floor,locationX,locationY });
				if (result == null || "net_error".equals(result))
				{
					return businessClasses;
				}
				JSONObject resultJsonObject = new JSONObject(result);
				// retCode is read as a string and parsed, so "0" works. Non-numeric text throws
				// NumberFormatException, which the catch below does not handle.
				businessClasses.setError_code(Integer.parseInt(resultJsonObject.getString("retCode")));
				businessClasses.setError_msg(resultJsonObject.getString("message"));
				if (businessClasses.getError_code() == 0)
				{
					ArrayList<NewBuinessClass> busiList = new ArrayList<NewBuinessClass>();
					// If retCode is 0 but the data key is missing, the result still gets an empty
					// category list.
					if (resultJsonObject.has("data"))
					{
						JSONArray dataArray = resultJsonObject.getJSONArray("data");
						for (int i = 0; i < dataArray.length(); i++)
						{
							NewBuinessClass businessClass = new NewBuinessClass();
							JSONObject dataJsonObject = dataArray.getJSONObject(i);
							businessClass.setId(dataJsonObject.getInt("id"));
							businessClass.setName(dataJsonObject.getString("name"));
							businessClass.setImage(dataJsonObject.getString("icon"));
							// Unlike data, poilist and every POI field are required. getJSONArray,
							// getInt and getDouble throw JSONException when a key is missing,
							// which ends the whole parse.
							JSONArray poilistArray=dataJsonObject.getJSONArray("poilist");
							List<POI> poiList=new ArrayList<POI>();
							for (int j = 0; j < poilistArray.length(); j++) {
								JSONObject poilistJsonObject=poilistArray.getJSONObject(j);
								POI poi=new POI();
								poi.setBuildId(poilistJsonObject.getString("buildId"));
								poi.setFloor(poilistJsonObject.getString("floor"));
								poi.setPoiNO(poilistJsonObject.getInt("poiNo"));
								poi.setName(poilistJsonObject.getString("poiName"));
								poi.setX((float)poilistJsonObject.getDouble("x"));
								poi.setY((float)poilistJsonObject.getDouble("y"));
								poi.setDistance((float)poilistJsonObject.getDouble("dist"));
								poiList.add(poi);
							}
							businessClass.setPoiList(poiList);

							busiList.add(businessClass);
						}
					}
					// The list is attached only after every entry parses, so a failure partway
					// through the array leaves the categories unset rather than half filled.
					businessClasses.setBuinessClasses(busiList);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return businessClasses;
		}

	}
}
