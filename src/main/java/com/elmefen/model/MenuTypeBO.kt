/*
 * BaseBO subclass that wraps a non-null list of MenuTypeItemBO entries in data.
 */
package com.elmefen.model

data class MenuTypeBO(val data: List<MenuTypeItemBO>) : BaseBO()
