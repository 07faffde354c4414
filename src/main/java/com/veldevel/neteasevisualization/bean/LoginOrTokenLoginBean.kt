/*
 * Groups login or token-login data into one immutable value: tokens, user and role details, a
 * result code and a message.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only userId and id are non-nullable, so both must be supplied, while every other field accepts
 * null.
 */
data class LoginOrTokenLoginBean(
    val btnPermission: BtnPermission?,
    val isOrgLeader: Boolean?,
    val organizationId: Long?,
    val refreshToken: String?,
    val subscriptionId: Long?,
    val token: String?,
    val userId: Long,
    val username: String?,
    val carNumber:String?,
    val isAccumulate: Boolean?,
    val message: String?,
    val code: Int?,
    val expireTime: String?,
    val jobId: Int?,
    val nonce: String?,
    val signature: String?,
    val id: Long,
    val pushType: Int?,
    val isDefaultRole: Boolean?,
    val nickName: String?,
    val email: String?,
    val roleName: String?,
    val userPic: String?
)
