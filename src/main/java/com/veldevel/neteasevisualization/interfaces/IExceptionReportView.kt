/*
 * Declares exception report results: the report outcome, the anomaly name list, and receivers
 * grouped in a map from String keys to UserInfoBean lists. Data arguments are nullable.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.activity.ExceptionReportActivity
import com.veldevel.neteasevisualization.bean.UserInfoBean

interface IExceptionReportView {
    fun resultReport(
        isSuccess: Boolean,
        message: String
    )
    fun resultAbnormalEventWithOtherAndCustom(isSuccess: Boolean, data: List<ExceptionReportActivity.AnomalyNameBean>?, message: String)
    fun resultReceiverData(isSuccess: Boolean, data: Map<String, List<UserInfoBean>>?, message: String)

}
