/*
 * Holds one device's code, names, type, workshop and work-center labels, a nested DeviceBean and a
 * procedure flag.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Only id and deviceId are var, so they can change after construction.
 */
data class DeviceBean (
    val deviceCode: String,
    val deviceName: String,
    val deviceTypeName: String,
    val deviceTypeId: Long,
    var id: Long,
    var deviceId: String,
    val typeName: String,
    val factoryModelWorkshopName: String,
    val workCenterName: String,
    val device: DeviceBean,
    val procedureFlag: Boolean
)
