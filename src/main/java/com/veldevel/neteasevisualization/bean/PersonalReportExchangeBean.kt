package com.veldevel.neteasevisualization.bean

/**
 * Desc: 个人绩效Bean
 */
data class PersonalReportExchangeBean(
    var day: Int,
    var month: Int,
    var year: Int,
    var needShowDate: Boolean,
    var needShowTotal: Boolean,
    var materialCode: String,
    var materialName: String,
    var procedureDataList: List<PersonalReportSub2Bean>
)
