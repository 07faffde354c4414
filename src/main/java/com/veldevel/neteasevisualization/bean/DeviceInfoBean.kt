/*
 * Compact device summary whose fields are all non-null, unlike DeviceInfo.
 */
package com.veldevel.neteasevisualization.bean

data class DeviceInfoBean(
    val id: Int,
    val deviceCode: String,
    val deviceName: String,
    val deviceModel: String,
    val deviceType: String
)
