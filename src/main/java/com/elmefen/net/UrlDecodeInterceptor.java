/*
 * OkHttp interceptor that percent-decodes login URLs as GBK before sending them; other requests
 * pass through unchanged.
 */
package com.elmefen.net;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlDecodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();

        // 登录地址按 GBK 解码
        if (url.contains("/wsmAuth/login")) {
            // URLDecoder also turns "+" into a space, so a+b%20c becomes "a b c".
            builder.url(URLDecoder.decode(url, "GBK"));
        }

        return chain.proceed(builder.build());
    }
}
