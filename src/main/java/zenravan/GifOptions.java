package zenravan;

import app.options.BitmapFormat;
import app.options.Option;

public abstract class GifOptions {

    public static final Option DECODE_FORMAT =
            Option.withValue(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    BitmapFormat.defaultFormat);

    /**
     * Defaults to false, so animation stays on unless a caller sets this option.
     */
    public static final Option DISABLE_ANIMATION =
            Option.withValue("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
