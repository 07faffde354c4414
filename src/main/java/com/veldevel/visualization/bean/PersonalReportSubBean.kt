/*
 * Groups a list of procedure sums under one material code and name.
 */
package com.veldevel.visualization.bean

data class PersonalReportSubBean (
        val materialCode: String,
        val materialName: String,
        val procedureDataList: List<PersonalReportSub2Bean>
)
