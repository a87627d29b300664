/*
 * Lists two bitmap pixel-format preferences, defaulting to PREFER_ARGB_8888.
 */
package app.options;

/** Bitmap format. */
public enum BitmapFormat {

  PREFER_ARGB_8888,

  PREFER_RGB_565;

  public static final BitmapFormat defaultFormat = PREFER_ARGB_8888;
}
