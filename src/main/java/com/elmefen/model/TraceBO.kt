/*
 * Records a titled event, stamped by default with construction time in epoch milliseconds.
 */
package com.elmefen.model

data class TraceBO(
    val title: String,
    val time: Long = System.currentTimeMillis()
)
