/*
 * Holds the values collected for a request, and checks whether the required ones are present.
 */
package com.veldevel.visualization.activity

/**
 * @Dec 请求参数获取
 */
data class RequestParam(
    /*生产批号*/
    var productionBatchCode: String?,
    /*物料id*/
    var materialId: Int?,
    /*物料数量*/
    var amount: String?,
    /*位置名称*/
    var positionName: String?,//显示用的名称
    /*上架单*/
    var stockIds: ArrayList<Int> = arrayListOf(),
    /*位置*/
    var position: ArrayList<Int> = arrayListOf()
) {
    fun isSuccess(): Boolean {
        // Only nulls are rejected, so an empty amount string still passes; the batch code,
        // position name and stockIds are not checked.
        return materialId != null && amount != null && position.isNotEmpty()
    }
}
