/*
 * Logging facade whose debug, error and info methods print through android.util.Log only while
 * MyApplication reports test mode, and do nothing otherwise. A null message is written as the text
 * null.
 */
package app.util;

import android.util.Log;

import com.elmefen.MyApplication;

public final class Logger {

  public static final Logger INSTANCE = new Logger();

  private Logger() {
  }

  private final boolean isDebugEnabled() {
    return MyApplication.isTestMode();
  }

  public final void debug(String tag, String msg) {
    if (!isDebugEnabled()) return;
    Log.d(tag, msg == null ? "null" : msg);
  }

  public final void error(String tag, String msg) {
    if (!isDebugEnabled()) return;
    Log.e(tag, msg == null ? "null" : msg);
  }

  public final void info(String tag, String msg) {
    if (!isDebugEnabled()) return;
    Log.i(tag, msg == null ? "null" : msg);
  }
}
