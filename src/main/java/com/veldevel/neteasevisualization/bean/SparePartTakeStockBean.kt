/*
 * Holds one spare-part stock-take record: business code, creator, string timestamps, integer
 * status and stock type.
 */
package com.veldevel.neteasevisualization.bean

data class SparePartTakeStockBean(
    val id: Long,
    val bizCode: String,
    val createTime: String,
    val creator: String,
    val modifiedTime: String,
    val status: Int,
    val stockType: Int
)
