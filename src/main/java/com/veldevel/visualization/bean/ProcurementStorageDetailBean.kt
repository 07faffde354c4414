/*
 * Holds one procurement storage detail record as an immutable data class, keeping amounts as
 * strings and times as Long values.
 */
package com.veldevel.visualization.bean

/**
 * materialList nests records of this same type, so one record can carry a tree of children.
 */
data class ProcurementStorageDetailBean(
    val id :Int,
    val subscriptionId :Int,
    val purchaseCode :String,
    val purchaseType :Int,
    val planPurchaseTime :Long,
    val materialCode :String,
    val materialName :String,
    val demandAmount :String,
    val taskStatus :Int,
    val executingStatus :Int,
    val materialId :Int,
    val remainAmount :String,
    val inStockAmount :String,
    val stockInAmount :String,
    val batchCode :String,
    val arrivalNoticeId :Int,
    val arrivalCode :String,
    val arrivalTime :Long,
    val purchaseDate :Long,
    val supplier :String,
    val materialList: List<ProcurementStorageDetailBean>
)
