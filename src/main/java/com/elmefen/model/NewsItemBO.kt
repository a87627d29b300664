package com.elmefen.model

// 新闻
data class NewsItemBO(val content: String, val icon: String, val id: Int, val noticeEndTime: String, val noticeStartTime: String, val publishFlag: Int, val title: String, val topFlag: Int, val topTime: String)
