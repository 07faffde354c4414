/*
 * Holds one position record: its id, name and codes, plus the id and name of its factory and
 * factory model.
 */
package com.veldevel.visualization.bean

data class NewWarehouseInfoBean(val id: Int,
        val name: String,
        val factoryPositionCode: String,
        val positionCode: String,
        val factoryModelName: String,
        val factoryName: String,
        val factoryModelId: Int,
        val factoryId: Int,
                                val positionName: String)
