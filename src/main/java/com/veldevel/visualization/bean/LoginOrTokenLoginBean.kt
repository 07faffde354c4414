/*
 * Carries the result of a login or token login: the session tokens, the user's identity and
 * profile, and the role and button permissions.
 */
package com.veldevel.visualization.bean

/**
 * Only userId and id are non-null; every other field may be null, so callers must check each
 * before use.
 */
data class LoginOrTokenLoginBean(
    val btnPermission: BtnPermission?,
    val expireTime: String?,
    val isOrgLeader: Boolean?,
    val jobId: Int?,
    val message: String?,
    val nonce: String?,
    val organizationId: Long?,
    val refreshToken: String?,
    val signature: String?,
    val subscriptionId: Long?,
    val token: String?,
    val userId: Long,
    val id: Long,
    val username: String?,
    val pushType: Int?,
    val isDefaultRole: Boolean?,
    val nickName: String?,
    val email: String?,
    val roleName: String?,
    val userPic: String?
)
