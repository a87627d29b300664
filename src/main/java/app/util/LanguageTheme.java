/*
 * Reads the current LocalizedStrings from the AppTheme composition local through the Composer
 * passed in, so it must run inside a composition. The replace group opened before the read and
 * closed after it must stay balanced. Tracing hooks fire only while a trace is in progress.
 */
package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LanguageTheme {
  public static final LanguageTheme INSTANCE = new LanguageTheme();

  private LanguageTheme() {
  }

  public final LocalizedStrings getLanguageTxt(Composer composer, int changed) {
    composer.startReplaceGroup(-710258733);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-710258733, changed, -1, "com.elmefen.util.LanguageTheme.<get-languageTxt> (AppTheme.kt:19)");
    }
    LocalizedStrings strings = (LocalizedStrings) composer.consume(AppTheme.getLocalAppStrings());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    composer.endReplaceGroup();
    return strings;
  }

  public enum Language {
    Chinese,
    English;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
  }
}
