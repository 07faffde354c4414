/*
 * Immutable data class holding one plan's task record; generated equals, hashCode and copy use
 * every constructor property.
 */
package com.veldevel.visualization.bean

/**
 * Only the actual times and both device codes may be null; productionEfficiency accepts any
 * non-null type.
 */
data class TaskSynergyLikeSubBean(
    val actualEndTime: Long?,
    val actualStartTime: Long?,
    val couldCheckDetail: Boolean,
    val deviceCode: String?,
    val groupId: Long,
    val groupName: String,
    val isError: Boolean,
    val isLeaderPlan: Boolean,
    val leaderPlanId: Long,
    val planArrayIndex: Int,
    val planId: Long,
    val planState: Int,
    val productionEfficiency: Any,
    val qcTaskUserId: Long,
    val qcTaskUserName: String,
    val qualifiedProcessCount: Double,
    val spoiledProcessCount: Int,
    val unqualifiedProcessCount: Int,
    val workerName: String,
    val workerId: Long,
    val qcTemplateId: Int,
    val scanDeviceCode: String?
)
