/*
 * Holds one report entry for a user on a given day, month and year, with its per-material
 * breakdown in detailDataList.
 */
package com.veldevel.neteasevisualization.bean

data class PersonalReportNewBean(
    val day: Int,
    val itemId: Any,
    val materialCode: Any,
    val materialName: Any,
    val month: Int,
    val sumProNum: Any,
    val sumSalary: Any,
    val totalAmount: Any,
    val userId: Any,
    val userName: Any,
    val year: Int,
    val detailDataList: List<PersonalReportSubBean>
)
