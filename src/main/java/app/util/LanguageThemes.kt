package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Kotlin form of AppTheme.LanguageTheme: content gets the strings of [language] (LanguageTheme.getLanguageTxt). */
@Composable
fun LanguageTheme(language: LanguageTheme.Language, content: @Composable () -> Unit) =
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    AppTheme.LanguageTheme(language, content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
