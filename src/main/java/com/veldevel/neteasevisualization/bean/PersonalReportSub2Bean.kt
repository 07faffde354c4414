/*
 * Holds one procedure's summed count and salary, listed inside a material's procedureDataList.
 */
package com.veldevel.neteasevisualization.bean

data class PersonalReportSub2Bean(
    val procedureName: String,
    val sumProNum: Int,
    val sumSalary: Double
)
