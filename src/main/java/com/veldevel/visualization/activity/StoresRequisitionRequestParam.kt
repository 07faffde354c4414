/*
 * Carries one requisition entry's inputs, and isCorrect checks whether they are complete enough to
 * send.
 */
package com.veldevel.visualization.activity

import java.util.ArrayList

/**
 *  @description 领料单的请求参数
 */
data class StoresRequisitionRequestParam(
    var isProductionBatchCodeScanSuccess: Boolean?,
    var allAvailableAmount: Double?,
    var materialId: Int?,
    var amount: String?,
    var pickMaterialId: Int?,
    var productionBatchCodes: ArrayList<String> = ArrayList(),
    var factoryIds: ArrayList<Int> = ArrayList(),
    var stockIds: ArrayList<Int> = ArrayList(),
    var positionCodes: ArrayList<String> = ArrayList()
) {
    // 该请求参数的数据是否正确
    fun isCorrect(): Boolean {
        // After a successful batch scan, each batch code needs a matching factory id; otherwise a
        // material and at least one factory are needed. Both cases need an amount.
        return if (isProductionBatchCodeScanSuccess == true) {
            productionBatchCodes.size == factoryIds.size && amount != null
        } else {
            materialId != null && amount != null && factoryIds.size > 0
        }
    }
}
