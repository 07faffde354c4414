/*
 * Immutable value holder pairing an orderItemSplitId with a workerId and operatorName; equality
 * compares all three fields.
 */
package com.veldevel.neteasevisualization.bean

data class OperatorBean(
    val orderItemSplitId: Long,
    val workerId: Long,
    val operatorName: String
)
