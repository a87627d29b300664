/*
 * Saves the chosen language to preferences and applies it to a Context's resources, also setting
 * AppConstants.regionCode. saveLanguage and setLocale write and then apply; applyLocale and
 * applyLocaleToContext only read back what was saved, so a save must come first for a new language
 * to show. Only the exact string "English" gives English; any other stored value gives Chinese.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import app.entry.AppConstants;

import java.util.Locale;

public abstract class LocaleHelper {

    /**
     * Replaced by a new PrefsHelper on each resolve or save, so it holds whichever one was built
     * last.
     */
    public static PrefsHelper prefs;

    private static Locale resolveSavedLocale(Context context) {
        prefs = new PrefsHelper(context, "bdia");

        // 根据SharePreference来获取。
        String language = (String) prefs.get("language", AppConstants.languageLabel);

        // The match is exact and case-sensitive: "english" or "EN" falls to the default and gives
        // Chinese.
        switch (language) {
            case "English":
                return Locale.ENGLISH;
            default:
                return Locale.CHINESE;
        }
    }

    /**
     * 保存修改的语言
     */
    public static void saveLanguage(Context context, String language) {
        prefs = new PrefsHelper(context, "bdia");
        prefs.put("language", language);
        // The Context that applyLocale returns is not kept here, so on API 24 and above this call
        // changes only the process default Locale and LocaleList.
        applyLocale(context);
    }

    public static Context applyLocale(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        Locale locale = resolveSavedLocale(context);
        // regionCode 与保存的语言保持一致
        AppConstants.regionCode = locale == Locale.ENGLISH ? "EN" : "CN";

        Logger.INSTANCE.debug("SNN", "修改的 语言 : " + locale.getLanguage());

        // From API 24 the new configuration goes into a context built by
        // createConfigurationContext, which callers must use; older versions update the given
        // resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList newLocaleList = new LocaleList(locale);
            LocaleList.setDefault(newLocaleList);
            config.setLocales(newLocaleList);
            Locale.setDefault(locale);
            return context.createConfigurationContext(config);
        } else
            config.locale = locale;
        resources.updateConfiguration(config, metrics);
        return context;

    }

    /**
     * 切换到 language（AppConstants.LOCALE_EN / LOCALE_CN）：保存并应用，regionCode 随之更新
     */
    public static void setLocale(Context context, String language) {
        saveLanguage(context, language);
    }

    /**
     * 切换语言
     */
    public static Context applyLocaleToContext(Context context) {
        // Reads the saved language and applies it; nothing is saved here.
        return applyLocale(context);
    }
}
