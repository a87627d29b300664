/*
 * Declares the Retrofit endpoints the app calls for notices, live flight status, user messages,
 * queue durations, banners, recommendations, menus, novelties and click statistics. Each method
 * returns an RxJava Observable of the raw ResponseBody, so callers parse the JSON themselves, and
 * no request is sent until the Observable is subscribed. GET methods carry their arguments in the
 * query string or the path. POST methods send a HashMap as the body, which needs a converter on
 * the Retrofit instance that can serialize it. All paths are relative and resolve against that
 * instance's base URL.
 */
package app.api;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {



    /**
     * language travels as a query parameter, and Retrofit leaves it out of the URL when the value
     * is null.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("applet/wx/airportNotice/getLastNotice")
    Observable<ResponseBody> getLastAirportNotice(@Query("language") String language);


    /**
     * 获取航班即时状态数据接口
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("service/flt/liveSituation")
    Observable<ResponseBody> getLiveSituation(@QueryMap HashMap<String, Object> params);

    /**
     * Each map entry becomes one key=value query parameter built from the value's string form, and
     * Retrofit rejects a null key or value in the map.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("service/user/getMessage")
    Observable<ResponseBody> getMessage(@QueryMap HashMap<String, Object> params);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("service/complaint/queryLeaveMessage")
    Observable<ResponseBody> queryLeaveMessage(@QueryMap HashMap<String, Object> params);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("applet//wx/queue/duration/list")
    Observable<ResponseBody> getQueueDurationList();


    //退出航班卡片
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("applet/wx/index/flight/card/exit/{baggageTurntable}")
    Observable<ResponseBody> exitFlightCard(@Path("baggageTurntable") String baggageTurntable
    );


    @Headers("Content-type:application/json;charset=UTF-8")
    @GET("applet/wx/index/banner/list")
    Observable<ResponseBody> getBannerList();

    /**
     * The map is handed to the converter as the whole request body, so its keys become the body's
     * fields.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/index/recommend/check")
    Observable<ResponseBody> checkRecommend(
            @Body HashMap<String, Object> params
    );

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/user/add/operate")
    Observable<ResponseBody> addOperate(
            @Body HashMap<String, Object> params
    );

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/index/recommend/add")
    Observable<ResponseBody> addRecommend(
            @Body HashMap<String, Object> params
    );


    /**
     * Combines the map parameter used by the other POST endpoints with the language value used by
     * the notice and novelty lookups.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/menu/getMenuList")
    Observable<ResponseBody> getMenuList(
            @Body HashMap<String, Object> params,
            @Query("language") String language
    );




    /**
     * Paging settings go in the body map, while language stays in the query string, the same split
     * as getMenuList.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/airportNotice/pageList")
    Observable<ResponseBody> getAirportNoticeList(
            @Body HashMap<String, Object> params,
            @Query("language") String language
    );




    @Headers({"Content-type:application/json;charset=UTF-8"})
    @GET("applet/wx/novelty/list")
    Observable<ResponseBody> getNoveltyList(
            @Query("language") String language
    );



    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("applet/wx/clickPage/statistics")
    Observable<ResponseBody> recordClickPage(
            @Body HashMap<String, Object> params
    );


}
