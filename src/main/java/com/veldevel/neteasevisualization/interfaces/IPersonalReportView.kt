package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.PersonalReportBean
import com.veldevel.neteasevisualization.bean.PersonalReportNewBean

/**
 * Callbacks for the personal report and its detail.
 */
interface IPersonalReportView {
    /**
     * totalAmount comes alongside the list, not summed here. calculateType is the one the request
     * was sent with.
     */
    fun resultPersonalReport(isSuccess: Boolean, reportList: MutableList<PersonalReportBean>?, totalAmount: Float, message: String, calculateType: Int)
    fun resultPersonalReportDetail(isSuccess: Boolean, reportList: MutableList<PersonalReportNewBean>?, message: String)
}
