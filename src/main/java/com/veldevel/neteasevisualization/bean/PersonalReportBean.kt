package com.veldevel.neteasevisualization.bean

/**
 * desc: 个人报表Bean
 */
data class PersonalReportBean(
    val day: Int, // 日
    val itemId: Long,
    val materialName: String, // 物料名称
    val month: Int, // 月
    val sumProNum: Int, // 总产量
    val sumSalary: Float, // 工资
    val totalAmount: Float, // 总金额
    val userId: Long,
    val userName: String, // 用户姓名
    val year: Int // 年
)
