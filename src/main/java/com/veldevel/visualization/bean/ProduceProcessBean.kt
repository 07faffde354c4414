/*
 * Holds one production process row as an immutable data class.
 */
package com.veldevel.visualization.bean

/**
 * productionCode is the only nullable property, so callers must handle null there alone.
 */
data class ProduceProcessBean(
    val amount : Int,
    val itemType : String,
    val materialCode : String,
    val materialName : String,
    val orderCode : String,
    val orderId : Long,
    val postInOrder : Boolean,
    val process : Int,
    val productionCode : String?,
    val productionType : Int,
    val remainAmount : Int,
    val routeName : String,
    val semifinishedCount : Int,
    val splitId : Long
)
