/*
 * Holds one production plan entry as an immutable data class, with generated equals, hashCode and
 * copy; only startTime may be null.
 */
package com.veldevel.neteasevisualization.presenter

data class ProductionPlanBean2(
    val process: Double,
    val isMine: Boolean,
    val productionPlanId: Long,
    val procedureName: String,
    val productionBatchCode: String,
    val startTime: String?,
    val planningEndTime: String,
    val userName: String,
    val partCount: String,
    val executeCount: String,
    val endTime: Long,
    val planId: Long,
    val planState: Int
)
