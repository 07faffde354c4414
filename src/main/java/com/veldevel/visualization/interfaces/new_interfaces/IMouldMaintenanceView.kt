package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.MouldMaintenanceDetailBean

/**
 * MVP 接口：模具保养任务流程（列表 / 详情 / 开始结束保养）的结果回调
 */
interface IMouldMaintenanceView {
    /** 获取任务列表（分页）的结果反馈 */
    fun resultData(isSuccess: Boolean, data: List<MouldMaintenanceDetailBean>?, message: String?, totalPages: Int?)
    /** 获取任务详情的结果反馈 */
    fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String?)
    /** 开始/结束保养的结果反馈 */
    fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String?)
}
