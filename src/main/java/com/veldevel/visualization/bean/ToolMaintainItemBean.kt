/*
 * Holds one maintenance inspection item; only the pass flag and remark can change, and both may be
 * null.
 */
package com.veldevel.visualization.bean

data class ToolMaintainItemBean(
    val inspectWay: String,
    val inspectionContent: String,
    val inspectionCriterion: String,
    var inspectionIsPass: Boolean?,
    var inspectionRemark: String?,
    val toolInspectionConfigDetailId: Long?,
    val toolMaintenanceRecordId: Long
)
