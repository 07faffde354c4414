/*
 * Declares six result methods, each with a success flag, a nullable payload and a message. Three
 * of them use ProcurementStorageDetailBean as their payload type. Only the list method adds a page
 * number, and resultCheck delivers a nullable Int rather than a bean.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean

interface IProcurementStorageView {
    //采购入库列表数据
    fun resultData(isSuccess: Boolean, data: List<ProcurementStorageDetailBean>?, message: String, pageNum: Int)
    //采购入库详情数据
    fun resultDetail(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String)
    //采购入库单二维码,解析接口
    fun resultDecodeArrivalNotice(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String)
    //采购入库和成品入库提交公共接口
    fun resultSubmit(isSuccess: Boolean, data: String?, message: String)
    //查询检测状态
    fun resultCheck(isSuccess: Boolean, data: Int?, message: String)
    //查询库区库位
    fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
}
