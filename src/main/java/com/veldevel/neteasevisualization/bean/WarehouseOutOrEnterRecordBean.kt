/*
 * Holds a warehouse inventory record: code, integer type, creator and creation time as text.
 */
package com.veldevel.neteasevisualization.bean

data class WarehouseOutOrEnterRecordBean(
    val id: Long,
    val bizCode: String,
    val inventoryType: Int,
    val createId: Long,
    val creator: String,
    val createTime: String
)
