/*
 * Holds one home banner entry: image, title, ordering number, type and the jump targets for the
 * app and the mini program.
 */
package com.elmefen.model

data class HomeBannerItemBO(
    val appid: String?,
    val id: String,
    val appLink: String?, //App跳转地址
    val miniLink: String?, //小程序页面跳转地址
    val picture: String,
    val sort: Int, //序号
    val title: String,
    val type: Int
)
