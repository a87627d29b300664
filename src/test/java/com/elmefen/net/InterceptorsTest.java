/*
 * Drives real HTTP calls through the app's Retrofit setup and through a bare OkHttp client against
 * a MockWebServer, then inspects each recorded request. The first test checks that only the POST
 * to the applet path gets an INNER-HEADER signature: a GET on that path and a POST elsewhere get
 * none. The second checks that UrlDecodeInterceptor rewrites GBK escapes only on the login path.
 * The server and the airport.baseUrl system property are shared by the calls in a test, and
 * tearDown resets both.
 */
package com.elmefen.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.ApiService;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    /**
     * Enqueued responses answer requests in order, and takeRequest returns recorded requests in
     * that same order, so each call below needs one response.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // System properties are JVM-wide, so leaving this set would carry a dead server's URL into
        // later tests.
        System.clearProperty("airport.baseUrl");
    }

    @Test
    public void onlyAppletPostsAreSigned() throws Exception {
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{}"));
        // RetrofitFactory.init() further down is given no URL; this property points its requests
        // at the mock server.
        System.setProperty("airport.baseUrl", server.url("/").toString());
        ApiService api = RetrofitFactory.INSTANCE.createRetrofit(server.url("/").toString()).create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("cid", "C1"); // HashMap order is type, cid: signing sorts the keys

        api.checkRecommend(params).blockingFirst();
        RecordedRequest signed = server.takeRequest();
        // Expected signature input: the keys accessId, cid and type in alphabetical order, each
        // written as key=value and joined with &, then hashed with MD5 over the UTF-8 bytes.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("accessId=ACCESS_ID_PLACEHOLDER&cid=C1&type=1".getBytes("UTF-8"));
        // Signum 1 makes the digest an unsigned number, and %032X prints it as 32 upper-case hex
        // digits with leading zeros kept.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), signed.getHeader("INNER-HEADER"));

        api.getBannerList().blockingFirst(); // applet/wx, but GET
        assertNull(server.takeRequest().getHeader("INNER-HEADER"));
        RetrofitFactory.init().getHttpApi().getScrollMessages("CN", "APP_ANDROID").blockingFirst(); // POST, not applet/wx
        RecordedRequest plain = server.takeRequest();
        // The parameters show up in the path, so this POST carries them in the query string.
        assertEquals("/service/notice/scrollmsg?language=CN&source=APP_ANDROID", plain.getPath());
        assertNull(plain.getHeader("INNER-HEADER"));
    }

    @Test
    public void loginUrlIsDecodedFromGbk() throws Exception {
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        // Only this interceptor is installed, so any change to the URL comes from it alone.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UrlDecodeInterceptor()).build();
        // "张" in GBK is D5 C5; after decoding, okhttp sends it again as UTF-8
        client.newCall(new Request.Builder().url(server.url("/wsmAuth/login?name=%D5%C5")).build()).execute().close();
        // The re-sent escapes are the UTF-8 bytes of the same character.
        assertEquals("/wsmAuth/login?name=%E5%BC%A0", server.takeRequest().getPath());
        client.newCall(new Request.Builder().url(server.url("/other?name=%D5%C5")).build()).execute().close();
        // Any other path keeps its original escapes untouched.
        assertEquals("/other?name=%D5%C5", server.takeRequest().getPath());
    }
}
