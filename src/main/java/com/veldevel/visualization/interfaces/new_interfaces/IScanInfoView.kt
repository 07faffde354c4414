package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean

/*
* MVP 接口：扫描业务的网络结果反馈，按业务域拆分方法
* */
interface IScanInfoView {
    // 设备扫描：获取设备信息的结果反馈
    fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String?)
    // 报工-员工调度：获取调度组信息的结果反馈
    fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String?)

    // 模具：获取模具信息的结果反馈
    fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String?)
    //查询物料信息的结果反馈
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String?)
    //获取仓库/货架/库位信息的结果反馈
    fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
    //获取默认的仓库信息
    fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String?)
}
