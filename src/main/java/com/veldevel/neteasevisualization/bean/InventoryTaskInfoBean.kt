/*
 * Carries one inventory task as an immutable value, with its factory positions, its material list
 * and the materials already finished.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Equality and copy() cover every field, the three lists included.
 */
data class InventoryTaskInfoBean(
    val id: Int, val appStatus: Int,
    val inventoryCode: String,
    val inventoryName: String, val inventoryWay: Int,
    val factoryModelName: String,
    val factoryPositionName: String,
    val planTime: Long,
    val factoryPositionAmount: Int, val finishedAmount: Int,
    val factoryModelList: List<FactoryPosition>,
    val materialList: List<MaterialInfoBean>,
    val hasFinishedMaterial:List<MaterialInfoBean>
)
