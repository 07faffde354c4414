package com.veldevel.neteasevisualization.bean

/**
 * [objId]         被配置的辅助人员ID
 * [objName]       辅助人员名称
 */
data class RepairTaskConfigObj (
    val objId : Long,
    val objName: String
)
