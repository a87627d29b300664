/*
 * OkHttp interceptor that signs POST requests whose URL contains applet/wx and passes every other
 * request on unchanged. For a signed request it reads the body as JSON into a string map and sorts
 * it by key. It then joins the pairs behind an accessId prefix and puts the uppercase MD5 hex of
 * that string into the INNER-HEADER header. RetrofitFactory adds it after UrlDecodeInterceptor, so
 * it sees the URL as that interceptor left it.
 */
package com.elmefen.net;

import app.util.CommonExtKt;
import app.util.Logger;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();

        // 取出原始请求
        RequestBody body = request.body();
        String url = request.url().toString();
        String method = request.method();
        Request.Builder requestBuilder = request.newBuilder();

        // 小程序接口的 POST 请求需要按参数签名
        if (url.contains("applet/wx") && "POST".equals(method)) {
            // A missing body is signed as an empty JSON object, so the list stays empty and the
            // signed string is just the accessId part followed by a trailing "&".
            String requestBody = "{}";
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                requestBody = buffer.readUtf8();
                if (requestBody == null) requestBody = "{}";
            }
            Logger.INSTANCE.error(url, requestBody);
            Type type = new TypeToken<Map<String, ? extends String>>() {}.getType();
            Map<String, String> params = (Map<String, String>) CommonExtKt.fromJsonType(requestBody, type);
            params = MapsKt.toSortedMap(params);
            Collection<String> list = new ArrayList<>(params.size());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                list.add(entry.getKey() + "=" + entry.getValue());
            }
            // Example: params a=1 and b=2 give "accessId=ACCESS_ID_PLACEHOLDER&a=1&b=2", in the
            // order toSortedMap leaves the entries (keys sorted). The server must build the same
            // string, so key order and separators matter.
            String str = "accessId=" + "ACCESS_ID_PLACEHOLDER" + "&" + String.join("&", list);
            String md5 = EncryptUtils.encryptMD5ToString(str);
            // Locale.ROOT keeps the case mapping the same whatever the device locale is.
            String sign = md5.toUpperCase(Locale.ROOT);
            Headers.Builder headerBuilder = new Headers.Builder();
            headerBuilder.add("INNER-HEADER", sign);
            headerBuilder.add("Content-Type", "application/json;charset=UTF-8");
            // headers() replaces the whole header set, so any header already on the request is
            // dropped and only these two are sent.
            requestBuilder.headers(headerBuilder.build());
        }

        // 继续执行请求
        return chain.proceed(requestBuilder.build());
    }
}
