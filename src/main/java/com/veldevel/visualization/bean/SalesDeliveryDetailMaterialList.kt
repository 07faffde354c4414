/*
 * Describes one material line of a sales delivery, nesting its per-location stock amounts.
 */
package com.veldevel.visualization.bean

/**
 * Quantities are strings and must be parsed before any arithmetic.
 */
data class SalesDeliveryDetailMaterialList(
    val materialId: Int,
    val materialCode: String,//物料编码
    val materialName: String,//物料名称
    val productionBatchCode: String,//生产批号
    val itemCount: String,//已操作数量
    val alreadyOutAmount: String,//已出库数量
    val isSplitFinished: Boolean,//是否部分完成
    val isStockOutFinished: Boolean,//是否出库完成
    val locationAmountList: List<SalesDeliveryDetailLocationAmountList>//库位集合
)
