/*
 * One list item: an integer card type, an image URL and an optional rmessage.
 */
package com.elmefen.model

data class ComplaintOrderDetailListItemBO(
    val cardType: Int,
    val imageUrl: String,
    val rmessage: String?
)
