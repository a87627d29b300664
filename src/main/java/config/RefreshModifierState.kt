package config

import widget.RefreshTexts

/** Language of the refresh widgets' texts. */
enum class RefreshModifierState(val code: String) { ZH("zh"), EN("en") }

/** The refresh widgets' global settings. */
object Controller {
    /** Switches the refresh texts to the language of [code] (RefreshModifierState.code). */
    fun update(code: String) = RefreshTexts.setEnglish(code == RefreshModifierState.EN.code)
}
