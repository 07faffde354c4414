/*
 * Declares a single result that delivers a nullable list of TaskReportBean.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.TaskReportBean

interface ITaskReportView {
    fun resultTaskReport(isSuccess: Boolean, data: List<TaskReportBean>?, message: String)
}
