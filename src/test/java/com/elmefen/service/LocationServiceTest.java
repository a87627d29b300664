/*
 * Binds LocationService to a building and steps the main looper's clock to count how often
 * LocationApp produces a fix and how many fixes the service forwards. The asked list fills from
 * the SDK listener and the delivered list from the service listener. clock advances simulated
 * time, then waits for the real asynchronous request to land. The expected pattern is that the
 * first three fixes are withheld and the fourth is delivered. After that, new fixes come ten
 * simulated seconds apart.
 */
package com.elmefen.service;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.elmefen.Backend;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.XunluMap;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    /**
     * Comparing the two lists shows which fixes the service kept back.
     */
    private final List<RMLocation> asked = new ArrayList<>(), delivered = new ArrayList<>();

    /**
     * Advances the looper, waits for the count to reach askedThen, then sleeps and idles again.
     * The second idle means one extra, late fix would also be counted and fail the exact check.
     */
    private void clock(int seconds, int askedThen) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(await(() -> asked.size() >= askedThen));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(askedThen, asked.size());
    }

    @Test
    public void boundWithABuildingSkipsThreeFixesThenDeliversEveryTenSeconds() throws Exception {
        BackendServer server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        XunluMap.getInstance().init(app);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -55, 2412)));
        // A 1000 ms span spaces fixes one simulated second apart, matching the one-second clock
        // steps.
        LocationApp.getInstance().setRequestSpanTime(1000); // the SDK's span (the singleton outlives other tests)
        LocationApp.getInstance().registerLocationListener((RMLocationListener) asked::add);
        Intent bind = new Intent(app, LocationService.class).putExtra("buildId", "860100010120100001");
        LocationService service = Robolectric.buildService(LocationService.class, bind).create().bind().get();
        service.setListener(delivered::add);

        // No time passes here; the first fix is asked right after binding.
        clock(0, 1);
        clock(1, 2);
        clock(1, 3);
        // Three fixes have been produced and none forwarded.
        assertEquals(0, delivered.size());
        clock(1, 4);
        assertEquals("F4", delivered.get(0).getFloor());
        clock(1, 5); // asked before the span was widened
        // Nine further seconds bring no new fix; one more second brings the sixth, ten seconds
        // after the fifth.
        clock(9, 5);
        clock(1, 6);
        assertEquals(3, delivered.size());
        List<BackendServer.Request> requests = server.requests("lbs_api/v1/location");
        // The request body is URL-encoded form text; decoding it lets the buildId from the bind
        // intent be matched as plain text.
        String sent = URLDecoder.decode(requests.get(requests.size() - 1).bodyText(), "UTF-8");
        assertTrue(sent, sent.contains("buildid=860100010120100001"));
    }
}
