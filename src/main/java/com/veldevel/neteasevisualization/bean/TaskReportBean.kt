/*
 * Groups one procedure's id, order and name with the nullable, mutable list of reports submitted
 * under it.
 */
package com.veldevel.neteasevisualization.bean

data class TaskReportBean(
    /**
     * 工序 ID
     */
    val procedureId: Long,

    /**
     * 工序顺序
     */
    val procedureIndex: Int,

    /**
     * 工序名称
     */
    val procedureName: String?,

    /**
     * 当前工序上报列表
     */
    val problemPlans: MutableList<TaskReportSubBean>?
)
