/*
 * Holds integer task counters (checkNum, executeNum and waitNum) plus a separate sum field.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class BaoYangTaskCount(
    val checkNum: Int,
    val executeNum: Int,
    val waitNum: Int,
    val sum: Int
)
