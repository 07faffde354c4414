/*
 * Immutable record tying a user and a material to a year, month and day, with three summed
 * figures.
 */
package com.veldevel.visualization.bean

data class PersonalReportBean (
        val day: Int,
        val itemId: Long,
        val materialName: String,
        val month: Int,
        val sumProNum: Int,
        val sumSalary: Float,
        val totalAmount: Float,
        val userId: Long,
        val userName: String,
        val year: Int
)
