/*
 * Holds one spare part's codes, price and stock values, plus its stock-take and usage fields.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Quantities and prices are strings, not numbers; the var fields can be changed after creation,
 * while the codes and price cannot.
 */
data class SparePartsBean(
    val id: Long,
    var bizId: Long,
    val currentQuantity: String,
    val partCode: String,
    val partName: String,
    val unitPrice: String,
    var quantity: String,   //盘盈盘亏数量
    var remark: String, //备注
    var stockValue: String,  //记录盘盈盘亏库存数量
    var currentValue: String, //当前库存数量
    var sparePartUsedId: Long,
    var usedName: String,  //备件名称
    var usedQuantity: String,  //备件数量
    var sparePartId: Long
)
