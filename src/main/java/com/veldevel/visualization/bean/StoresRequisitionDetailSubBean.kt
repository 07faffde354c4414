/*
 * Describes one material line of a requisition: the amounts are kept as strings, and the stock
 * records behind it come as a list of StoresRequisitionDetailStockDto.
 */
package com.veldevel.visualization.bean

data class StoresRequisitionDetailSubBean(
        val materialCode: String,
        val materialId: Int,
        val materialName: String,
        val needAmount: String,
        val pickAmount: String,
        val pickMaterialId: Int,
        val remainAmount: String,
        val specification: String,
        val stockDtos: List<StoresRequisitionDetailStockDto>

)
