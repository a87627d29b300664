package com.elmefen.net;

import app.util.CommonExtKt;
import app.util.Logger;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;

import id.n_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import oc.i0_2;
import oc.r_2;

import td.b0_2;
import td.c0_2;
import td.d0_2;
import td.u_2;
import td.w_2;

public final class HeaderInterceptor implements w_2 {

    @Override
    public d0_2 a(final w_2.a_2 chain) {
        final b0_2 request = chain.a0();

        // 取出原始请求
        c0_2 body = request.a();
        String url = request.j().toString();
        String method = request.g();
        // Requests that do not match keep their original headers and body.
        b0_2.a_2 requestBuilder = request.h();

        // 小程序接口的 POST 请求需要按参数签名
        if (n_2.G(url, "applet/wx", false, 2, null) && "POST".equals(method)) {
            // An absent body is signed as "{}", so the parameter list is empty and the signed
            // string is "accessId=ACCESS_ID_PLACEHOLDER&" with a trailing ampersand.
            String requestBody = "{}";
            if (body != null) {
                ge.e_2 buffer = new ge.e_2();
                body.i(buffer);
                requestBody = buffer.I();
                if (requestBody == null) requestBody = "{}";
            }
            Logger.INSTANCE.error(url, requestBody);
            Type type = new TypeToken<Map<String, ? extends String>>() {}.getType();
            Map<String, String> params = (Map<String, String>) CommonExtKt.fromJsonType(requestBody, type);
            params = i0_2.e(params);
            Collection<String> list = new ArrayList<>(params.size());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                list.add(entry.getKey() + "=" + entry.getValue());
            }
            // Example: params a=1 and b=2 give "accessId=ACCESS_ID_PLACEHOLDER&a=1&b=2", in the
            // order i0_2.e leaves the entries. The server must build the same string, so key order
            // and separators matter.
            String str = "accessId=" + "ACCESS_ID_PLACEHOLDER" + "&" + r_2.W(list, "&", null, null, 0, null, null, 62, null);
            String md5 = EncryptUtils.encryptMD5ToString(str);
            // The MD5 hex digest is upper-cased with Locale.ROOT, so the device locale cannot
            // change the letters.
            String sign = md5.toUpperCase(Locale.ROOT);
            u_2.a_2 headerBuilder = new u_2.a_2();
            headerBuilder.a("INNER-HEADER", sign);
            headerBuilder.a("Content-Type", "application/json;charset=UTF-8");
            requestBuilder.e(headerBuilder.f());
        }

        // 继续执行请求
        return chain.a(requestBuilder.b());
    }
}
