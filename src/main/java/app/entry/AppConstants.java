/*
 * Holds app-wide settings as public static fields: service identifiers, a region code, language
 * labels and codes, and a city and class code. Only LOCALE_CN and LOCALE_EN are final, so any
 * caller can reassign the others at runtime.
 */
package app.entry;

public abstract class AppConstants {
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static String appSecret = "YOUR_WECHAT_APP_SECRET";
    public static String miniProgramIdA = "YOUR_MINI_PROGRAM_ID_A";
    public static String miniProgramIdB = "YOUR_MINI_PROGRAM_ID_B";
    public static String miniProgramIdC = "YOUR_MINI_PROGRAM_ID_C";
    public static String regionCode = "CN";
    public static String languageLabel = "中文";
    public static String languageEnglish = "English";
    // 首页当前语言的代码（"zh" / "en"），随语言切换更新
    public static String languageCode = "zh";
    // LocaleHelper.setLocale 的取值：保存在 "language" 中的语言
    public static final String LOCALE_CN = "中文";
    public static final String LOCALE_EN = "English";
    public static String cityCode = "860100010120100001";
    public static String classCode = "F4";
}
