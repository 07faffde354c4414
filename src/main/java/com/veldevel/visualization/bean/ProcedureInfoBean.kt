/*
 * Describes a procedure plan with order, material, timing and amount fields, nesting more plans of
 * its own type via planVO and procedures.
 */
package com.veldevel.visualization.bean

data class ProcedureInfoBean(
    val orderCode: String,
    val erpBusinessOrderCode: String,
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val showPlan: Boolean,
    var planAmount: String,
    val planVO: ProcedureInfoBean,
    val id: Int,
    val productName: String,
    val procedureId: String,
    val specification: String,
    val executeCount: String,
    val startTime: Long,
    val planningEndTime: Long,
    val isNewPlan: Boolean,
    val splitPrintId: String,
    val procedures: List<ProcedureInfoBean>,
    val planId: Int,
    val procedureName: String
)
