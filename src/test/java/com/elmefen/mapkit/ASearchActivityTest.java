/*
 * Drives the search screen under Robolectric against a local backend that answers the keyword
 * search with HITS. Typing a keyword fills the result list, and a row's button returns the chosen
 * POI. A second screen opened afterwards shows that POI in its history, and a hot icon returns
 * POIs of its category. The static helpers open and rows are also used by the select-screen test.
 */
package com.elmefen.mapkit;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.elmefen.Backend;
import com.elmefen.R;
import com.elmefen.mapkit.model.PoiArray;
import com.jalbemex.common.model.POI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ASearchActivityTest {
    static final String BUILD = "860100010120100001";
    /** Two hits of a keyword search, on two floors. */
    static final String HITS = "{\"retCode\":\"0\",\"message\":\"ok\",\"data\":{\"dateList\":["
            + "{\"buildId\":\"" + BUILD + "\",\"floor\":\"F4\",\"poiNo\":\"1001\",\"poiName\":\"星巴克\",\"id\":\"100101\",\"x\":\"20\",\"y\":\"15\"},"
            + "{\"buildId\":\"" + BUILD + "\",\"floor\":\"F3\",\"poiNo\":\"2003\",\"poiName\":\"星巴克臻选\",\"id\":\"100101\",\"x\":\"30\",\"y\":\"40\"}]}}";

    /**
     * Builds, creates, starts and resumes the screen for building BUILD on floor F4. The extra is
     * added only when value is an Integer, so open(screen, null, null) sets just the building and
     * floor.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, String extra, Object value) {
        Intent intent = new Intent().putExtra("buildId", BUILD).putExtra("floor", "F4");
        if (value instanceof Integer) intent.putExtra(extra, (Integer) value);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Waits for n rows and lays them out. */
    static void rows(RecyclerView list, int n) {
        // The adapter count is awaited first because results arrive asynchronously. The 50 ms idle
        // then lets the RecyclerView lay out, and the child count must equal n, so all n rows have
        // to fit on screen.
        assertTrue(await(() -> list.getAdapter().getItemCount() == n));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(n, list.getChildCount());
    }

    @Test
    public void gridsKeywordResultsAndHistoryReturnAPoi() {
        BackendServer server = Backend.start();
        server.put("map/h5poi/searchkeys", HITS);
        ActivityController<ASearchActivity> controller = open(ASearchActivity.class, null, null);
        ASearchActivity search = controller.get();
        RecyclerView hot = search.findViewById(R.id.a1), categories = search.findViewById(R.id.c1), results = search.findViewById(R.id.n0);
        // Hot icons and categories load asynchronously, and each must hold two entries before the
        // keyword is typed.
        assertTrue(await(() -> hot.getAdapter().getItemCount() == 2 && categories.getAdapter().getItemCount() == 2));
        ((EditText) search.findViewById(R.id.K)).setText("星");
        // Setting the text alone starts the search, and the two hits give two rows.
        rows(results, 2);
        assertEquals("星巴克臻选 F3", ((TextView) results.getChildAt(1).findViewById(R.id.j1)).getText() + " "
                + ((TextView) results.getChildAt(1).findViewById(R.id.c2)).getText());
        // Row 0 is the first hit, so the screen must finish with RESULT_OK and that POI under
        // endpoi.
        results.getChildAt(0).findViewById(R.id.d2).performClick(); // 到这去
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("星巴克", ((POI) shadowOf(search).getResultIntent().getSerializableExtra("endpoi")).getName());
        controller.pause().stop().destroy();

        // the building's history, and a hot icon returns its POIs to mark on the map
        search = open(ASearchActivity.class, null, null).get();
        // The history section and its first entry must show the POI picked above, so the history
        // outlives the destroyed screen.
        assertTrue(search.findViewById(R.id.r0).isShown());
        assertEquals("星巴克", ((TextView) ((android.view.ViewGroup) search.findViewById(R.id.N)).getChildAt(0)).getText());
        RecyclerView hot2 = search.findViewById(R.id.a1);
        rows(hot2, 2);
        hot2.getChildAt(0).performClick();
        // search was reassigned above, so the lambda needs this effectively final copy, and the
        // wait allows the finish to come some time after the click.
        ASearchActivity screen = search;
        assertTrue(await(screen::isFinishing));
        assertEquals(5, ((PoiArray) shadowOf(search).getResultIntent().getSerializableExtra("pois")).getPois().size());
        // The category search request must carry class id 100101, the id both hits also hold.
        assertTrue(server.requests("lbs_api/v1/poi/search_cate").get(0).bodyText().contains("classid=100101"));
    }
}
