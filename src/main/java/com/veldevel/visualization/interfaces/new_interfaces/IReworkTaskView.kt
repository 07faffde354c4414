/*
 * Has the same callbacks as IProductionTaskView, except that the list and detail use
 * ReworkTaskInfoBean, and it adds a plan submit result. Each callback leads with isSuccess, and
 * its payload and message are nullable.
 */
package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ReworkTaskInfoBean
import com.veldevel.visualization.bean.SOPFileInfoBean

/**
 * MVP接口：返工任务流程（列表/详情/操作）
 */
interface IReworkTaskView {
    /**
     * count and pageNum are non-null Ints, so a value must be passed for them even when the
     * request fails.
     */
    fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ReworkTaskInfoBean>?, count: Int, pageNum: Int)
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ReworkTaskInfoBean?, message: String?)
    fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?)
    fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?)
    fun resultBindSplitPrint(isSuccess: Boolean, message: String?)
    fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?)
    fun resultStartTask(isSuccess: Boolean, message: String?)
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
    /**
     * Carries no payload, only the success flag and an optional message.
     */
    fun resultProductPlanSubmit(isSuccess: Boolean, message: String?)
}
