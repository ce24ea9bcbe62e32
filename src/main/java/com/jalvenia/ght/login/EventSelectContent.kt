package com.jalvenia.ght.login

// 事件  小类
data class EventSelectContent(
    val myTag:String,
    val content:String
)
