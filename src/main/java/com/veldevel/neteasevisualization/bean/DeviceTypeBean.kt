package com.veldevel.neteasevisualization.bean

// 设备类型
data class DeviceTypeBean(
    val deviceType: String,
    val id: Int?,
    @get:JvmName("isDefault")
    val isDefault: Boolean
)
