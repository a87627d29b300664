package app.util;

public final class LanguageTheme {
  public static final LanguageTheme INSTANCE = new LanguageTheme();

  private LanguageTheme() {
  }

  public final Strings getLanguageTxt(s0.n_2 composer, int changed) {
    composer.R(-710258733);
    if (s0.q_2.H()) {
      s0.q_2.Q(-710258733, changed, -1, "com.elmefen.util.LanguageTheme.<get-languageTxt> (AppTheme.kt:19)");
    }
    // Reads the strings provided through AppTheme.getLocalAppStrings(); this must run during
    // composition.
    Strings strings = (Strings) composer.T(AppTheme.getLocalAppStrings());
    if (s0.q_2.H()) {
      s0.q_2.P();
    }
    composer.H();
    return strings;
  }

  public enum Language {
    Chinese,
    English;

    private static final uc.a_2 entries = uc.b_2.a(values());
  }
}
