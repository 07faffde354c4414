/*
 * Holds the inputs of one material requisition, and isCorrect checks they are complete, switching
 * between a batch-code rule and a material rule depending on whether the batch code scan
 * succeeded.
 */
package com.veldevel.neteasevisualization.activity

import java.util.ArrayList

data class StoresRequisitionRequestParam(
        var isProductionBatchCodeScanSuccess: Boolean? = null,
        var allAvailableAmount: Double? = null,//可领数量
        var materialId: Int? = null,
        var amount: String? = null,
        var pickMaterialId: Int?,
        var productionBatchCodes: ArrayList<String> = ArrayList<String>(),
        var factoryIds: ArrayList<Int> = ArrayList<Int>(),
        var stockIds: ArrayList<Int> = ArrayList<Int>(),
        var positionCodes: ArrayList<String> = ArrayList<String>()
        ) {
    val isCorrect: Boolean get() {
        return if (isProductionBatchCodeScanSuccess == true){
            // For example, two scanned codes, two factory ids and amount "5" pass, but two codes
            // with one factory id fail.
            productionBatchCodes.size == factoryIds.size && amount != null
        } else{
            materialId != null && amount != null && factoryIds.size > 0
        }
    }
}
