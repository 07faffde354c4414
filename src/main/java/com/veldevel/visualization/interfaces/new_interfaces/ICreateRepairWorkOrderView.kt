package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.WorkerBean

/**
 * MVP 接口：创建报修工单的网络请求结果反馈
 */
interface ICreateRepairWorkOrderView {
    // 获取支持人员列表的结果反馈
    fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?)
    // 提交报修工单数据的结果反馈
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String?)
}
