package com.veldevel.neteasevisualization.bean

import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity

/**
 * 质检任务详情
 */
data class QCTaskDetailBean(
    val id: Long,
    val inspectType: Int,
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val procedureName: String,
    val procedureRemark: String,
    val deviceCode: String,
    val deviceName: String,
    val specification: String,
    val splitCount: String,
    val userName: String,
    val operatorName: String,
    val status: Int,
    val inspectWay: Int,
    val checkDate: String,
    val needSpotCheckCount: String,
    val inspectCount: String,
    val spotCheckCount: String,
    val unQualifiedCount: String,
    val result: Int?,
    val procedureId: Int,
    val itemType: Int,
    val checkItemList: List<QCTaskSchemeItemBean>,
    val itemList: List<QCTaskDetailItemBean>,
    val unqualifiedReasons: List<QCUnqualifiedItemBean>,
    val moduleImageURLList: List<NewQcTaskDetailActivity.ImageBean>,
    val sopFileId: Int?,
    val scrappedCount: String,
    val reworkCount: String,
    val concessionCount: String
)
