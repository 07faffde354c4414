/*
 * Describes one maintenance item of an order, whose result fields default to null and, being var,
 * can be set later.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class BaoYangTaskItemBean(
    val id: Long,
    var maintenanceItem: String,
    var maintenanceResult: Long? = null,
    var maintenanceResultName: String? = null,
    var maintenanceStandard: String,
    var maintenanceWay: Long,
    var maintenanceWayName: String,
    var spareParts:String,
)
