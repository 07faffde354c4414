/*
 * Immutable holder for one plan entry, pairing plan and leader-plan ids with group, worker, QC and
 * count fields; every property has a default, so it can be built with no arguments.
 */
package com.veldevel.neteasevisualization.bean

data class TaskSynergyLikeSubBean(
    val actualEndTime: Long? = null,
    val actualStartTime: Long? = null,
    val couldCheckDetail: Boolean = false,
    val deviceCode: String? = null,
    val groupId: Long = 0,
    val groupName: String = "",
    val factoryModelName: String = "",
    val isError: Boolean = false,
    val isLeaderPlan: Boolean = false,
    val leaderPlanId: Long = 0,
    val planArrayIndex: Int = 0,
    val planId: Long = 0,
    val planState: Int = 0,
    val productionEfficiency: Any = "",
    val qcTaskUserId: Long = 0,
    val qcTaskUserName: String = "",
    val qualifiedProcessCount: String = "",
    val actualFinishedAmount: String = "",
    val spoiledProcessCount: Int = 0,
    val unqualifiedProcessCount: String = "",
    val workerName: String = "",
    val workerId: Long = 0,
    val qcTemplateId: Int = 0,
    val scanDeviceCode: String? = null,
    val operationalWasteCount: String = "",
    val materialWasteCount: String = ""
)
