/*
 * Immutable record linking a tool to a device and an order; every field except isUsed may be null.
 */
package com.veldevel.visualization.bean

data class DeviceToolBindBean(
    val deviceCode: String?,
    val isUsed: Boolean,
    val orderCode: String?,
    val toolCode: String?,
    val toolId: Long?,
    val toolName: String?,
    val deviceId: Long?,
    val deviceName: String?,
    val specification: String?
)
