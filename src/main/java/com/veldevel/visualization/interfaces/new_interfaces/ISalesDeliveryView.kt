package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.SalesDeliveryDetailBean

/**
 * MVP 接口：销售出库全流程的网络请求结果回调
 */
interface ISalesDeliveryView {
    /** 获取销售出库单列表的结果反馈 */
    fun resultData(isSuccess: Boolean, data: List<SalesDeliveryDetailBean>?, message: String?)
    /** 获取销售出库单详情的结果反馈 */
    fun resultDetail(isSuccess: Boolean, data: SalesDeliveryDetailBean?, message: String?)
    /** 获取物料基础信息的结果反馈 */
    fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String?)
    /** 拣货出库提交的结果反馈 */
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String?)
    /** 获取工厂仓库货架库位信息的结果反馈 */
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
}
