/*
 * Holds one warehouse record as an immutable value, pairing position and factory names with their
 * numeric ids and codes.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Equality and hashCode compare all nine fields, including the unlabelled factoryModelId,
 * factoryId and positionName.
 */
data class NewWarehouseInfoBean(
    val id: Int,//id
    val name: String,//名称
    val factoryPositionCode: String,//工厂岗位编码
    val positionCode: String,//岗位编码
    val factoryModelName: String,//工厂名称
    val factoryName: String,//集团名称
    val factoryModelId: Int,
    val factoryId: Int,
    val positionName: String
)
