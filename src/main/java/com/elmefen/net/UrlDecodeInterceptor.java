package com.elmefen.net;

import java.io.IOException;
import java.net.URLDecoder;

import td.b0_2;
import td.d0_2;
import td.w_2;

public class UrlDecodeInterceptor implements w_2 {

    @Override
    public d0_2 a(w_2.a_2 chain) throws IOException {
        b0_2 request = chain.a0();
        String url = request.j().toString();
        b0_2.a_2 builder = request.h();

        // 登录地址按 GBK 解码
        if (url.contains("/wsmAuth/login")) {
            // The whole URL, query included, is decoded. A '+' becomes a space, and a malformed
            // '%' sequence throws IllegalArgumentException.
            builder.i(URLDecoder.decode(url, "GBK"));
        }

        return chain.a(builder.b());
    }
}
