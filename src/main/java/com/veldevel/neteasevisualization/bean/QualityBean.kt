package com.veldevel.neteasevisualization.bean

/**
 * A QC task, or a plan's QC scheme when a task is being created: the order, material and
 * procedure it belongs to, its counts, and its items.
 */
data class QualityBean(
    val id: Long? = null,
    val code: String? = null,
    val planId: String? = null,
    val qcSchemeId: Long? = null,
    val inspectType: Int? = null,
    val status: Int? = null,
    val submitType: Int? = null,
    val result: String? = null,
    val orderCode: String? = null,
    val businessOrderCode: String? = null,
    val productionBatchCode: String? = null,
    val materialCode: String? = null,
    val materialName: String? = null,
    val specification: String? = null,
    val procedureId: Int? = null,
    val procedureName: String? = null,
    val procedureRemark: String? = null,
    val itemType: Int? = null,
    val deviceCode: String? = null,
    val workerName: String? = null,
    val userName: String? = null,
    val operatorName: String? = null,
    val inspectCount: Double? = null,
    val spotCheckCount: Double? = null,
    val unQualifiedCount: Double? = null,
    val splitCount: Double? = null,
    val gmtCreate: Long? = null,
    val checkDate: Long? = null,
    val qcSchemeItemDto: ArrayList<NewInspectInfoSubBean>? = null,
    val qcItemsList: ArrayList<QualitySubBean>? = null,
    val extensiveList: List<QualitySummaryDataBean>? = null
)
