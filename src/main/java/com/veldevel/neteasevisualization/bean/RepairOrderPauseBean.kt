/*
 * Holds one pause record of a repair work order: its reason, remark, both linked order ids and
 * Long timestamps.
 */
package com.veldevel.neteasevisualization.bean

data class RepairOrderPauseBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val pauseReason: String,
    val remark: String,
    val repairWorkorderId: Long,
    val workorderId: Long
)
