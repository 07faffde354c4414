package com.veldevel.neteasevisualization.bean

/**
 * Every field except userId is nullable, so a response lacking token or code still parses. userId,
 * non-null, has no such allowance.
 */
data class LoginOrTokenLoginBean(
    val btnPermission: Map<String, Boolean>?,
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
    val code: Int?
)
