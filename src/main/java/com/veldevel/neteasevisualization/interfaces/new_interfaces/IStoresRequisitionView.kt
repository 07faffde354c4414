/*
 * Declares seven result methods. Besides the usual success flag, nullable payload and message,
 * resultFactoryPosition also passes a code string, and resultGetOneStock passes a factory id and a
 * code, so these values reach the implementer together with the result.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean

interface IStoresRequisitionView {
    //生产领料接口
    fun resultData(isSuccess: Boolean, data: List<StoresRequisitionDetailBean>?, message: String, totalPages: Int?)
    /**
     * Detail counterpart of resultData: it carries one StoresRequisitionDetailBean instead of a
     * list, and no page count.
     */
    fun resultDetail(isSuccess: Boolean, data: StoresRequisitionDetailBean?, message: String)
    //查询库区库位
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String, code: String)
    //投料接口
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String)
    //比对生产批次码
    fun resultCompareProductionBatchCode(isSuccess: Boolean, data: Map<String, Any>?, message: String)
    //比对物料编码
    fun resultCompareMaterialCode(isSuccess: Boolean, data: Int?, message: String)
    //获取预出库池物料
    fun resultGetOneStock(isSuccess: Boolean, data: Map<String, String>?, message: String, factoryId: Int, code: String)
}
