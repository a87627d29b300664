/*
 * Helpers that turn drawables into bitmaps, write bitmaps to PNG files, publish them to the shared
 * pictures folder and clip them to rounded corners. saveToGallery builds on saveBitmap, and both
 * saveToGallery and toRoundedCorners recycle the bitmap they are given, so callers hand it over
 * and must not draw or reuse it afterwards. Progress is logged through Logger, which prints only
 * in test mode.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils2 {
  public static final BitmapUtils2 INSTANCE = new BitmapUtils2();

  private BitmapUtils2() {
  }

  public final Bitmap drawableToBitmap(Drawable drawable) {
    Intrinsics.checkNotNullParameter(drawable, "drawable");
    // Opaque drawables (opacity -1, the platform's OPAQUE value) get RGB_565 with no alpha
    // channel; all others get ARGB_8888. A drawable with no intrinsic size reports -1, and
    // createBitmap rejects non-positive sizes.
    Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
    Canvas canvas = new Canvas(createBitmap);
    // The bounds must match the bitmap size before drawing, or the drawable paints at whatever
    // bounds it last had.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return createBitmap;
  }

  public final String saveBitmap(Bitmap bitmap, String path) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    Intrinsics.checkNotNullParameter(path, "path");
    String str = null;
    File file = new File(path);
    File parentFile = file.getParentFile();
    if (parentFile != null && !parentFile.exists()) {
      parentFile.mkdirs();
    }
    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect. The result is the absolute path only
      // when compress reports success; it is null otherwise, and also null when the file cannot be
      // opened.
      boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      Logger logger = Logger.INSTANCE;
      logger.error("bitmap", "保存结果：>>>:" + compress);
      if (compress) {
        str = file.getAbsolutePath();
      }
      logger.error("bitmap", "图片路径：>>>:" + str);
    } catch (IOException e) {
      str = null;
      e.printStackTrace();
    }
    return str;
  }

  public final void saveToGallery(Context context, Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    File extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File file = new File(extStorageDirectory, "分享图");
    if (!file.exists()) {
      file.mkdirs();
    }
    Logger.INSTANCE.error("bitmap", "图片保存路径：>>>:" + file.getAbsolutePath());
    MediaScannerConnection.scanFile(context, new String[]{saveBitmap(bitmap, file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png")}, null, null);
    bitmap.recycle();
  }

  public final Bitmap toRoundedCorners(Bitmap bitmap, int cornerRadius) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
    Canvas canvas = new Canvas(createBitmap);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);
    float radius = (float) cornerRadius;
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-16777215);
    canvas.drawRoundRect(rectF, radius, radius, paint);
    // SRC_IN keeps source pixels only where the rounded rectangle already drew. A 200x100 bitmap
    // with radius 16 therefore loses a 16-pixel arc at each corner, and those corners become
    // transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    bitmap.recycle();
    return createBitmap;
  }
}
