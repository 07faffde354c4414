/*
 * Immutable record of one report detail that refers to its plan and procedure by id; counts and
 * reasons may be null.
 */
package com.veldevel.visualization.bean

data class TaskReportSubBean(
    val detailId: Long,
    val gmtCreate: Long,
    val planId: Long,
    val procedureId: Long,
    val scrapReason: String?,
    val spoiledProcessCount: Int?,
    val unqualifiedProcessCount: Int?,
    val unqualifiedReason: String?,
    val workerName: String?
)
