/*
 * Groups a procedure's problem plans; its name and plan list may be null.
 */
package com.veldevel.visualization.bean

data class TaskReportBean(
        val procedureId: Long,
        val procedureIndex: Int,
        val procedureName: String?,
        val problemPlans: List<TaskReportSubBean>?
)
