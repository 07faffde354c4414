/*
 * Declares ten result methods for rework tasks, laid out much like IProductionTaskView. The
 * differences are these: the list passes a MutableList of ReworkTaskInfoBean, the detail method
 * returns ReworkTaskInfoBean, resultProductPlanSubmit is added and resultTaskMessage is absent,
 * and resultStartTask carries no plan id.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean

/**
 * resultStartTask here has a different parameter list than in IProductionTaskView, so a class
 * implementing both gets two overloads rather than one shared method.
 */
interface IReworkTaskView {
    //工单列表
    fun resultProductPlan(isSuccess: Boolean, msg: String?, list: MutableList<ReworkTaskInfoBean>?, count: Int, pageNum: Int)
    //工单详情
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ReworkTaskInfoBean?, message: String?)
    //加入生产计划接口
    fun resultProductPlanSubmit(isSuccess: Boolean, message: String?)
    //根据设备码查询设备信息
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
    //启动接口
    fun resultStartTask(isSuccess: Boolean, message: String?)
    //获取SOP文件列表
    fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?)
    //获取工单各状态任务数
    fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?)
    //绑定设备任务接口
    fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?)
    //根据二维码查物料信息
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    //绑定拆分码接口
    fun resultBindSplitPrint(isSuccess: Boolean, message: String?)
}
