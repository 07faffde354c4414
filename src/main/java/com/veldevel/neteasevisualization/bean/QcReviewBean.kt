/*
 * Holds one QC review record as a data class whose fields are all read-only.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only productionBatchCode may be omitted; it defaults to null.
 */
data class QcReviewBean(
    val id: Long,
    val code: String,
    val inspectWay: Int,
    val materialCode: String,
    val materialName: String,
    val procedureName: String,
    val procedureRemark: String,
    val userName: String,
    val operatorName: String,
    val productionBatchCode: String? = null,
    val reviewStatus: Long,
)
