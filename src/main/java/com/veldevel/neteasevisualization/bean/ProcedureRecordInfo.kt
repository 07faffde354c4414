/*
 * Immutable record of one worker's process and waste counts.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Counts stay strings, so parse them before doing arithmetic.
 */
data class ProcedureRecordInfo(
    val workerName: String,
    val qualifiedProcessCount: String,
    val unqualifiedProcessCount: String,
    val operationalWasteCount: String,
    val materialWasteCount: String
)
