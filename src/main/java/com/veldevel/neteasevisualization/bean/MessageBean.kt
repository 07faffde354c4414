package com.veldevel.neteasevisualization.bean

/**
 *消息bean
 */
data class MessageBean (
        val messageNotificationId: Long,
        val anomalyEventId: Long,
        val title: String,
        val content: String,
        val messageCategory: Int,
        val redirectFlag: Long,
        val redirectId: Long,
        var hasRead: Boolean,
        val gmtCreate: String,
        val eventCode: String
        )
