/*
 * Tests MapWebActivity, which loads its mapUrl extra in a bridge web view and passes location
 * fixes to the page. The first test grants location, provides one Wi-Fi scan result and waits for
 * an openMapHandle call carrying floor F4. It then checks the openBlueTooth answer and the
 * Bluetooth prompt. The second test denies location at start and checks that granting it through
 * request code 95 starts the fixes.
 */
package com.elmefen;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;

import androidx.test.core.app.ApplicationProvider;

import com.jalbemex.core.XunluMap;
import com.jalbemex.location.LocationApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;

import wendu.webviewjavascriptbridge.WVJBWebView;

@RunWith(RobolectricTestRunner.class)
public class MapWebActivityTest {

    @Test
    public void locationFixesGoToThePageAndOpenBlueToothPrompts() {
        Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        // The map SDK is initialised on this test's app before the activity uses it.
        XunluMap.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A single access point, at -55 dBm on 2412 MHz, is the only Wi-Fi scan result the fix can
        // use.
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -55, 2412)));
        // Bluetooth off makes the openBlueTooth call raise the prompt.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Shortens the span between location requests so that fixes come while await is polling.
        LocationApp.getInstance().setRequestSpanTime(1000);
        Intent start = new Intent(app, MapWebActivity.class).putExtra("buildingId", "860100010120100001")
                .putExtra("mapUrl", "https://map.airport.example/accessible");
        MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class, start).setup().get();
        WVJBWebView page = map.findViewById(R.id.u2);
        assertEquals("https://map.airport.example/accessible", shadowOf(page).getLastLoadedUrl());
        // The fix reaches the page as a bridge _call of openMapHandle with a JSON argument; the
        // pattern only needs a "floor":"F4" field somewhere in it.
        assertTrue(await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).matches(
                "WebViewJavascriptBridge._call\\(\"openMapHandle\",\\{.*\"floor\":\"F4\".*")));

        // Counting the dialogs first lets the new prompt be found by index, whatever is already
        // showing.
        int prompts = ShadowDialog.getShownDialogs().size();
        page.call("openBlueTooth", "{}", "js_1"); // the page asks whether Bluetooth is on
        // The bridge answers callback id js_1 with an isOpenBlueTooth field; only the start of
        // that reply is checked, not its value.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._respond(\"js_1\",{\"isOpenBlueTooth\":"));
        Dialog prompt = ShadowDialog.getShownDialogs().get(prompts);
        // The prompt message is R.string.N, the same string MainActivity uses for its Bluetooth
        // prompt.
        assertEquals(map.getString(R.string.N), String.valueOf(((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText()));
    }

    @Test
    public void grantingLocationStartsTheFixes() {
        Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        // With location denied, the activity asks for it under request code 95 instead of starting
        // fixes.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class, new Intent(app, MapWebActivity.class)
                .putExtra("buildingId", "860100010120100001").putExtra("mapUrl", "https://map.airport.example/accessible")).setup().get();
        WVJBWebView page = map.findViewById(R.id.u2);
        assertEquals(95, shadowOf(map).getLastRequestedPermission().requestCode);
        // Passes the grant back by hand; 0 is PERMISSION_GRANTED, one entry per requested
        // permission, three in all.
        map.onRequestPermissionsResult(95, shadowOf(map).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, 0});
        assertTrue(await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith(
                "WebViewJavascriptBridge._call(\"openMapHandle\"")));
    }
}
