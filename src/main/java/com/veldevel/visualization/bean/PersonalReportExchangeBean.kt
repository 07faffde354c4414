/*
 * Mutable record for one dated material row, with two display flags and a list of per-procedure
 * sums.
 */
package com.veldevel.visualization.bean

data class PersonalReportExchangeBean(var day: Int, var month: Int, var year: Int,
                            var needShowDate:Boolean, var needShowTotal:Boolean,
                            var materialCode:String,var materialName:String,var procedureDataList: List<PersonalReportSub2Bean>
                            )
