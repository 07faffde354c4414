/*
 * Holds one device record as an immutable value; every property is nullable, so callers must
 * handle any field being absent.
 */
package com.veldevel.visualization.bean

/**
 * Generated equals, hashCode and copy cover all seventeen properties.
 */
data class DeviceInfo(
    val appId: Long?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val deviceType: String?,
    val deviceTypeId: Long?,
    val gmtCreate: Long?,
    val gmtModified: Long?,
    val groupId: Long?,
    val id: Long?,
    val isDeleted: Boolean?,
    val isDisabled: Int?,
    val status: Int?,
    val subscriptionId: Long?,
    val warrantyDate: Long?,
    val moldAmount: Int?
)
