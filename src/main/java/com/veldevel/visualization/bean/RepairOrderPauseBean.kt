/*
 * Immutable pause record holding a reason, a remark and two linked work-order ids.
 */
package com.veldevel.visualization.bean

data class RepairOrderPauseBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val pauseReason: String,
    val remark: String,
    val repairWorkorderId: Long,
    val workorderId: Long
)
