package com.veldevel.neteasevisualization.bean

/**
 * A repair template of a device type; choosing it fills the order's level and texts.
 */
data class ROrderTemplateBean(
    val id: Long,
    val name: String?,
    val level: Int?,
    val wrongCode: String?,
    val description: String?,
    val remark: String?,
    val advice: String?
)
