/*
 * Holds the per-month performance list together with cumulative other and task performance totals,
 * kept as strings.
 */
package com.veldevel.neteasevisualization.bean

data class MyPerformanceBean(
    val myPerformanceVOList: List<MyPerformanceSubBean>,// 业绩集合
    val totalOtherPerformance: String,// 累计总其他业绩
    val totalTaskPerformance: String// 累计总任务业绩
)
