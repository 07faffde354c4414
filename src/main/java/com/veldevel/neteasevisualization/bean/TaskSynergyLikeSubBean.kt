package com.veldevel.neteasevisualization.bean

/**
 * Counts such as qualified, unqualified and finished amounts are held as strings, while
 * spoiledProcessCount is an Int. productionEfficiency is typed Any, so readers must check its
 * runtime type. Nullable fields may be absent.
 */
data class TaskSynergyLikeSubBean(
    val actualEndTime: Long?,
    val actualStartTime: Long?,
    val couldCheckDetail: Boolean,
    val deviceCode: String?,
    val groupId: Long,
    val groupName: String,
    val factoryModelName: String,
    val isError: Boolean,
    val isLeaderPlan: Boolean,
    val leaderPlanId: Long,
    val planArrayIndex: Int,
    val planId: Long,
    val planState: Int,
    val productionEfficiency: Any,
    val qcTaskUserId: Long,
    val qcTaskUserName: String,
    val qualifiedProcessCount: String,
    val actualFinishedAmount: String,
    val spoiledProcessCount: Int,
    val unqualifiedProcessCount: String,
    val workerName: String,
    val workerId: Long,
    val qcTemplateId: Int,
    val scanDeviceCode: String?,
    val operationalWasteCount: String,
    val materialWasteCount: String
)
