/*
 * Declares the results an abnormal-event screen receives: an event action outcome, one event's
 * detail, a paged event list with totalPages, and the lists of anomaly names, department workers
 * and process modes. Every call carries isSuccess; data parameters are nullable, and the first
 * three calls also take a nullable message, so implementers must handle null there.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.activity.ExceptionReportActivity
import com.veldevel.neteasevisualization.activity.SingleNameWithIdWithMulti
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean

interface IAbnormalEventView {
     fun anomalyEventAction(isSuccess: Boolean, message: String?)

    fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?)

    fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int)

    fun resultAbnormalEventWithOtherAndCustom(isSuccess: Boolean, data: MutableList<ExceptionReportActivity.AnomalyNameBean>?, message: String)
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: MutableList<SingleNameWithIdWithMulti>?, message: String)
    fun resultProcessModeList(isSuccess: Boolean, list: MutableList<ProcessModeBean>?, message: String)
}
