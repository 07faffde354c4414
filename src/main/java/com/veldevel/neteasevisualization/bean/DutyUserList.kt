package com.veldevel.neteasevisualization.bean

/**
 * One person an abnormal event is assigned to.
 */
data class DutyUserList(
    val userId: Long,
    val userName: String
)
