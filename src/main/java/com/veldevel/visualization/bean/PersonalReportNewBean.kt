/*
 * Nested report record whose user, material and sum fields are typed Any, so readers must cast
 * them before use; detailDataList holds per-material breakdowns.
 */
package com.veldevel.visualization.bean

data class PersonalReportNewBean (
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
