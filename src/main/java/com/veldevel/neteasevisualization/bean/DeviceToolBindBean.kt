/*
 * Records one binding between a device and a tool as an immutable data record.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only isUsed is non-nullable, so every other field may be null.
 */
data class DeviceToolBindBean(
    val deviceCode: String?,
    @get:JvmName("isUsed")
    val isUsed: Boolean,
    val orderCode: String?,
    val toolCode: String?,
    val toolId: Long?,
    val toolName: String?,
    val deviceId: Long?,
    val deviceName: String?,
    val specification: String?,
)
