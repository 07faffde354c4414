/*
 * One month's performance record: figures kept as strings, plus two lists of
 * MyPerformanceSubInfoBean for task and other output details.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Every count and amount here is a String, so callers must parse it before comparing or adding
 * values.
 */
data class MyPerformanceSubBean(
    val month: String,// 月份
    val taskPerformance: String,// 任务业绩
    val otherPerformance: String,// 其他业绩
    val totalPerformance: String,// 总业绩
    val actualFinishedAmount: String,// 实际完成数量
    val actualUnqualifiedProcessCount: String,// 实际不合格次数
    val actualOperationalWasteCount: String,// 实际人为错误
    val actualMaterialWasteCount: String,// 实际材料损耗
    val reportOutputListList: List<MyPerformanceSubInfoBean>,// 任务业绩明细
    val otherOutputList: List<MyPerformanceSubInfoBean>// 其他业绩明细
)
