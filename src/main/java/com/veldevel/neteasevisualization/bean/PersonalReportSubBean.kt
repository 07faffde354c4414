/*
 * Groups procedure totals under one material code and name; these entries make up detailDataList.
 */
package com.veldevel.neteasevisualization.bean

data class PersonalReportSubBean(
    val materialCode: String,
    val materialName: String,
    val procedureDataList: List<PersonalReportSub2Bean>
)
