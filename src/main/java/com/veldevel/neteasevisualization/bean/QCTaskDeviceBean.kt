/*
 * Device record whose id, code and name are all read-only properties.
 */
package com.veldevel.neteasevisualization.bean

data class QCTaskDeviceBean(
    val deviceId: Long,
    val deviceCode: String,
    val deviceName: String
)
