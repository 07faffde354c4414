/*
 * Immutable holder for one stock record, giving a material's identity, amounts, unit, factory and
 * warehouse location, and production batch.
 */
package com.veldevel.visualization.bean

/**
 * The three amounts are kept as Strings, so they must be parsed before any arithmetic; the data
 * class derives equality and copy from all nineteen fields.
 */
data class StockInfoBean(
    val id: Int,
    val materialCode: String,
    val materialId: Int,
    val materialName: String,
    val specification: String,
    val totalAmount: String,
    val unitType: String,
    val unitTypeId: Int,
    val availableAmount: String,
    val factoryId: Int,
    val factoryName: String,
    val factoryPositionName: String,
    val factoryType: String,
    val factoryWarehouseName: String,
    val itemAmount: String,
    val productionBatchCode: String,
    val stockId: Int,
    val warehouseId: Int,
    val warehouseName: String
)
