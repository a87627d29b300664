package com.elmefen.net;

import ii.g0_2;

import java.util.concurrent.TimeUnit;

import ji.h_2;

import td.z_2;

/**
 * httpApi and retrofit are shared statics; getHttpApi returns whatever the most recent init or
 * initWithBaseUrl built, and it is null before the first call.
 */
public final class RetrofitFactory {

    private static final String TAG = "RetrofitFactory";
    private static g0_2 retrofit;
    private static HttpApi httpApi;
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public static final RetrofitFactory init() {

        g0_2.b_2 builder = new g0_2.b_2();
            g0_2 retrofit = builder
                    .g(INSTANCE.buildClientBuilder().b())
                    .b(ki.a_2.f())
                    .a(h_2.d())
                    .c("https://app.airport.example/")
                    .e();
        RetrofitFactory.retrofit = retrofit;
        Object create = retrofit.b(HttpApi.class);
        httpApi = (HttpApi) create;
        return INSTANCE;
    }

    /**
     * This is the same as init except for the base URL, and it also replaces the shared instance.
     */
    public static final RetrofitFactory initWithBaseUrl(String baseUrl) {
        g0_2.b_2 builder = new g0_2.b_2();
            g0_2 retrofit = builder
                    .g(INSTANCE.buildClientBuilder().b())
                    .b(ki.a_2.f())
                    .a(h_2.d())
                    .c(baseUrl)
                    .e();
        RetrofitFactory.retrofit = retrofit;
        Object create = retrofit.b(HttpApi.class);
        httpApi = (HttpApi) create;
        return INSTANCE;
    }

    // 添加拦截器，超时均为 30 秒
    private z_2.a_2 buildClientBuilder() {
        z_2.a_2 builder = new z_2.a_2();
        builder.a(new UrlDecodeInterceptor());
        builder.a(new HeaderInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c(30L, unit);
        builder.H(30L, unit);
        builder.I(30L, unit);
        return builder;
    }

    public static final void subscribe(tb.f_2 o, kc.a_2 s) {
        o.k(mc.a_2.b())
                .m(mc.a_2.b())
                .d(vb.a_2.a())
                .f(0L)
                .a(s);
    }

    public final HttpApi getHttpApi() {
        return httpApi;
    }

    /**
     * This replaces retrofit but not httpApi, so getHttpApi keeps the previous base URL.
     */
    public final g0_2 createRetrofit(String baseUrl) {
        g0_2.b_2 builder = new g0_2.b_2();
            g0_2 retrofit = builder
                    .g(buildClientBuilder().b())
                    .b(ki.a_2.f())
                    .a(h_2.d())
                    .c(baseUrl)
                    .e();
        RetrofitFactory.retrofit = retrofit;
        return retrofit;
    }

    /**
     * INSTANCE is the only instance.
     */
    private RetrofitFactory() {}
}
