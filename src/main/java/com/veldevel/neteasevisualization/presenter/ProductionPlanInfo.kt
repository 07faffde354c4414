package com.veldevel.neteasevisualization.presenter

/**
 * Holds a batch's material, planned and finished amounts as strings, and its planned start and end
 * times as Long values.
 */
data class ProductionPlanInfo(
    val productionBatchCode: String,
    val materialName: String,
    val materialCode: String,
    val planAmount: String,//计划生产数量
    val actualFinishedAmount: String,//实际完成数量
    val planStartTime: Long,//计划生产开始时间
    val planEndTime: Long//计划生产结束时间

)
