/*
 * Checks that errorMessage turns failures into user-facing text. A MockWebServer queues a 404 and
 * then a 500, and an ApiService built by RetrofitFactory against it makes two banner-list calls.
 * Each exception goes through errorMessage, and a bare SocketTimeoutException is mapped with no
 * server at all.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.api.ApiService;

import com.elmefen.net.RetrofitFactory;

import java.net.SocketTimeoutException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonExtKtTest {

    @Test
    public void failedRequestsGetUserMessages() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies are served in queue order, so the first errorOf call gets the 404 and the second
        // gets the 500; swapping these lines swaps the expected messages.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(500));
        ApiService api = RetrofitFactory.INSTANCE.createRetrofit(server.url("/").toString()).create(ApiService.class);
        assertEquals("请求的地址不存在", errorOf(api));
        assertEquals("请求失败", errorOf(api));
        server.shutdown();
        assertEquals("超时了，看来我们要重试一次", CommonExtKt.errorMessage(new SocketTimeoutException()));
    }

    /**
     * fail throws an AssertionError, which the RuntimeException catch does not swallow, so a
     * request that succeeds still fails the test.
     */
    private static String errorOf(ApiService api) {
        try {
            api.getBannerList().blockingFirst();
            fail("request should fail");
            return null;
        } catch (RuntimeException e) {
            return CommonExtKt.errorMessage(e);
        }
    }
}
