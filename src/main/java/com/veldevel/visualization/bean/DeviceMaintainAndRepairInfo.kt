package com.veldevel.visualization.bean

/**
 * @Description   设备维修及维保工单
 */
data class DeviceMaintainAndRepairInfo(
    val deadline: Long?,
    val gmtModified: Long?,
    val id: Long?,
    val isCurrentUserRes: Boolean?,
    val repairStatus: Int?,
    val repairUserId: Long?,
    val repairUserName: String?,
    val resName: String?,
    val responsibleOrganizationId: Long?,
    val responsibleUserId: Long?,
    val startTime: Long?,
    val workOrderCode: String?,
    val workOrderState: Int?,
    val workOrderType: Int?
)
