/*
 * Holds one material line of a split order; its amounts are Strings and need parsing before any
 * arithmetic.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only requisitionType and needAmount are var, so only they can change after construction.
 */
data class BomDetailBean(

    val businessOrderSplitId: Long,
    val materialId: Long,
    var requisitionType: Int,
    val materialName: String,
    val materialCode: String,
    val specification: String,
    val materialQualityName: String,
    val assembleAmount: String,//装配数
    val erpStockAmount: String,//物料库存
    val receivedAmount: String,//已领料量
    val receivingAmount: String,//在途数量
    var needAmount: String,//应领量
)
