package com.jalbemex.common.http;

import app.entry.ApiEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 网络请求: a request with form parameters (method 0 GET with a query, 1 POST with a form body; parameters whose
 * value is null are left out). The host of every URL is replaced by the app's base URL setting
 * (ApiEnvironment), so the map and location servers are reached where that setting points. Returns the body,
 * or "net_error" when the request fails or the answer is not 200.
 */
public class RMHttpUtil {

    public static String connInfo(String url, String[] names, String[] values) {
        return connInfo(1, url, names, values);
    }

    public static String connInfo(int method, String url, String[] names, String[] values) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < names.length; i++) {
                if (values[i] == null) continue;
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(names[i], "UTF-8")).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
            }
            String target = ApiEnvironment.INSTANCE.getBaseUrl() + url.replaceFirst("^[a-zA-Z]+://[^/]+/", "");
            if (method == 0 && form.length() > 0) target += "?" + form;
            HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (method != 0) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return "net_error";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "net_error";
        }
    }
}
