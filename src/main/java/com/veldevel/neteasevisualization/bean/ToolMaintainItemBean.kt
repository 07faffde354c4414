/*
 * Tool maintenance inspection item; only inspectionIsPass and inspectionRemark are var, so only
 * they can change after construction.
 */
package com.veldevel.neteasevisualization.bean

data class ToolMaintainItemBean(
    val inspectWay: String,
    val inspectionContent: String,
    val inspectionCriterion: String,
    var inspectionIsPass: Boolean?,
    var inspectionRemark: String?,
    val toolInspectionConfigDetailId: Long?,
    val toolMaintenanceRecordId: Long
)
