/*
 * Immutable record pairing one report detail with its procedure's id, index and name.
 */
package com.veldevel.visualization.bean

/**
 * Counts and reasons are nullable, so readers must handle absent values.
 */
data class TaskReportConvertBean(
    val procedureId: Long,
    val procedureIndex: Int,
    val procedureName: String?,
    val detailId: Long,
    val gmtCreate: Long,
    val planId: Long,
    val scrapReason: String?,
    val spoiledProcessCount: Int?,
    val unqualifiedProcessCount: Int?,
    val unqualifiedReason: String?,
    val workerName: String?
)
