package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean

/**
 * View callbacks for preparation tasks. Each request has its own result method, so a failure in
 * one, such as revoke, does not touch the list state held by the view.
 */
interface IPreparationTask {
    /**
     * 任务列表
     *
     * @param isSuccess
     * @param data
     * @param message
     * @param totalNum
     */
    fun taskListResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String,
        totalNum: Int)

    /**
     * 任务数据 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun taskInfoResult(isSuccess: Boolean, data: PreparationTaskBean?, message: String)

    /**
     * 地址筛选路径 结果
     *
     * @param isSuccess
     * @param data
     * @param message
     */
    fun addressDataResult(isSuccess: Boolean, data: List<AddressBean>?, message: String)

    /**
     * 异常记录 结果
     *
     * @param isSuccess
     * @param data
     * @param message
     */
    fun abnormalRecordResult(isSuccess: Boolean, data: List<ReportLogBean>?, message: String)

    /**
     * 添加 异常 结果
     *
     * @param isSuccess
     * @param message
     */
    fun addAbnormalResult(isSuccess: Boolean, message: String)

    /**
     * 异常反馈 结果
     *
     * @param isSuccess
     * @param message
     */
    fun executionResult(isSuccess: Boolean, message: String)

    /**
     * 撤销任务 结果
     *
     * @param isSuccess
     * @param message
     */
    fun revokeResult(isSuccess: Boolean, message: String)

    /**
     * 替换备用 结果
     *
     * @param isSuccess
     * @param message
     */
    fun animalReplaceResult(isSuccess: Boolean, message: String)
}
