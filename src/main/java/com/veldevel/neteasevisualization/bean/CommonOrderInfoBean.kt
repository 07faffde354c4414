/*
 * Immutable value type built by the data-class declaration, so equals, hashCode, copy and toString
 * cover every field; quantities are held as Strings while ids are Longs and status and plan type
 * are Int codes.
 */
package com.veldevel.neteasevisualization.bean

data class CommonOrderInfoBean(
    val showPlan: Boolean,
    val planAmount: String,
    val materialName: String,
    val materialCode: String,
    val specification: String,
    val materialId: Long,
    val splitId: Long,
    val actualFinishedAmount: String,
    val stockInAmount: String,
    val remainAmount: String,
    val splitPrintId: Long,
    val productionBatchCode: String,
    val splitStatus: Int,
    val splitPlanType: Int,
    val fromQRCode: Boolean,
    val couldOperate: Boolean,
    val erpBusinessOrderCode: String,
    val unitOfQuantity: String,
    val postInOrder: Boolean,
    val extendInfoVO: ExtendInfoVO
)
