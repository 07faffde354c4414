package com.veldevel.visualization.bean

/**
 * @describe 容器类-即工具类
 */
 data class ToolBean (
	 val codeType: Int?,
	 val codeValue: String?,
	 val configName: String?,
	 val cycleString: String,
	 val cycleType: Int?,
	 val cycleValue: String?,
	 val gmtCreate: Long,
	 val gmtModified: Long,
	 val id: Long,
	 val maintainList: Any,
	 val maintenanceType: Any,
	 val maintenanceWorkerId: Long?,
	 val maintenanceWorkerName: String?,
	 val recordList: Any,
	 val repairList: Any,
	 val serviceOrganizationId: Long?,
	 val serviceOrganizationName: String?,
	 val serviceType: Int?,
	 val serviceWorkerId: Long?,
	 val serviceWorkerName: String?,
	 val specification: String,
	 val status: Int,
	 val toolCode: String,
	 val toolName: String,
	 val toolType: String,
	 val toolTypeId: Long,
	 val useAmount: Int?,
	 val workshop: String
)
