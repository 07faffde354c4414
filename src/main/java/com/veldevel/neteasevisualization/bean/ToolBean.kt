/*
 * Holds one tool record as an immutable data class, with generated equality, copy and toString.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Fields typed Any accept any non-null value unchecked, and every `?` field may be null. Equality
 * compares all fields, so records sharing an id but differing in status are unequal.
 */
data class ToolBean(
    val codeType: Int?,
    val codeValue: String?,
    val configName: String?,
    val cycleString: String ,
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
