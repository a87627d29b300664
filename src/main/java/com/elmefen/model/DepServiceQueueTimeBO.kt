/*
 * BaseBO subclass whose data list of DepServiceQueueTimeItemBO entries may be null.
 */
package com.elmefen.model

data class DepServiceQueueTimeBO(
    val data: List<DepServiceQueueTimeItemBO>?,
): BaseBO()
