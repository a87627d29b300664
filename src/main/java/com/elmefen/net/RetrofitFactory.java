/*
 * Builds the Retrofit client and the HttpApi implementation that RequestHelper uses, and wires
 * Observables to observers with fixed threading. init and initWithBaseUrl each create a fresh
 * OkHttpClient and Retrofit, store them in static fields and return the singleton. As a result,
 * getHttpApi returns whatever the latest of those calls built, and null before the first one.
 * subscribe runs the request on the io scheduler and delivers the results on the Android main
 * thread.
 */
package com.elmefen.net;

import app.entry.ApiEnvironment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    private static final String TAG = "RetrofitFactory";
    private static Retrofit retrofit;
    /**
     * Shared by every caller; init and initWithBaseUrl overwrite it, but createRetrofit does not.
     */
    private static HttpApi httpApi;
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public static final RetrofitFactory init() {

        Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .client(INSTANCE.buildClientBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // airport.baseUrl system property, default https://app.airport.example/
                    .baseUrl(ApiEnvironment.INSTANCE.getBaseUrl())
                    .build();
        RetrofitFactory.retrofit = retrofit;
        Object create = retrofit.create(HttpApi.class);
        httpApi = (HttpApi) create;
        return INSTANCE;
    }

    public static final RetrofitFactory initWithBaseUrl(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .client(INSTANCE.buildClientBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        RetrofitFactory.retrofit = retrofit;
        Object create = retrofit.create(HttpApi.class);
        httpApi = (HttpApi) create;
        return INSTANCE;
    }

    // 添加拦截器，超时均为 30 秒
    private OkHttpClient.Builder buildClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so URL decoding happens before
        // HeaderInterceptor checks the URL for signing.
        builder.addInterceptor(new UrlDecodeInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        return builder;
    }

    public static final void subscribe(Observable o, DisposableObserver s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(0L)
                .subscribe(s);
    }

    public final HttpApi getHttpApi() {
        return httpApi;
    }

    public final Retrofit createRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .client(buildClientBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        // Replaces the stored Retrofit but leaves httpApi as built from the previous instance.
        RetrofitFactory.retrofit = retrofit;
        return retrofit;
    }

    private RetrofitFactory() {}
}
