package app.util;

final class AppThemeDefaults extends bd.q_2 implements ad.a_2 {
    public static final AppThemeDefaults INSTANCE = new AppThemeDefaults();

    AppThemeDefaults() {
        super(0);
    }

    @Override
    public final LocalizedStrings c() {
        return AppTheme.getChineseStrings();
    }
}
