/*
 * Immutable rework task row joining batch, material and procedure details with amounts and integer
 * status codes.
 */
package com.veldevel.visualization.bean

/**
 * As a data class, equality compares every field, and unitType is the only field allowed to be
 * null.
 */
data class ReworkTaskInfoBean(
    val id: Int,
    val reworkCode: String,
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val specification: String,
    val reworkAmount: Double,
    val procedureName: String,
    val procedureId: Int,
    val processRatio: String,
    val unitType: String?,
    val originWorkProcedureName: String,
    val reworkType: Int,
    val procedureSingleAmount: Double,
    val procedureTotalAmount: Double,
    val workAction: Int,
    /**
     * 工作步骤明细单状态
     */
    val reworkPlanDetailStatus: Int,
    val reworkPlanId: Int
)
