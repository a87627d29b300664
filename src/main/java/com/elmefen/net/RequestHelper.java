/*
 * Static entry points that turn app-level arguments into HttpApi calls and start them. Each method
 * rebuilds the shared Retrofit client through RetrofitFactory.init or initWithBaseUrl. Where the
 * endpoint takes them, it fills language from AppConstants.regionCode and source with the fixed
 * value APP_ANDROID, and it serialises any body fields into a JSON RequestBody. It then passes the
 * resulting Observable, with the caller's observer, to RetrofitFactory.subscribe. Nothing is
 * returned; results arrive on the main thread through that observer.
 */
package com.elmefen.net;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.entry.ApiEnvironment;
import app.entry.AppConstants;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The class is abstract and has only static members, so it is never instantiated.
 */
public abstract class RequestHelper {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Content type given to the file part in uploadComplaint.
     */
    public static final MediaType FORM_MEDIA_TYPE = MediaType.get("multipart/form-data");

    // 查询订阅航班
    public static void getSubscribedFlights(String pid, DisposableObserver subscriber) {
        // The map stays empty, so the body sent is the JSON text {}.
        HashMap<String, String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getSubscribedFlights(
                AppConstants.regionCode, "APP_ANDROID", pid, requestBody), subscriber);
    }

    /**
     * versionNumber goes out unchanged as a query parameter beside pid.
     */
    public static void queryVersion(String pid, String versionNumber, DisposableObserver subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().queryVersion(
                AppConstants.regionCode, "APP_ANDROID", pid, versionNumber), subscriber);
    }

    public static void getAccessInfo(String cid, String mobile, DisposableObserver subscriber) {
        String language = AppConstants.regionCode;
        String source = "APP_ANDROID";
        // The mobile argument goes out as the phone query value, and appTag is always 1.
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getAccessInfoWithCidPhone(language, source, mobile, cid, 1), subscriber);
    }

    public static void getUserInfo(String pid, String cid, String mobile, DisposableObserver subscriber) {
        // cid and mobile go into the JSON body, while pid travels as a query parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("mobile", mobile);
        RequestBody requestBody = RequestBody.create(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getUserInfo(
                AppConstants.regionCode, "APP_ANDROID", pid, requestBody), subscriber);
    }

    public static void getBrandType(String pid, int typeCode, DisposableObserver subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().selectBrandType(
                AppConstants.regionCode, typeCode, "APP_ANDROID", pid), subscriber);
    }

    public static void getServiceBrand(String id, String pid, DisposableObserver subscriber) {
        // platform is always app, so only id varies between calls.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("platform", "app");
        RequestBody requestBody = RequestBody.create(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().selectServiceBrand(
                requestBody, AppConstants.regionCode, "APP_ANDROID", pid), subscriber);
    }

    public static void uploadComplaint(File file, DisposableObserver subscriber) {
        // Builds a form part named file that carries the file's own name and is uploaded with type
        // complaint.
        RequestBody requestBody = RequestBody.create(file, FORM_MEDIA_TYPE);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The base URL is passed explicitly (the same ApiEnvironment setting that init() reads),
        // and it stays in the shared HttpApi for later getHttpApi callers.
        RetrofitFactory.subscribe(RetrofitFactory.initWithBaseUrl(ApiEnvironment.INSTANCE.getBaseUrl()).getHttpApi().uploadImage("complaint", body), subscriber);
    }

    public static void getAnnouncement(String pid, DisposableObserver subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getAnnouncement(
                AppConstants.regionCode, "APP_ANDROID", pid), subscriber);
    }

    public static void getScrollMessages(DisposableObserver subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getScrollMessages(
                AppConstants.regionCode, "APP_ANDROID"), subscriber);
    }

    public static void getCurrentTopic(DisposableObserver subscriber) {
        // The base URL is passed explicitly here; it is the same ApiEnvironment setting that init() reads.
        RetrofitFactory.subscribe(RetrofitFactory.initWithBaseUrl(ApiEnvironment.INSTANCE.getBaseUrl()).getHttpApi().getCurrentTopic(AppConstants.regionCode), subscriber);
    }

    /**
     * Same body shape as getUserInfo: cid and mobile in the JSON body, pid in the query string.
     */
    public static void queryBirthdayRecord(String pid, String cid, String mobile, DisposableObserver subscriber) {
        Map map = new HashMap();
        map.put("cid", cid);
        map.put("mobile", mobile);
        RequestBody requestBody = RequestBody.create(new JSONObject(map).toString(), JSON_MEDIA_TYPE);

        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getBirthdayRecord(
                        AppConstants.regionCode, "APP_ANDROID", pid, requestBody),
                subscriber);
    }
}
