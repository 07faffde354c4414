/*
 * Receives personal report results: a summary list with a total amount and calculation type, and a
 * detail list of a different bean type; both lists are non-null.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.PersonalReportBean
import com.veldevel.visualization.bean.PersonalReportNewBean

interface IPersonalReportView {

    /**
     * calculateType is the one the request was sent with.
     */
    fun resultPersonalReport(isSuccess: Boolean, reportList: List<PersonalReportBean>, totalAmount: Float, message: String, calculateType: Int)
    fun resultPersonalReportDetail(isSuccess: Boolean, reportList: List<PersonalReportNewBean>, message: String)
}
