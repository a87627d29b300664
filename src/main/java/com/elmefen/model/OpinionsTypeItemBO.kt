/*
 * Describes one opinion category with its title, type code and icon.
 */
package com.elmefen.model

data class OpinionsTypeItemBO(
    val title: String,
    val type: Int, //3：停车意见建议，2：投诉，1：建议
    val icon: Int
)
