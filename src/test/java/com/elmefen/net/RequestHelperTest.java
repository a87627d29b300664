/*
 * Runs two RequestHelper calls against the shared test backend and checks both the parsed replies
 * and what the backend recorded. Each ProgressSubscriber hands its raw reply text to an
 * AtomicReference. The calls finish asynchronously, so await polls until both references are
 * filled.
 */
package com.elmefen.net;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.elmefen.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @Test
    public void announcementAndVersionCheckReachTheBackend() throws Exception {
        BackendServer server = Backend.start();
        AtomicReference<String> announcement = new AtomicReference<>();
        AtomicReference<String> version = new AtomicReference<>();

        RequestHelper.getAnnouncement("pid-7", new ProgressSubscriber(announcement::set));
        RequestHelper.queryVersion("pid-7", "1.0.0", new ProgressSubscriber(version::set));

        // If await gives up before both replies arrive, the assertion fails.
        assertTrue(await(() -> announcement.get() != null && version.get() != null));
        assertEquals(4, new JSONObject(announcement.get()).getJSONArray("data").getJSONObject(0).getInt("type"));
        assertEquals("2.0.0", new JSONObject(version.get()).getJSONObject("data").getString("versionNumber"));
        // The backend keeps each request by path, so the test can read what was actually sent.
        BackendServer.Request check = server.requests("service/VersionValidation/queryVersion").get(0);
        // The query is the failure message, so a mismatch shows what was actually sent.
        assertTrue(check.query, check.query.contains("versionNumber=1.0.0") && check.query.contains("pid=pid-7"));
        assertEquals("POST", server.requests("service/notice/announcement").get(0).method);
    }
}
