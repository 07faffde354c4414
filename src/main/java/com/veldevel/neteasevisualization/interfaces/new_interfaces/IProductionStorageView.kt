/*
 * Declares four result methods with a success flag, a nullable payload and a message.
 * resultSubmit, resultCheck and resultFactoryPosition have the same signatures as the methods of
 * those names in IProcurementStorageView.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean

interface IProductionStorageView {
    //成品入库单二维码,解析接口
    fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String)
    //采购入库和成品入库提交公共接口
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String)
    //查询检测状态
    fun resultCheck(isSuccess: Boolean, data: Int?, message: String)
    //查询库区库位
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
}
