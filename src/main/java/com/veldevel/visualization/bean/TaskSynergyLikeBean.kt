/*
 * Holds one record of plan, procedure, worker and count values as a Kotlin data class with no
 * behavior beyond the generated equals, hashCode, copy and toString, nesting
 * TaskSynergyLikeSubBean entries in processList.
 */
package com.veldevel.visualization.bean

/**
 * processList is the only var, so it can be reassigned after construction; data-class equality and
 * hashCode cover every constructor property, so reassigning it changes both results.
 */
data class TaskSynergyLikeBean(
    val scanDeviceCode: String?,
    var processList: List<TaskSynergyLikeSubBean>?,
    val actualEndTime: Long?,
    val actualStartTime: Long?,
    val amountOfPollingTask: Any,
    val deviceCode: String?,
    val groupId: Long,
    val groupName: String?,
    val isCurrentUser: Boolean,
    val isError: Boolean,
    val isLeaderPlan: Boolean,
    val leaderPlanId: Long,
    val planArrayIndex: Int,
    val planId: Long,
    val planState: Int,
    val planningEndTime: Long,
    val procedureId: Long,
    val procedureIndex: Int,
    val procedureName: String,
    val productionCount: Double,
    val productionEfficiency: Any,
    val qcTaskUserId: Long,
    val qcTaskUserName:String,
    val qualifiedProcessCount: Double,
    val spoiledProcessCount: Long,
    val startTime: Long?,
    val technologyFileId: Long,
    val technologyFileName: String?,
    val technologyFileUrl: String?,
    val unqualifiedProcessCount: Long,
    val workerId: Long,
    val workerIds: Any,
    val workerName: String?,
    val productionType: Int,
    val qcTemplateId:Int
)
