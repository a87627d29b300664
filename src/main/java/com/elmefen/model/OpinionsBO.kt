/*
 * BaseBO subclass wrapping one non-null OpinionsDataBO, which carries the paging counts and list.
 */
package com.elmefen.model

data class OpinionsBO(val data: OpinionsDataBO) : BaseBO()
