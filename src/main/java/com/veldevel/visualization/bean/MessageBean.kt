/*
 * Message record with read state; hasRead is its only mutable field, so read status can change in
 * place.
 */
package com.veldevel.visualization.bean

data class MessageBean(
    val content: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    var hasRead: Boolean,
    val id: Long,
    val messageType: Int,
    val platform: Int,
    val pushSupportPlatform: Int,
    val readTime: String,
    val redirectFlag: Int,
    val redirectId: Long,
    val subscriptionId: Long,
    val title: String,
    val userId: Long
)
