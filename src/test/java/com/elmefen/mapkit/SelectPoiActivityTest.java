/*
 * Checks the select screen using the search test's helpers and hit list. In mode 301, typed
 * keywords list the hits and a row's button returns its POI. In mode 300, two buttons return a
 * my-position code or a request to pick on the map. A search with no hits ends in a toast.
 */
package com.elmefen.mapkit;

import static com.elmefen.mapkit.ASearchActivityTest.HITS;
import static com.elmefen.mapkit.ASearchActivityTest.open;
import static com.elmefen.mapkit.ASearchActivityTest.rows;
import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.Backend;
import com.elmefen.R;
import com.jalbemex.common.model.POI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPoiActivityTest {

    @Test
    public void resultsMyLocationAndPickOnMap() {
        Backend.start().put("map/h5poi/searchkeys", HITS);
        // In mode 301 each row's button reads as set-as-end.
        SelectPoiActivity select = open(SelectPoiActivity.class, "selectmode", 301).get();
        EditText input = select.findViewById(R.id.K);
        RecyclerView results = select.findViewById(R.id.d1);
        input.setText("星");
        rows(results, 2);
        assertEquals("设为终点", ((TextView) results.getChildAt(0).findViewById(R.id.d2)).getText());
        // Clearing the text must empty the list, and typing again must bring both rows back.
        input.setText("");
        rows(results, 0);
        input.setText("星");
        rows(results, 2);
        // Row 1 is the second hit, and it is returned under selectpoi.
        results.getChildAt(1).findViewById(R.id.d2).performClick();
        assertEquals("星巴克臻选", ((POI) shadowOf(select).getResultIntent().getSerializableExtra("selectpoi")).getName());

        // Each open builds a new screen, and the earlier ones are left as they are.
        select = open(SelectPoiActivity.class, "selectmode", 300).get();
        select.findViewById(R.id.O0).performClick();
        assertEquals(302, shadowOf(select).getResultIntent().getIntExtra("mypoi", 0));
        select = open(SelectPoiActivity.class, "selectmode", 300).get();
        select.findViewById(R.id.W0).performClick();
        Intent pick = shadowOf(select).getResultIntent();
        assertEquals("show_map", pick.getStringExtra("action"));
    }

    @Test
    public void noHitShowsTheNoResultToast() {
        Backend.start().put("map/h5poi/searchkeys", "{\"retCode\":\"0\",\"message\":\"ok\",\"data\":{\"dateList\":[]}}");
        SelectPoiActivity select = open(SelectPoiActivity.class, "selectmode", 301).get();
        ((EditText) select.findViewById(R.id.K)).setText("无");
        // The toast can come after the search answers, so its text is awaited.
        assertTrue(await(() -> "没有结果".equals(ShadowToast.getTextOfLatestToast())));
    }
}
