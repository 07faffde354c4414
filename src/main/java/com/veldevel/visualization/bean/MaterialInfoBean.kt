/*
 * Serializable material record whose materialList nests further records of the same type, forming
 * a tree of any depth.
 */
package com.veldevel.visualization.bean

import java.io.Serializable

/**
 * Amount is held as a String, so any arithmetic on it needs parsing first.
 */
data class MaterialInfoBean(
    val splitId: Int,
    val productionBatchCode: String,
    val batchCode: String,
    val materialId: String,
    val materialCode: String,
    val materialName: String,
    val itemType: Int,
    val amount: String,
    val purchaseCode: String,  //采购订单编码
    val specification: String,  //规格型号
    val toolFactoryList: List<ToolFactoryBean>,
    val materialList: List<MaterialInfoBean>,
) : Serializable
