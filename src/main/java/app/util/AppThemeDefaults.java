/*
 * Supplies the Chinese table as the value of LocalAppStrings for any reader that has no
 * LanguageTheme provider above it.
 */
package app.util;

final class AppThemeDefaults extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AppThemeDefaults INSTANCE = new AppThemeDefaults();

    AppThemeDefaults() {
        super(0);
    }

    @Override
    public final LocalizedStrings invoke() {
        return AppTheme.getChineseStrings();
    }
}
