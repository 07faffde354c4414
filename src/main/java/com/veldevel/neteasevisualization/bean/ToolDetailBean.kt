package com.veldevel.neteasevisualization.bean

/**
 * description:刀具详情
 */
data class ToolDetailBean(
    val codeType: Int,
    val codeValue: String,
    val configName: String?,
    val cycleString: String,
    val cycleType: Int,
    val cycleValue: String?,
    val deviceCode: String?,
    val deviceName: String?,
    val deviceId: Long?,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val maintenanceType: Int,
    val maintenanceWorkerId: Long,
    val maintenanceWorkerName: String,
    val serviceOrganizationId: Long?,
    val serviceOrganizationName: String?,
    val serviceType: Int,
    val serviceWorkerId: Long,
    val serviceWorkerName: String,
    val specification: String,
    val status: Int,
    val toolCode: String,
    val toolName: String,
    val toolType: String,
    val toolTypeId: Long,
    val useAmount: Int?,
    val workshop: String,
    val recordList: ArrayList<ToolRecordBean>?
)
