/*
 * Holds one stock-in entry: batch, material, amount and target locations.
 */
package com.veldevel.neteasevisualization.activity

data class RequestParam(
    /**批次*/
    var productionBatchCode: String?,
    /**物料ID*/
    var materialId: Int?,
    var amount: String?,
    var positionName: String?,
    //入库库位
    var stockIds: ArrayList<Int> = ArrayList(),
    //可入库库区
    var position: ArrayList<Int> = ArrayList()
) {
    /**
     * True only with a material, an amount and at least one position; stockIds isn't checked.
     */
    val isSuccess: Boolean get() {
        return materialId != null && amount != null && position.size > 0
    }
}
