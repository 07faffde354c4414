/*
 * Holds one check order's details as an immutable value: its code and status, device, item list,
 * executors and manual or info file names. Kotlin generates equals, hashCode, copy and toString
 * from all the constructor fields.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Only executeFactoryId and the four info ids are nullable, so these may be absent, while every
 * other field needs a non-null value at construction.
 */
data class DianJianTaskDetailBean(
    val checkOrderCode: String,
    val itemList: List<CheckOrderItemAppVOList>,
    val electricInfoFileName: String,
    val executeUserList: List<ExecuteUser>,
    val planExecuteUserIdList: List<Long>,
    val id: Long,
    val isCheck: Boolean,
    val operationManualFileName: String,
    val orderStatus: Long,
    val orderStatusName: String,
    val otherInfoFileName: String,
    val serviceManualFileName: String,
    val checkRemark: String,
    val executeAssignType: Int,
    val executorUserId: Long,
    val executeFactoryId: Long?,
    val electricInfoId: Long?,
    val operationInfoId: Long?,
    val serviceInfoId: Long?,
    val otherInfoId: Long?,
    val deviceCode: String,
    val deviceName: String,
    val operationInfoFileName: String,
    val serviceInfoFileName: String
)
