/*
 * Receives the results of a production task flow, from the paged plan list through plan detail and
 * status, device and print binding, SOP files and task start, plus material and device lookups.
 * Every callback leads with isSuccess, and its data and message parameters are nullable, so
 * implementations must handle null whether the call succeeded or not.
 */
package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean

/**
 * MVP接口：生产任务流程的业务结果反馈
 */
interface IProductionTaskView {
    /**
     * count and pageNum are non-null Ints, so a value must be passed for them even when the
     * request fails.
     */
    fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int)
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?)
    fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?)
    fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?)
    fun resultBindSplitPrint(isSuccess: Boolean, message: String?)
    fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?)
    fun resultStartTask(isSuccess: Boolean, message: String?)
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
}
