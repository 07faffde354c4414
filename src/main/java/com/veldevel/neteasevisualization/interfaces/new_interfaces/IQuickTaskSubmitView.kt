/*
 * Declares seven result methods. Work order detail and device info take a nullable message, and
 * the other five take a non-null one. Payloads range from single beans to lists of groups, users
 * and workers, while resultSubmit carries only the flag and the message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean

/**
 * resultPlanDetailInfo and resultDeviceInfo match the signatures of the same-named methods in
 * IProductionTaskView.
 */
interface IQuickTaskSubmitView {
    //工单详情
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?)
    //根据设备码查询设备信息
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
    //提交
    fun resultSubmit(isSuccess: Boolean, message: String)
    //查询焊接工艺
    fun resultProcedureInfo(isSuccess: Boolean, data: ProcedureInfoBean?, message: String)
    //执行小组
    fun resultExecutionGroup(isSuccess: Boolean, data: List<ExecutionGroupBean>?, message: String)
    //开始组员
    fun resultExecutionGroupUser(isSuccess: Boolean, data: List<UserInfoBean>?, message: String)
    //非当前的工作-班集体列表
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String)
}
