/*
 * Holds one stock in or out record as read-only values.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Times are Long values, while amount is a string.
 */
data class StockInOutRecordBean(
    val stockInType: Int,
    val stockOutType: Int,
    val amount: String,
    val topWarehouseName: String,
    val positionName: String,
    val workerName: String,
    val stockInTime: Long,
    val stockOutTime: Long,
    val productionBatchCode: String
)
