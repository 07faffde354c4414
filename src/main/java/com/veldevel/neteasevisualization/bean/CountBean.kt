/*
 * Immutable data class holding three Int counters with generated equality.
 */
package com.veldevel.neteasevisualization.bean

data class CountBean(
    val total: Int,
    val agencyTaskCount: Int,
    val executeTaskCount: Int
)
