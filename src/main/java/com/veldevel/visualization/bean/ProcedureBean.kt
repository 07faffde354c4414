/*
 * Immutable record pairing a procedure's name and progress with its plan.
 */
package com.veldevel.visualization.bean

data class ProcedureBean(
    val serialNum: Int,
    val procedureName: String,
    val progress: Int,
    val planId: Long,
    val isMine: Boolean
)
