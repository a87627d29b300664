/*
 * Retrofit service interface in which each method maps to one endpoint path, resolved against the
 * base URL of the Retrofit instance that created it. Each method returns an Observable of the raw
 * ResponseBody, left unparsed for the observer to read. Query parameters carry language, source
 * and usually pid. JSON bodies come in as ready-made RequestBody values built by RequestHelper,
 * which supplies every argument, while RetrofitFactory builds the implementation.
 */
package com.elmefen.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpApi {

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/user/getAccessInfoWithCidPhone")
    Observable<ResponseBody> getAccessInfoWithCidPhone(
            @Query("language") String language,
            @Query("source") String source,
            @Query("phone") String phone,
            @Query("cid") String cid,
            @Query("appTag") int appTag
    );

    /**
     * cid and mobile travel inside the JSON body, while pid stays in the query string.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/user/getUserInfo")
    Observable<ResponseBody> getUserInfo(
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid,
            @Body RequestBody body
    );

    /**
     * RequestHelper sends an empty JSON object here, so only the query values select the flights.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/subscribe/getFltBySubScribe")
    Observable<ResponseBody> getSubscribedFlights(
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid,
            @Body RequestBody body
    );

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/notice/scrollmsg")
    Observable<ResponseBody> getScrollMessages(
            @Query("language") String language,
            @Query("source") String source
    );

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/notice/announcement")
    Observable<ResponseBody> getAnnouncement(
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid
    );

    /**
     * Multipart upload: the type query names the upload kind (RequestHelper passes complaint), and
     * the file part carries its own form name and filename.
     */
    @Multipart
    @POST("upload/uploadImg")
    Observable<ResponseBody> uploadImage(
            @Query("type") String type,
            @Part MultipartBody.Part file
    );

    /**
     * The body is declared first, but Retrofit binds each argument by its annotation, not by its
     * position.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/service/selectServiceBrand")
    Observable<ResponseBody> selectServiceBrand(
            @Body RequestBody body,
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid
    );

    /**
     * A GET with no body, so typeCode and the other values reach the server only as query
     * parameters.
     */
    @GET("service/service/selectBrandType")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBody> selectBrandType(
            @Query("language") String language,
            @Query("typeCode") int typeCode,
            @Query("source") String source,
            @Query("pid") String pid
    );

    /**
     * versionNumber is passed through exactly as RequestHelper.queryVersion receives it.
     */
    @GET("service/VersionValidation/queryVersion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBody> queryVersion(
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid,
            @Query("versionNumber") String versionNumber
    );

    /**
     * This is the only path here under applet/wx, and because it is a GET, HeaderInterceptor does
     * not sign it.
     */
    @GET("applet/wx/index/topic/current")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBody> getCurrentTopic(
            @Query("language") String language
    );

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("service/userActivity/getBirthdayRecord")
    Observable<ResponseBody> getBirthdayRecord(
            @Query("language") String language,
            @Query("source") String source,
            @Query("pid") String pid,
            @Body RequestBody body
    );
}
