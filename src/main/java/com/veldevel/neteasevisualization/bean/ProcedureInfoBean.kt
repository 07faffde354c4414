/*
 * Holds one production plan or procedure record, and nests further records of its own type through
 * planVO and procedures, so a single shape covers both levels. Its var fields can be reassigned
 * after construction.
 */
package com.veldevel.neteasevisualization.bean

/**
 * As a data class, equals, hashCode and toString use every constructor property, so they also walk
 * the nested planVO and procedures records.
 */
data class ProcedureInfoBean(
    val orderCode: String,
    val erpBusinessOrderCode: String,
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val materialQualityName: String,
    val showPlan: Boolean,
    var planAmount: String,
    val splitStatus: Int,
    val planVO: ProcedureInfoBean,
    val id: Int,
    val splitPlanType: Int,
    val productName: String,
    val procedureId: Long,
    val specification: String,
    val executeCount: Double,
    val startTime: Long,
    val splitId: Long,
    val unitType: String,
    val unitOfQuantity: String,
    val planningEndTime: Long,
    val isNewPlan: Boolean,
    val splitPrintId: String,
    val qualifiedProcessCount: Double,
    val alreadyQualifiedCount: Double,
    val partCount: Double,
    val procedures: List<ProcedureInfoBean>,
    val planId: Int,
    val procedureName: String,
    val procedureRemark: String,
    var isSelectable: Boolean,
    val reportCount: String,
    var extendInfoVO: ExtendInfoVO,
    var isBackFillProcedure: Boolean,
    var canSetBackFill: Boolean,
    val isKeyProcedure: Boolean,
)
