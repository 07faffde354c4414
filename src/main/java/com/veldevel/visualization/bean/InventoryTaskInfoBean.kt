/*
 * Carries one inventory task's codes, names, plan time, position counts and material lists as an
 * immutable value.
 */
package com.veldevel.visualization.bean

/**
 * No field has a default or is nullable, so every field must be supplied to build an instance.
 */
data class InventoryTaskInfoBean(
    val id: Int,
    val appStatus: Int,
    val inventoryCode: String,
    val inventoryName: String,
    val inventoryWay: Int,
    val factoryModelName: String,
    val factoryPositionName: String,
    val planTime: Long,
    val factoryPositionAmount: Int,
    val finishedAmount: Int,
    val factoryModelList: List<FactoryPosition>,
    val materialList: List<MaterialInfoBean>,
    val hasFinishedMaterial: List<MaterialInfoBean>
)
