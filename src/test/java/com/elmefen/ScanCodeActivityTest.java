/*
 * Feeds the scan screen a real QR code through its album route and checks where the decoded text
 * goes. pickFromAlbum draws the code into a temporary PNG and starts the screen with a flag extra.
 * It taps the album view, answers the resulting content request with the file's URI and returns
 * the screen. With flag "flight" the text returns to the caller as a JSON result; with no flag, a
 * URL starts an activity carrying it as webUrl, and the scanner finishes in both cases.
 */
package com.elmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    /** Opens the scanner, taps the album link and picks a picture of a QR code of text. */
    private static ScanCodeActivity pickFromAlbum(String flag, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Dark modules become black pixels and light ones white, giving the decoder full contrast.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("album", ".png");
        ImageIO.write(image, "png", file);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ScanCodeActivity.class).putExtra("flag", flag);
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, start).setup().get();
        scan.findViewById(R.id.S).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the pick as if the user chose the temp file; the class's native graphics mode
        // lets the screen decode that real PNG.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return scan;
    }

    @Test
    public void albumCodeGoesBackToTheFlightCallerOrOpensItsUrl() throws Exception {
        ScanCodeActivity flight = pickFromAlbum("flight", "MU5101");
        assertEquals(Activity.RESULT_OK, shadowOf(flight).getResultCode());
        JSONObject result = new JSONObject(shadowOf(flight).getResultIntent().getStringExtra("onResult"));
        // The result JSON holds the decoded text under code and the fixed value scanCodeResult
        // under Name.
        assertEquals("MU5101 scanCodeResult", result.getString("code") + " " + result.getString("Name"));
        assertTrue(flight.isFinishing());

        ScanCodeActivity plain = pickFromAlbum(null, "https://app.airport.example/#/parking");
        assertEquals("https://app.airport.example/#/parking", shadowOf(plain).getNextStartedActivity().getStringExtra("webUrl"));
        assertTrue(plain.isFinishing());
    }
}
