package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProcurementStorageDetailBean

/**
 * MVP 接口：采购入库全流程的网络请求结果回调
 */
interface IProcurementStorageView {
    /** 校验/扫描采购单的结果反馈 */
    fun resultCheck(isSuccess: Boolean, data: Int?, message: String?)
    /** 获取采购单详情列表的结果反馈 */
    fun resultData(isSuccess: Boolean, data: List<ProcurementStorageDetailBean>?, message: String?)
    /** 获取采购单详情的结果反馈 */
    fun resultDetail(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String?)
    /** 解码送货标签的结果反馈 */
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String?)
    /** 获取工厂仓库货架库位信息的结果反馈 */
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
    /** 提交采购入库数据的结果反馈 */
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String?)
}
