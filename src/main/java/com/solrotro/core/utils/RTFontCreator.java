/*
 * Renders one line of text into an 8-bit alpha mask and measures text, both at a pixel size
 * derived from the system scaled density. getTextMouldPixels keeps one white, left-aligned,
 * anti-aliased Paint in instance state and rebuilds it only when the derived size changes, so
 * calls with the same size reuse it. Its result holds width and height as two native-order ints in
 * the first 8 bytes, followed by the bitmap's alpha bytes. getTextPixelLength derives the same
 * width and height without drawing. Out-of-memory errors and exceptions make either method return
 * null.
 */
package com.solrotro.core.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RTFontCreator {

    /**
     * Y passed to drawText; set to minus the ascent so glyph tops land on row 0 and descenders
     * stay inside the bitmap.
     */
    private float baselineY = 0.0f;

    /**
     * X passed to drawText; set to 1 whenever the cached paint is rebuilt.
     */
    private float originX = 0.0f;

    /**
     * Cached paint; null until the first getTextMouldPixels call, which forces a build.
     */
    private Paint paint = null;

    /**
     * Size the cached paint was built with, compared against each newly derived size to decide
     * whether to rebuild.
     */
    private float textSize = 30.0f;

    /**
     * fontPath is not read and the typeface is always the default; align codes 49, 50 and 51 map
     * to LEFT, RIGHT and CENTER, and any other value falls back to LEFT.
     */
    private static Paint createPaint(String fontPath, float fontSize, int align) {
        Paint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTypeface(Typeface.DEFAULT);
        switch (align) {
            case 49:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 50:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 51:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
        }
        return paint;
    }

    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }

    public static float textHeight(Paint paint, int fontsize) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so the difference is the full line height: ascent -28 and descent 7
        // give 35.
        return fontMetrics.descent - fontMetrics.ascent;
    }

    public byte[] getTextMouldPixels(String text, float fontSize) {
        float textSize;
        try {
            // Example: fontSize 12 at scaledDensity 3 gives 12 * 3 - 4 = 32 px, and the paint is
            // rebuilt only if that differs from the cached 32.
            textSize = (fontSize * Resources.getSystem().getDisplayMetrics().scaledDensity) - 4.0f;
            if (this.paint == null || this.textSize != textSize) {
                this.textSize = textSize;
                this.paint = createPaint(null, textSize, 49);
                this.originX = 1.0f;
            }
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        // Placeholder that lasts only until the font metrics are read successfully below.
        float ascent = -27.832031f;
        try {
            try {
                Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
                float descent = fontMetrics.descent;
                ascent = fontMetrics.ascent;
            } catch (Exception e) {
            }
            Paint.FontMetrics metrics = this.paint.getFontMetrics();
            // Width and height are truncated toward zero, e.g. a measured 101.7 becomes 101; empty
            // text gives width 0, which Bitmap.createBitmap rejects, so the catch returns null.
            int width = (int) this.paint.measureText(text);
            int height = (int) (metrics.descent - metrics.ascent);
            this.baselineY = -ascent;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(bitmap);
            byte[] pixels = new byte[width * height];
            // 8 byte header (width, height) followed by the alpha pixels
            byte[] result = new byte[width * height + 8];
            ByteBuffer pixelBuffer = ByteBuffer.wrap(pixels);
            ByteBuffer resultBuffer = ByteBuffer.wrap(result);
            pixelBuffer.order(ByteOrder.nativeOrder());
            // The header ints are written in this order, so a reader must decode them with the
            // device's native byte order.
            resultBuffer.order(ByteOrder.nativeOrder());
            canvas.drawText(text, this.originX, this.baselineY, this.paint);
            bitmap.copyPixelsToBuffer(pixelBuffer);
            // Offset 8 leaves room for the width and height header written next.
            System.arraycopy(pixels, 0, result, 8, pixels.length);
            ((Buffer) resultBuffer).position(0);
            // Position 0 makes width fill bytes 0-3 and height bytes 4-7.
            resultBuffer.putInt(width);
            resultBuffer.putInt(height);
            // The bitmap is released as soon as its pixels are copied out.
            bitmap.recycle();
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public int[] getTextPixelLength(String text, float fontSize) {
        // Builds a fresh paint on every call with the same size formula, so its width and height
        // match the header getTextMouldPixels would produce for the same text and size.
        Paint paint = createPaint(null,
                (Resources.getSystem().getDisplayMetrics().scaledDensity * fontSize) - 4.0f, 49);
        try {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            return new int[] {
                    (int) paint.measureText(text),
                    (int) (fontMetrics.descent - fontMetrics.ascent)
            };
        } catch (Exception e) {
            return null;
        }
    }
}
