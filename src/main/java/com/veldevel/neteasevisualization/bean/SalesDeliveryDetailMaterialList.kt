/*
 * Holds one material line of a sales delivery detail: its batch, counts as strings, split and
 * stock-out flags, and per-location amounts.
 */
package com.veldevel.neteasevisualization.bean

data class SalesDeliveryDetailMaterialList(
    val materialId: Int,
    val materialCode: String,
    val materialName: String,
    val productionBatchCode: String,
    val itemCount: String,
    val alreadyOutAmount: String,
    val isSplitFinished: Boolean,
    val isStockOutFinished: Boolean,
    val locationAmountList: List<SalesDeliveryDetailLocationAmountList>
)
