/*
 * Holds the stock and available amounts at one storage position.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Both amounts are Strings, so arithmetic needs parsing first.
 */
data class SalesDeliveryDetailLocationAmountList(
    val factoryModelId:Int,
    val stock_id:Int,
    val positionCode:String,
    val positionName:String,
    val itemAmount:String,
    val availableAmount:String
)
