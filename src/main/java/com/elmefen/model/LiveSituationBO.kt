/*
 * Extends BaseBO; its nullable data carries the departure and arrival live situation.
 */
package com.elmefen.model

data class LiveSituationBO(
    val data: LiveSituationDetailBO?
) : BaseBO()
