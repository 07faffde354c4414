package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean

/**
 * View callbacks for drug feeding tasks. List results carry totalNum for paging; data is null when
 * isSuccess is false.
 */
interface IDrugFeedingTask {
    /**
     * 任务列表 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun taskListResult(isSuccess: Boolean,  data: List<DrugFeedingTaskBean>?, message: String,
        totalNum: Int)

    /**
     * 任务数据 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun taskInfoResult(isSuccess: Boolean,  data: DrugFeedingTaskBean?, message: String)

    /**
     * 申请撤销 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun revokeResult(isSuccess: Boolean,  message: String)

    /**
     * 备用笼卡 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun spareAnimalResult(isSuccess: Boolean,  data: List<AnimalBean>?, message: String, totalNum: Int)
}
