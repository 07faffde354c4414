/*
 * Immutable record of one rework task: which batch and material are reworked, at which procedure,
 * and in what amounts.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Mode, action and status are plain Int codes whose meanings are given in the field notes; the
 * class checks none of them, and only unitType may be null.
 */
data class ReworkTaskInfoBean(
    val id: Int,
    val reworkCode: String,
    /*生产批次*/
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val specification: String,
    /*返工数量*/
    val reworkAmount: Double,
    /*返工工序名称*/
    val procedureName: String,
    /*返工工序ID*/
    val procedureId: Int,
    /*接单工艺路线描述*/
    val processRatio: String,
    /*单位*/
    val unitType: String?,
    /*原作业工序名称*/
    val originWorkProcedureName: String,
    /*方式:本工序返工=1,退回工序返工=2,其他人员接单工序=3,临时工序=4*/
    val reworkType: Int,
    /*当前工序单次执行数量*/
    val procedureSingleAmount: Double,
    /*返工工序必须完成数量*/
    val procedureTotalAmount: Double,
    /*作业方式:返工=0,处理=1,不作业=-1*/
    val workAction: Int,
    /*1进行中,2已完成,3:返工中*/
    val reworkPlanDetailStatus: Int,
    val reworkPlanId: Int
)
