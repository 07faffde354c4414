/*
 * Declares nine result methods that share a success flag, a nullable payload and a message. Only
 * the list method adds paging values: a nullable total page count and a non-null page number.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean

interface IInventoryCheckTaskView {
    //扫码解析(根据二维码里面的物料ID查询物料)
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    //列表
    fun resultData(isSuccess: Boolean, data: List<InventoryTaskInfoBean>?, message: String, totalPages: Int?, pageNum: Int)
    //详情
    fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String)
    //提交
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String)
    //处理详情提交
    fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String)
    //待盘点物料列表
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String)
    //查询工厂库位
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
    //获取物料详情
    fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    /**
     * Returns an InventoryTaskInfoBean, like resultDetail, but under its own name, so an
     * implementer can tell the two responses apart by which method is called.
     */
    fun resultPositionData(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String)
}
