/*
 * Declares two result methods, one for a worker list and one for a submit outcome, each with a
 * success flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.WorkerBean

interface ICreateRepairWorkOrderView {
    //保养人列表
    fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String)
}
