/*
 * Immutable record tying a device and a user to an amount, mold model and timestamps.
 */
package com.veldevel.neteasevisualization.bean

data class DeviceUseCountBean(
    val amount: Int,
    val deviceId: Long,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val userId: Long,
    val userName: String,
    val moldModel: String,
    val moldTime: Long
)
