package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean

/**
 * MVP 接口：生产入库全流程的网络请求结果回调
 */
interface IProductionStorageView {
    /** 校验/扫描生产计划单的结果反馈 */
    fun resultCheck(isSuccess: Boolean, data: Int?, message: String?)
    /** 获取生产计划详情的结果反馈 */
    fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String?)
    /** 获取工厂仓库货架库位信息的结果反馈 */
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
    /** 提交生产入库数据的结果反馈 */
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String?)
}
