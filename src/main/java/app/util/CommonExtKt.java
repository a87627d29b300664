/*
 * Static helpers that take their receiver as the first argument and forward to other utilities.
 * They cover bitmap conversion through BitmapUtils2, URL coding, JSON through JsonUtils, posting
 * on the default EventBus, resource lookups, and turning network and parsing errors into
 * user-facing text. Each entry point rejects a null receiver with checkNotNullParameter before
 * doing any work.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.jvm.internal.Intrinsics;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class CommonExtKt {
  public static final Bitmap drawableToBitmap(Drawable drawable) {
    Intrinsics.checkNotNullParameter(drawable, "<this>");
    return BitmapUtils2.INSTANCE.drawableToBitmap(drawable);
  }

  public static final String decodeUrl(String str, String format) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    Intrinsics.checkNotNullParameter(format, "format");
    try {
      return URLDecoder.decode(str, format);
    } catch (UnsupportedEncodingException e) {
      // sneakyThrow never returns. The throw here only gives the method no fall-through path, and
      // the UnsupportedEncodingException reaches callers unchanged even though it is undeclared.
      throw CommonExtKt.<RuntimeException>sneakyThrow(e);
    }
  }

  public static final String encodeUrl(String str, String format) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    Intrinsics.checkNotNullParameter(format, "format");
    try {
      return URLEncoder.encode(str, format);
    } catch (UnsupportedEncodingException e) {
      throw CommonExtKt.<RuntimeException>sneakyThrow(e);
    }
  }

  /**
   * Bit 0 of mask marks an omitted format. Mask 1 encodes with UTF-8 and ignores str2; mask 0 uses
   * str2 as given.
   */
  public static /* synthetic */ String encodeUrl$default(String str, String str2, int mask, Object obj) {
    return
        encodeUrl(str, (mask & 1) != 0 ? "UTF-8" : str2);
  }

  public static final Object fromJson(String str, Class cls) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    Intrinsics.checkNotNullParameter(cls, "cls");
    // Returns null instead of throwing when the JSON cannot be parsed, because JsonUtils catches
    // every exception there.
    return JsonUtils.fromJson(str, cls);
  }

  public static final Object fromJsonType(String str, Type type) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    Intrinsics.checkNotNullParameter(type, "cls");
    return JsonUtils.fromJsonType(str, type);
  }

  public static final String toJson2(Object obj) {
    Intrinsics.checkNotNullParameter(obj, "<this>");
    String str = JsonUtils.toJson(obj);
    Intrinsics.checkNotNullExpressionValue(str, "toJson(...)");
    return str;
  }

  public static final void postEvent(Object obj) {
    Intrinsics.checkNotNullParameter(obj, "<this>");
    // Subscribers on the default EventBus whose handler accepts this object's type receive it, for
    // example a HideBottomNavEvent.
    EventBus.getDefault().post(obj);
  }

  public static final String errorMessage(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "<this>");
    String str = "";
    // The checks run in order and the first match wins, with timeouts tested before the generic
    // connection failures. Every branch, including the final else, assigns a message, so the empty
    // initial value is never returned.
    if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
      str = "\u8d85\u65f6\u4e86\uff0c\u770b\u6765\u6211\u4eec\u8981\u91cd\u8bd5\u4e00\u6b21";
    } else if (throwable instanceof HttpException) {
      // HTTP errors split three ways by status: 404, 504, and every other code.
      int code = ((HttpException) throwable).code();
      if (code == 404) {
        str = "\u8bf7\u6c42\u7684\u5730\u5740\u4e0d\u5b58\u5728";
      } else if (code == 504) {
        str = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001";
      } else {
        str = "\u8bf7\u6c42\u5931\u8d25";
      }
    } else if (throwable instanceof SSLHandshakeException) {
      str = "\u5b89\u5168\u8bc1\u4e66\u5f02\u5e38";
    } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
      // The same exception types get different text depending on whether the device currently
      // reports a network connection. This separates a server-side failure from an offline device.
      if (NetworkUtils.isConnected()) {
        str = "\u54a6\uff01\u8bf7\u6c42\u670d\u52a1\u7aef\u5931\u8d25\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
      } else {
        str = "\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86\uff0c\u67e5\u770b\u4e0b\u7f51\u7edc\u5427";
      }
    } else if (throwable instanceof JsonParseException) {
      str = "\u6570\u636e\u89e3\u6790\u4f3c\u4e4e\u6709\u70b9\u95ee\u9898";
    } else {
      str = "\u4f3c\u4e4e\u51fa\u4e86\u70b9\u95ee\u9898";
    }
    return str;
  }

  public static final int getColorRes(int i, Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // i is a colour resource id; the resolved ARGB int is returned, taking the context's theme
    // into account on newer platforms.
    return ContextCompat.getColor(context, i);
  }

  public static final int getDimenPixelSize(int i, Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Converts the dimension resource i to a whole pixel count for this context's display density.
    return context.getResources().getDimensionPixelSize(i);
  }

  // Rethrows a checked exception without declaring it, as Kotlin callers expect
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
