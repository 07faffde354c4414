/*
 * Holds one spare-part replacement record as read-only values.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Quantity and dates are strings, so parse them before arithmetic or sorting.
 */
data class SparePartsReplaceBean(
    val id: Long,
    val replaceType: Int,
    val sourceCode: String,
    val creator: String,
    val createTime: String,
    val partCode: String,
    val partName: String,
    val deviceCode: String,
    val deviceName: String,
    val usedName: String,
    val quantity: String,
    val executeDate: String,
)
