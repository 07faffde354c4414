/*
 * Holds one immutable pause entry tying a work order and repair record to a reason.
 */
package com.veldevel.visualization.bean

data class ToolOrderPauseBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val pauseReason: String,
    val remark: String,
    val toolRepairRecordId: Long,
    val toolWorkOrderId: Long
)
