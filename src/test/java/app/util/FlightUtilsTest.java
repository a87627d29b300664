/*
 * Tests login detection, menu routing and cid encryption in FlightUtilsKt. Login state comes from
 * the "bdia" preferences that PrefsHelper writes. A menu item with a mini-program name and path
 * sends a launch request, recorded in WXAPIFactory.SENT; without them it starts WebViewActivity
 * with its link. The hex from encryptCid is turned back into bytes and decrypted with SM4 under
 * the same key string as Sm4Cipher.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elmefen.model.MenuClickBO;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightUtilsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void loggedInOnceTheLoginSavedACid() {
        // Robolectric gives each test fresh preferences, so no cid is saved yet.
        assertFalse(FlightUtilsKt.isLoggedIn());
        new PrefsHelper(app, "bdia").put("cid", "C1001");
        assertTrue(FlightUtilsKt.isLoggedIn());
    }

    @Test
    public void menuOpensItsMiniProgramElseItsLink() {
        // The second and third arguments are null, so there is no mini-program to launch and the
        // link is opened in WebViewActivity instead.
        FlightUtilsKt.handleMenuClick(new MenuClickBO("停车", null, null, "https://app.airport.example/#/parking"), app);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.elmefen.WebViewActivity", page.getComponent().getClassName());
        assertEquals("https://app.airport.example/#/parking", page.getStringExtra("webUrl"));

        FlightUtilsKt.handleMenuClick(new MenuClickBO("外卖", "gh_food", "/pages/index", "https://app.airport.example/#/food"), app);
        // With a mini-program name and path given, no activity starts; the launch request is the
        // newest entry in SENT.
        assertNull(shadowOf(app).getNextStartedActivity());
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        assertEquals("gh_food", req.userName);
        assertEquals("/pages/index", req.path);
    }

    @Test
    public void encryptedCidDecryptsWithTheSm4Key() throws Exception {
        String hex = FlightUtilsKt.encryptCid("C1001");
        // Decodes the hex two characters per byte; for example "0a" parses to 10, and values above
        // 127 wrap to negative bytes through the cast.
        byte[] secret = new byte[hex.length() / 2];
        for (int i = 0; i < secret.length; i++) {
            secret[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_SM4_KEY_16B".getBytes("UTF-8"), "SM4"));
        assertEquals("C1001", new String(cipher.doFinal(secret), "UTF-8"));
        // An empty cid gives an empty string, not the 32 hex characters that one full padding
        // block would make.
        assertEquals("", FlightUtilsKt.encryptCid(""));
    }
}
