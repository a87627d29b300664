/*
 * Flat value type for one menu entry; only appLink, miniLink and redirectAppId may be null.
 */
package com.elmefen.model

data class MenuTypeItemBO(val appLink : String?, val categoryId: Int, val icon: String, val id: Int, val menuName: String, val miniLink : String?, val needLogin: Int, val openFlag: Int, val redirectAppId: String?, val sort: Int)
