/*
 * Merges the procedure id, index and name of a TaskReportBean with the fields of one
 * TaskReportSubBean into a single flat record.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The two beans both carry procedureId, so it is stored only once here; count and reason fields
 * stay nullable.
 */
data class TaskReportConvertBean (
    /**
     * 工序id
     */
    val procedureId: Long,

    /**
     * 工序序号
     */
    val procedureIndex: Int,

    /**
     * 工序名称
     */
    val procedureName: String?,

    /**
     * 报备编号
     */
    val detailId: Long,

    /**
     * 提交的时间戳
     */
    val gmtCreate: Long,

    /**
     * 计划id
     */
    val planId: Long,

    /**
     * 报废原因
     */
    val scrapReason: String?,

    /**
     * 报废工件数量
     */
    val spoiledProcessCount: Int?,

    /**
     * 不良工件数量
     */
    val unqualifiedProcessCount: Int?,

    /**
     * 不良工件原因
     */
    val unqualifiedReason: String?,

    /**
     * 当前登录的提交人
     */
    val workerName: String?
)
