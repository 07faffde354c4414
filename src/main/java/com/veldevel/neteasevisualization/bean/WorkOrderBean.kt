package com.veldevel.neteasevisualization.bean

/**
 * A device work order. workOrderType: 0 maintenance, 1 repair, 2 outsourced repair.
 * workOrderState: 0 not started, 1 completed, 2 running, 3 paused. arrayType: 0 assigned to a
 * person, 1 to a department. The isCan* flags are the current user's rights on the order.
 */
data class WorkOrderBean(
    val id: Long,
    val workOrderCode: String?,
    val workOrderType: Int?,
    val workOrderState: Int?,
    val shouldStop: Boolean?,
    val deviceId: Long?,
    val deviceTypeId: Long?,
    val deviceCode: String?,
    val deviceName: String?,
    val deviceModel: String?,
    val responsibleUserId: Long?,
    val responsibleUserName: String?,
    val responsibleOrganizationId: Long?,
    val responsibleOrganizationName: String?,
    val arrayType: Int?,
    val startTime: Long?,
    val deadline: Long?,
    val isCanEdit: Boolean?,
    val isCanAssign: Boolean?,
    val isCanExecute: Boolean?,
    val isCanCheck: Boolean?,
    //保养不通过时新建维修工单的默认指派
    val configServiceType: Int?,
    val configServiceWorkerId: Long?,
    val configServiceWorkerName: String?,
    val configServiceOrganizationId: Long?,
    val configServiceOrganizationName: String?,
    val maintenanceRecordTableVOS: List<MaintainFlowBean>?,
    val repairRecordVO: RepairRecordVO?,
    var repairRecordPause: Boolean?,
    val pauseRecordList: List<RepairOrderPauseBean>,
    val supportUserList: List<SupportUserVO>?
) {
    /** The repair record of a repair order; repairStatus 1 means the repair is done. */
    data class RepairRecordVO(
        val repairUserId: Long?,
        val repairUserName: String?,
        val repairStatus: Int?,
        val level: Int?,
        val wrongCode: String?,
        val description: String?,
        val advice: String?,
        val remark: String?,
        val repairRemark: String?,
        val creatorUploadList: ArrayList<UploadImageBean>?,
        val wrongUploadList: ArrayList<UploadImageBean>?
    )

    data class SupportUserVO(
        val id: Long,
        val name: String?
    )
}
