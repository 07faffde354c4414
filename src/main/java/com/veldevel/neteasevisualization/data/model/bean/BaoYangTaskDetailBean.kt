/*
 * Carries the full detail of one maintenance order: its code, status, check state, item list,
 * assigned executors, target device and four optional attachments.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Each attachment id may be null while its matching file name is a non-null String, and every
 * property is a read-only val.
 */
data class BaoYangTaskDetailBean(
    val maintenanceOrderCode: String,
    val itemList: List<BaoYangTaskItemBean>,
    val orderStatus: Long,
    val orderStatusName: String,
    val checkRemark: String,
    val executorUserId: Long,
    val executeAssignType: Int,
    val executeFactoryId: Long?,
    val executeUserList: List<ExecuteUser>,
    val planExecuteUserIdList: List<Long>,
    val deviceCode: String,
    val deviceName: String,        //执行设备
    val electricInfoId: Long?,
    val operationInfoId: Long?,
    val serviceInfoId: Long?,
    val otherInfoId: Long?,
    val electricInfoFileName: String,
    val operationInfoFileName: String,
    val serviceInfoFileName: String,
    val otherInfoFileName: String,
    val isCheck: Boolean
)
