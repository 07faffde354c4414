/*
 * Holds one device record as an immutable value whose fields are all nullable, so readers must
 * handle null for each.
 */
package com.veldevel.neteasevisualization.bean

/**
 * No parameter has a default, so direct construction must pass every field, even if only null; the
 * generated equals, hashCode and copy cover all fields.
 */
data class DeviceListBean(
    val address: String?,
    val appId: Long?,
    val cityName: String?,
    val configId: Long?,
    val configName: String?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val deviceType: String?,
    val deviceTypeId: Int?,
    val gmtCreate: Long?,
    val gmtModified: Long?,
    val groupId: Long?,
    val groupName: String?,
    val hasWarrantyExpired: Boolean?,
    val id: Long?,
    val isDeleted: Boolean?,
    val manufacturer: String?,
    val osType: String?,
    val productionDate: Long?,
    val provinceName: String?,
    val serialNumber: String?,
    val status: Int?,
    val subscriptionId: Long?,
    val trade: Any?,
    val useDate: Long?,
    val vendor: String?,
    val warrantyDate: Long?,
    val workshopId: Long?,
    val workshopName: String?
)
