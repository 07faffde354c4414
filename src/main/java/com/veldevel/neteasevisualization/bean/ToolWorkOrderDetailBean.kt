/*
 * Holds the full detail of one tool work order as a Kotlin data class, so equality, hashing, copy
 * and toString are generated from its constructor properties. The nullable fields may be absent.
 * The creator, id, start time, code, despatch type, repair status, order state, order type and
 * every list must always be present.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The two support-user lists hold the same SupportUser type. The two picture lists are declared as
 * mutable ArrayList, while the other lists are read-only List.
 */
data class ToolWorkOrderDetailBean(
    val actualEndTime: Long?,
    val advice: String?,
    val creatorId: Long,
    val creatorOrganizationId: Long?,
    val deadline: Long?,
    val description: String?,
    val despatchType: Int,
    val id: Long,
    val measure: String?,
    val reason: String?,
    val remark: String?,
    val repairOrganizationId: Long?,
    val repairOrganizationName: String?,
    val repairStatus: Int,
    val repairUserId: Long?,
    val repairUserName: String?,
    val responsibleUserId: Long?,
    val responsibleUserName: String?,
    val specification: String?,
    val startTime: Long,
    val toolCode: String?,
    val toolName: String?,
    val toolWorkOrderSupportUsers: List<SupportUser>,
    val supportUserDtos: List<SupportUser>,
    val workOrderCode: String,
    val workOrderState: Int,
    val workOrderType: Int,
    val creatorPictures: ArrayList<UploadImageBean>,
    val repairPictures: ArrayList<UploadImageBean>,
    val toolRepairRecordId: Long?,
    val toolWorkOrderPauseRecords: List<ToolOrderPauseBean>,
)
