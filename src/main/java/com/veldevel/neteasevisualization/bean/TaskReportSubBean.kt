package com.veldevel.neteasevisualization.bean

/**
 * 任务工序上报接口返回数据的子集 Bean 类，负责装在不良、报废信息
 */
data class TaskReportSubBean (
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
     * 工序id
     */
    val procedureId: Long,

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
