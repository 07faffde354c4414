/*
 * Declares ten result methods for work orders and their tasks, devices, SOP files, materials and
 * split codes. Nine of them take a nullable message; resultMaterialData alone takes a non-null
 * one. The list method puts msg before the list and then passes a non-null count and page number,
 * unlike the others, which end with the message.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean

/**
 * resultStartTask and resultBindDevice each hand back a nullable Long plan id instead of a bean.
 */
interface IProductionTaskView {
    //工单列表
    fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int)
    //工单详情
    fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?)
    //执行任务接口
    fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?)
    //根据设备码查询设备信息
    fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?)
    //启动接口
    fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?)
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
