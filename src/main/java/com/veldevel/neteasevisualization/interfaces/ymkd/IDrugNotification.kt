package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean

/**
 * desc   : 用药通知 界面 接口
 */
interface IDrugNotification {
    /**
     * 任务列表 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun taskListResult(isSuccess: Boolean, data: List<DrugNotificationBean>?, message: String, totalNum: Int)

    /**
     * 批量上报日志 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun addResult(isSuccess: Boolean, message: String)
}
