package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean

/**
 * MVP 接口：盘点任务全流程（物品盘点 + 库位盘点）的网络请求反馈
 */
interface IInventoryCheckTaskView {

    /** 获取工厂仓库货架库位信息的结果反馈（解码后） */
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
    /** 获取物料基础信息的结果反馈 */
    fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    /** 解码标签的结果反馈 */
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    /** 获取任务详情的结果反馈 */
    fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String?)
    /** 获取库位盘点信息的结果反馈 */
    fun resultPositionData(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String?)
    /** 提交盘点的结果反馈 */
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String?)
    /** 获取物料列表的结果反馈 */
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String?)
    /** 提交盘点明细的结果反馈 */
    fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String?)
    /** 获取任务列表（分页）的结果反馈 */
    fun resultData(isSuccess: Boolean, data: List<InventoryTaskInfoBean>?, message: String?, totalPages: Int?)
}
