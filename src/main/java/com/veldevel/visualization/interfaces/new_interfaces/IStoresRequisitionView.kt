package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.StoresRequisitionDetailBean

/**
 * MVP 接口：领料申请主流程的网络请求结果反馈
 */
interface IStoresRequisitionView {
    /** 获取领料申请单列表（分页）的结果反馈 */
    fun resultData(isSuccess: Boolean, data: List<StoresRequisitionDetailBean>?, message: String?, totalPages: Int?)
    /** 获取领料申请单详情的结果反馈 */
    fun resultDetail(isSuccess: Boolean, data: StoresRequisitionDetailBean?, message: String?)
    /** 获取物料关联库存信息的结果反馈 */
    fun resultGetOneStock(isSuccess: Boolean, data: Map<String, String>?, message: String?, factoryId: Int, code: String?)
    /** 获取工厂仓库货架库位信息的结果反馈 */
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?, code: String?)
    /** 提交领料申请/出库数据的结果反馈 */
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String?)
    /** 物料编码比较的结果反馈（扫描物料标签校验） */
    fun resultCompareMaterialCode(isSuccess: Boolean, data: Int?, message: String?)
    /** 生产批号比较的结果反馈（扫描生产批号标签校验） */
    fun resultCompareProductionBatchCode(isSuccess: Boolean, data: Map<String, Any>?, message: String?)
}
