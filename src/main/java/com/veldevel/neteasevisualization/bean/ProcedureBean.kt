/*
 * Describes one procedure with its progress, report count and a nullable task list; its three var
 * flags can change after creation, which also changes equals and hashCode.
 */
package com.veldevel.neteasevisualization.bean

data class ProcedureBean(
    val serialNum: Int,
    val procedureName: String,
    val procedureRemark: String,
    val procedureInfo: String,
    val progress: Int,
    val planId: Long,
    val isMine: Boolean,
    val reportCount: String,
    val isSelectable: Boolean,
    var isBackFillProcedure: Boolean,
    var canSetBackFill: Boolean,
    var isKeyProcedure: Boolean,
    val procedureTaskList: List<ProductionPlanBean>?
)
