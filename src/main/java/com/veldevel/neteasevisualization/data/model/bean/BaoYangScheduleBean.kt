/*
 * Pairs a device's maintenance schedule name and level with the BaoYangTaskItemBean items it
 * contains.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class BaoYangScheduleBean(
    val id: Long,
     val deviceId: Long,
     var maintenanceScheduleName: String,
     var maintenanceLevel: Int,
     var maintenanceLevelName: String,
     val itemList: List<BaoYangTaskItemBean>)
