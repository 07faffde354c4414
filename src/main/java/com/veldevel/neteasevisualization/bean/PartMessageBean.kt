package com.veldevel.neteasevisualization.bean

/**
 * Desc: 零件数据Bean
 */
data class PartMessageBean (
    val id: Long,
    val partCode: String,
    val partName: String,
    val currentValue: String,
    val notifyValue: String,
    val deviceCode: String,
    val deviceName: String,
    val usedName: String,
    val replaceTime: String, // 更换时间
    val usedDays: Int, // 已使用天数
    val usageDays: Int, // 使用天数
)
