/*
 * Holds one opinion record with display helpers.
 */
package com.elmefen.model

data class OpinionsItemBO(
    val id: String, //投诉表主键id（主表）
    val nickName: String?, //员工姓名
    val createTime: String, //创建时间（主表）
    val isReply: Int, //0：待评价，1：已评价
    val complaintOrderDetailList: List<ComplaintOrderDetailListItemBO>?,
    var type: Int, //0：discuss，1：eval
) {
    /**
     * Image of the first detail with cardType 1, else null.
     */
    fun getAvtar(): String? =
        complaintOrderDetailList?.find {
            it.cardType == 1
        }?.imageUrl

    /**
     * Keeps the first ten characters, so createTime must be at least that long.
     */
    fun getTime(): String =
        createTime.substring(0, 10)

    fun getReply(): Boolean =
        isReply == 1
}
