package com.veldevel.visualization.bean

import java.util.ArrayList

/**
 * Immutable record for one tool or fixture. The nullable fields (configName, cycleValue, device
 * fields, service organization, useAmount, recordList) may be absent, so callers must null-check
 * them. cycleString joins values with "-" while cycleValue joins with ",", so the two need
 * different split delimiters.
 */
data class ToolDetailBean(
    val codeType: Int,//	用户填写的编号类型（自己填/系统填）
    val codeValue: String,//	用户填写的编号（必需唯一）
    val configName: String?,//	配送机名称
    val cycleString: String,//	周期值字符串通过 "-" 拼接
    val cycleType: Int,//	周期类型
    val cycleValue: String?,//	周期值字符串通过 , 拼接
    val deviceCode: String?,//	关联设备的设备编号
    val deviceName: String?,//	关联设备的设备名称
    val deviceId: Long?,//	关联机台 ID
    val gmtCreate: Long,//	创建时间
    val gmtModified: Long,//	修改时间
    val id: Long,//	id
    val maintenanceType: Int, //	维护类型
    val maintenanceWorkerId: Long,//	维护责任人的 ID
    val maintenanceWorkerName: String,//	维护责任人的姓名
    val serviceOrganizationId: Long?,//	维护负责人的部门 ID
    val serviceOrganizationName: String?,//	维护负责人的部门名称
    val serviceType: Int,//	保养类型
    val serviceWorkerId: Long,//	保养负责人的 ID
    val serviceWorkerName: String,
    val specification: String,//	规格
    val status: Int,//	工装夹具状态
    val toolCode: String,//	工装夹具的自动生成编号
    val toolName: String,//	工装夹具的名字
    val toolType: String,//	工装夹具的类型
    val toolTypeId: Long,//	工装夹具类型 ID
    val useAmount:Int?,//	领用数量
    val workshop: String,//	车间
    val recordList: ArrayList<ToolRecordBean>?
)
