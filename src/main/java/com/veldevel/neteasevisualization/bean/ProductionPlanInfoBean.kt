package com.veldevel.neteasevisualization.bean

/**
 * The production plan behind a split print (flow card): its order, material and procedures.
 */
data class ProductionPlanInfoBean(
    val splitId: String,
    val materialId: String,
    val orderCode: String? = null,
    val productionBatchCode: String? = null,
    val materialCode: String? = null,
    val materialName: String? = null,
    val materialQualityName: String? = null,
    val procedureDtos: ArrayList<ProductionPlanInfoSubBean>? = null
) {
    /**
     * One procedure of the plan. Either field may be null.
     */
    data class ProductionPlanInfoSubBean(
        val procedureId: String? = null,
        val procedureName: String? = null
    )
}
