/*
 * Reports the outcome of a task report request, with rows that may be null.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.TaskReportBean

interface ITaskReportView {

    fun resultTaskReport(isSuccess: Boolean, data: List<TaskReportBean>?, message: String)
}
