/*
 * Holds one material order record, with its amounts, creators, timestamps and nested
 * bill-of-materials and property-extension lists, as an immutable value.
 */
package com.veldevel.neteasevisualization.bean

/**
 * All properties are non-null, so every field must be supplied. Amounts such as needAmount and
 * confirmAmount are strings and must be parsed before any arithmetic. Equality and copy() cover
 * every property, including both lists.
 */
data class ReturnOrGetMaterialOrderInfoBean(
    val id: Long,
    val businessOrderSplitId: Long,
    val productionBatchCode: String,
    val materialName: String,
    val materialCode: String,
    val specification: String,
    val materialQualityName: String,
    val needAmount: String,
    val gmtCreate: String,
    val createByName: String,
    val gmtModified: String,
    val updateByName: String,
    val state: Int,
    val warehouseName: String,
    val location: String,
    val confirmAmount: String,
    val partCount: String,
    val actualFinishedAmount: String,
    val outstandingAmount: String,
    val bomDetail: List<BomDetailBean>,
    val businessOrderSplitPropertyExtends: List<PropertyExtendBean>

)
