/*
 * Holds one material record with split, batch, procedure and factory model fields, and implements
 * Serializable so java.io serialization can write it along with its nested lists.
 */
package com.veldevel.neteasevisualization.bean

import java.io.Serializable

/**
 * Three of the lists hold further MaterialInfoBean records, so an instance can nest into a tree of
 * any depth.
 */
data class MaterialInfoBean(
    val splitId: Int,
    val productionBatchCode: String,
    val splitCode: String,
    val batchCode: String,
    val materialId: String,
    val materialCode: String,
    val materialName: String,
    val itemType: Int,
    val amount: String,
    val splitCount: String,
    val procedureId: Long,
    val procedureName: String,
    val factoryModelId: Long,
    val materialCount: String,
    val factoryModelName: String,
    val purchaseCode: String,
    val specification: String,
    val toolFactoryList: List<ToolFactoryBean>,//工装信息
    val materialList: List<MaterialInfoBean>,
    val procedureList: List<MaterialInfoBean>,
    val workShopList: List<MaterialInfoBean>,
    val id: Int,
    val name: String
):Serializable
