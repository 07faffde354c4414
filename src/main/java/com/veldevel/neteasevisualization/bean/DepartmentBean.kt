package com.veldevel.neteasevisualization.bean

/**
 * A department; it can take a repair task only when it has both a leader and staff.
 */
data class DepartmentBean(
    val id: Long,
    val name: String?,
    val leaderExist: Boolean,
    val userExist: Boolean
)
