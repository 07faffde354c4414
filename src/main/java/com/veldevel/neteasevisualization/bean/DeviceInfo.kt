/*
 * Plain data holder for one device in which every field is nullable, so readers must handle any
 * missing value.
 */
package com.veldevel.neteasevisualization.bean

data class DeviceInfo(
    val appId: Long?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceModel: String?,
    val deviceName: String?,
    val deviceType: String?,
    val deviceTypeId: Long?,
    val groupId: Long?,
    val id: Long?,
    val isDeleted: Boolean?,
    val isDisabled: Int?,
    val status: Int?,
    val subscriptionId: Long?,
    val warrantyDate: Long?,
    val moldAmount: Int?
)
