/*
 * Receives the results of a quick task submission flow: lookups for plan detail, department
 * workers, procedure and device, then the final submit. Each callback pairs isSuccess with
 * nullable data and message.
 */
package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.ProcedureInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.WorkerBean

/**
 * MVP接口：快速任务提交的业务结果反馈
 */
interface IQuickTaskSubmitView {
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?)
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?)
    fun resultProcedureInfo(isSuccess: Boolean, data: ProcedureInfoBean?, message: String?)
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
    /**
     * Carries no payload, only the success flag and an optional message.
     */
    fun resultSubmit(isSuccess: Boolean, message: String?)
}
