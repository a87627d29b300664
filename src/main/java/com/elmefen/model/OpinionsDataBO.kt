package com.elmefen.model

// 问题反馈
data class OpinionsDataBO(val pageNO: Int, val pageSize: Int, val totalCount: Int, val pageList: List<OpinionsItemBO>?)
