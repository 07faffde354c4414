/*
 * Immutable holder for one stores requisition: its code, material, batch, plan and making times,
 * status, and its list of pick entries.
 */
package com.veldevel.visualization.bean

/**
 * Only factoryModelName and planStartTime may be null, so readers must handle null there; times
 * and splitCount are Strings, not parsed values.
 */
data class StoresRequisitionDetailBean(
    val codeType: Int,
    val codeValue: String,
    val factoryModelName: String?,
    val gmtModified: String,
    val makingTime: String,
    val materialCode: String,
    val materialName: String,
    val materialRequisitionCode: String,
    val materialRequisitionId: Int,
    val pickMaterialDtos: List<StoresRequisitionDetailSubBean>,
    val planEndTime: String,
    val planStartTime: String?,
    val specification: String,
    val productionBatchCode: String,
    val splitCount: String,
    val status: Int
)
