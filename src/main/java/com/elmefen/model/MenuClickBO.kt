/*
 * Immutable value type holding a title plus three nullable strings, compared by all four fields.
 */
package com.elmefen.model

data class MenuClickBO(val title: String, val minAppId : String?, val miniLink : String?, val appLink : String?)
