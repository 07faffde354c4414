/*
 * Holds one BaoYang template record: its creator, device type, maintenance level, task items and a
 * list of further templates of the same type.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * itemList may be null but list may not, so callers must null-check itemList before reading items.
 */
data class BaoYangTemplateBean(
    val createId: Long,
    val createName: String,
    val createTime: String,
    val deviceTypeId: Long,
    val id: Long,
    val itemList: List<BaoYangTaskItemBean>?,
    val maintenanceLevel: Long,
    val maintenanceLevelName: String,
    val templateName: String,
    val typeName: String,
    val list: List<BaoYangTemplateBean>


)
