/*
 * Immutable pause record that ties a reason and remark to repair-record and work-order ids.
 */
package com.veldevel.neteasevisualization.bean

data class ToolOrderPauseBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val pauseReason: String,
    val remark: String,
    val toolRepairRecordId: Long,
    val toolWorkOrderId: Long
)
