package com.veldevel.neteasevisualization.bean

/**
 * Every field, counts and hours included, is a non-null String, so numeric values arrive as text
 * and must be parsed before any arithmetic; an absent field cannot be represented as null here.
 */
data class MyPerformanceSubInfoBean(
    val gmtCreate: String,//日期
    val productionBatchCode: String,//生产批次
    val materialCode: String,//产品编号
    val materialName: String,//产品名称
    val actualFinishedAmount: String,//产出工时
    val actualUnqualifiedProcessCount: String,//不合格品
    val actualOperationalWasteCount: String,//操作报废
    val actualMaterialWasteCount: String,//原料报废
    val month: String,//月份:
    val procedureName: String,//工序：
    val everySalary: String,//工序工资：
    val subsidizedWages: String,//生活补助工资：
    val factor: String,//绩效系数：
    val taskName: String,//任务名称：
    val remark: String,//评语
    val register: String,//评价人
    val actualTotalPiece: String,//完成总件数
    val workingHours: String//考勤工时
)
