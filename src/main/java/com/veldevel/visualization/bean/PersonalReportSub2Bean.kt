/*
 * Innermost record: a procedure name with its summed count and salary.
 */
package com.veldevel.visualization.bean

data class PersonalReportSub2Bean (
        val procedureName: String,
        val sumProNum: Int,
        val sumSalary: Double
)
