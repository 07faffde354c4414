/*
 * Immutable device type entry with a type string, a nullable id and a default flag.
 */
package com.veldevel.visualization.bean

data class DeviceTypeBean(
    val deviceType: String,
    val id: Int?,
    val isDefault: Boolean
)
