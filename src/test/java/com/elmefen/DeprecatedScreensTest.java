/*
 * Opens FaceActivity and GuideActivity by class name and checks what each shows. FaceActivity
 * loads its url extra in a bridge web view. It answers the page's getUserInfo call with code 200
 * and the phone extra AES-encrypted with the default key. A getOcrfront call made before any token
 * exists only shows a toast. GuideActivity's list must page horizontally and snap.
 */
package com.elmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.util.AesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.webviewjavascriptbridge.WVJBWebView;

/** FaceActivity and GuideActivity: deprecated, started by nothing, opened here by name. */
@RunWith(RobolectricTestRunner.class)
public class DeprecatedScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Extras are given as name, value pairs, for example "url" then the link, then "phone" then
     * the number.
     */
    private Activity open(String name, String... extras) throws ClassNotFoundException {
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup runs create, start and resume, so the screen has loaded its page before the test
        // reads it.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void faceAnswersTheUserInfoAndWantsAnOcrTokenFirst() throws Exception {
        Activity face = open("com.elmefen.FaceActivity", "url", "https://app.airport.example/#/face", "phone", "13800000000");
        WVJBWebView page = face.findViewById(R.id.u2);
        assertEquals("https://app.airport.example/#/face", shadowOf(page).getLastLoadedUrl());
        page.call("getUserInfo", null, "js_1");
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The bridge answer is script text wrapping a JSON object; slicing from the first brace up
        // to the last closing parenthesis keeps just that object.
        JSONObject info = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf(')')));
        assertEquals(200, info.getInt("code"));
        assertEquals(AesUtil.encryptWithDefaultKey("13800000000"), info.getJSONObject("data").getString("phone"));
        page.call("getOcrfront", null, "js_2"); // the OCR stand-in gives no token
        assertEquals("token还未成功获取", LatestToastKt.latestToastText());
    }

    @Test
    public void guideShowsItsHorizontalPager() throws Exception {
        RecyclerView pages = open("com.elmefen.GuideActivity").findViewById(R.id.b1);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) pages.getLayoutManager()).getOrientation());
        // A snap helper installs itself as the fling listener, so a non-null listener shows it is
        // attached.
        assertNotNull(pages.getOnFlingListener()); // snaps page by page
    }
}
