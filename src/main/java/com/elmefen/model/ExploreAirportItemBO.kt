/*
 * One explore entry with photo, content, time window and publish flag; title and links may be
 * null.
 */
package com.elmefen.model

data class ExploreAirportItemBO(
    val appLink: String?,
    val content: String,
    val endTime: String,
    val id: Int,
    val miniAppId: String?,
    val miniLink: String?,
    val photoUrl: String,
    val publishFlag: Int,
    val startTime: String,
    val title: String?,
)
