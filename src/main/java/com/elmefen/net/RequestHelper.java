package com.elmefen.net;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import config.ApiConfig;
import app.entry.AppConstants;

import td.c0_2;
import td.x_2;
import td.y_2;

/**
 * Every call rebuilds the client through init or initWithBaseUrl, which replaces the shared
 * HttpApi before the request is made.
 */
public abstract class RequestHelper {
    public static final x_2 JSON_MEDIA_TYPE = x_2.g("application/json; charset=utf-8");
    public static final x_2 FORM_MEDIA_TYPE = x_2.g("multipart/form-data");

    // 查询订阅航班
    public static void getSubscribedFlights(String pid, kc.a_2 subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // An empty map serialises to "{}", so this endpoint always receives an empty JSON object.
        c0_2 requestBody = c0_2.d(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getSubscribedFlights(
                AppConstants.regionCode, "APP_ANDROID", pid, requestBody), subscriber);
    }

    public static void queryVersion(String pid, String versionNumber, kc.a_2 subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().queryVersion(
                AppConstants.regionCode, "APP_ANDROID", pid, versionNumber), subscriber);
    }

    public static void getAccessInfo(String cid, String mobile, kc.a_2 subscriber) {
        String language = AppConstants.regionCode;
        String source = "APP_ANDROID";
        // The interface takes phone before cid, so mobile is passed first even though this method
        // takes cid first.
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getAccessInfoWithCidPhone(language, source, mobile, cid, 1), subscriber);
    }

    public static void getUserInfo(String pid, String cid, String mobile, kc.a_2 subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("mobile", mobile);
        c0_2 requestBody = c0_2.d(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getUserInfo(
                AppConstants.regionCode, "APP_ANDROID", pid, requestBody), subscriber);
    }

    public static void getBrandType(String pid, int typeCode, kc.a_2 subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().selectBrandType(
                AppConstants.regionCode, typeCode, "APP_ANDROID", pid), subscriber);
    }

    /**
     * platform is always "app", whatever the caller passes.
     */
    public static void getServiceBrand(String id, String pid, kc.a_2 subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("platform", "app");
        c0_2 requestBody = c0_2.d(new JSONObject(map).toString(), JSON_MEDIA_TYPE);
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().selectServiceBrand(
                requestBody, AppConstants.regionCode, "APP_ANDROID", pid), subscriber);
    }

    public static void uploadComplaint(File file, kc.a_2 subscriber) {
        // The part is named "file" and keeps the local file name.
        c0_2 requestBody = c0_2.c(file, FORM_MEDIA_TYPE);
        y_2.c_2 body = y_2.c_2.b("file", file.getName(), requestBody);
        // This uses a fixed base URL, not ApiConfig, and it leaves that base URL in the shared
        // HttpApi for later getHttpApi callers.
        RetrofitFactory.subscribe(RetrofitFactory.initWithBaseUrl("https://app.airport.example/").getHttpApi().uploadImage("complaint", body), subscriber);
    }

    public static void getAnnouncement(String pid, kc.a_2 subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getAnnouncement(
                AppConstants.regionCode, "APP_ANDROID", pid), subscriber);
    }

    public static void getScrollMessages(kc.a_2 subscriber) {
        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getScrollMessages(
                AppConstants.regionCode, "APP_ANDROID"), subscriber);
    }

    public static void getCurrentTopic(kc.a_2 subscriber) {
        // The base URL comes from ApiConfig here, unlike the calls that use init().
        RetrofitFactory.subscribe(RetrofitFactory.initWithBaseUrl(ApiConfig.INSTANCE.getBaseUrl()).getHttpApi().getCurrentTopic(AppConstants.regionCode), subscriber);
    }

    public static void queryBirthdayRecord(String pid, String cid, String mobile, kc.a_2 subscriber) {
        // The raw Map type behaves the same here; only String keys and values are put.
        Map map = new HashMap();
        map.put("cid", cid);
        map.put("mobile", mobile);
        c0_2 requestBody = c0_2.d(new JSONObject(map).toString(), JSON_MEDIA_TYPE);

        RetrofitFactory.subscribe(RetrofitFactory.init().getHttpApi().getBirthdayRecord(
                        AppConstants.regionCode, "APP_ANDROID", pid, requestBody),
                subscriber);
    }
}
