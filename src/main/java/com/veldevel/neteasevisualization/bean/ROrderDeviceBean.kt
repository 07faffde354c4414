package com.veldevel.neteasevisualization.bean

/**
 * A device a repair order can be created for; deviceTypeId picks its repair templates.
 */
data class ROrderDeviceBean(
    val id: Long,
    val deviceCode: String?,
    val deviceName: String?,
    val deviceModel: String?,
    val deviceTypeId: Long?
)
