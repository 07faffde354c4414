/*
 * Declares seven result methods for scanned-code parsing and related lookups, each with a success
 * flag, a nullable payload and a non-null message. Four deliver a parsed bean for material,
 * warehouse, device or mould codes. The other three deliver a nullable Boolean, a dispatch group
 * bean and a warehouse bean.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean

interface IScanInfoView {
    //扫码解析1-物料编码
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String)
    //扫码解析2-库区或库位
    fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
    //扫码解析3-设备备件码
    fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String)
    //扫码解析4-模具备件码
    fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String)
    //获取任务调度小组接口
    fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String)
    //获取任务调度班集体任务清单
    fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String)
    //查询登录账号默认仓库或者工厂信息
    fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String)
}
