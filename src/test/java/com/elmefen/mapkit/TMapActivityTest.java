/*
 * Opens the two map screens with their default camera. For each one it checks the camera target
 * and zoom read from its map field, and the plain screen must also show its map container A0.
 */
package com.elmefen.mapkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmefen.R;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TMapActivityTest {

    @Test
    public void tencentMapScreensOpenTheirMap() {
        SupportMapFragmentActivity plain = Robolectric.setupActivity(SupportMapFragmentActivity.class);
        assertTrue(plain.findViewById(R.id.A0).isShown());
        CameraPosition camera = plain.map.getCameraPosition();
        // Latitude, longitude and zoom are joined into one string, so a single assertion compares
        // all three.
        assertEquals("39.984066,116.307548 15.0", camera.target.latitude + "," + camera.target.longitude + " " + camera.zoom);
        TMapActivity indoor = Robolectric.setupActivity(TMapActivity.class);
        camera = indoor.map.getCameraPosition();
        assertEquals("39.51109,116.416842 18.0", camera.target.latitude + "," + camera.target.longitude + " " + camera.zoom);
    }
}
