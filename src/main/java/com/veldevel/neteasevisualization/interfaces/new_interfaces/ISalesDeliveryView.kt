/*
 * Declares five result methods, each with a success flag, a nullable payload and a message. The
 * list method adds a page number named numPage, where sibling interfaces use pageNum.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean

/**
 * resultMaterialInfo takes a ProductPlanDetailBean, the same type IProductionStorageView uses for
 * its method of that name.
 */
interface ISalesDeliveryView {
    //销售出库列表数据
    fun resultData(isSuccess: Boolean, data: List<SalesDeliveryDetailBean>?, message: String, numPage: Int)
    //销售出库详情数据
    fun resultDetail(isSuccess: Boolean, data: SalesDeliveryDetailBean?, message: String)
    //销售出库提交数据
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String)
    //二维码解析,根据成品入库单二维码查询使用工单列表的简略信息，使用最新的工单的生产批次号查询
    fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String)
    //查询库区库位
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
}
