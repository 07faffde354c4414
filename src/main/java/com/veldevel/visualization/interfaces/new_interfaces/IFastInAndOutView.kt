package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean

/**
 * MVP 接口：快捷仓转仓的网络请求结果反馈
 */
interface IFastInAndOutView {
    /** 校验/扫描单号的结果反馈 */
    fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
    /** 提交仓转仓数据的结果反馈 */
    fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String?)
    /** 获取物料列表的结果反馈 */
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String?)
    /** 获取工厂/仓库/库位树的结果反馈 */
    fun resultListFactoryModelData(isSuccess: Boolean, data: List<NewWarehouseInfoBean>?, message: String?)
}
