@file:JvmName("FlightUtilsKt")

package app.util

import com.blankj.utilcode.util.SPUtils

/** The logged-in user's cid, saved in the "bdia" preferences by the web pages' loginSucceed; empty when logged out. */
fun getCid(): String = SPUtils.getInstance("bdia").getString("cid", "")

/** The logged-in user's phone number from the "bdia" preferences; empty when unknown. */
fun getPhone(): String = SPUtils.getInstance("bdia").getString("phone", "")

/** The display language of a region code ("EN" → English); any other code, unknown ones too, gives Chinese. */
fun String.toLanguage(): LanguageTheme.Language =
    if (equals("EN", ignoreCase = true)) LanguageTheme.Language.English else LanguageTheme.Language.Chinese

/** The refresh widgets' text language for this display language. */
fun LanguageTheme.Language.toLocale(): config.RefreshModifierState =
    if (this == LanguageTheme.Language.English) config.RefreshModifierState.EN else config.RefreshModifierState.ZH
