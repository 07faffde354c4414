package com.veldevel.visualization.interfaces.new_interfaces

import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.WorkerBean

/**
 * MVP 接口：搜索页（设备/员工/仓库/物料/模具信息）的网络结果反馈
 */
interface ISearchPageView {
    /*设备扫描 搜索页*/
    // 获取设备信息列表的结果反馈
    fun resultDeviceListData(isSuccess: Boolean, data: List<DeviceInfoBean>?, message: String?)

    /*快捷提交 搜索页*/
    // 获取部门员工列表的结果反馈
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?)
    // 获取常用员工列表的结果反馈
    fun resultPermissionWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?)

    /*物料分拣 搜索页*/
    // 获取仓库列表（树形）的搜索结果反馈
    fun resultWarehouseListData(isSuccess: Boolean, data: List<NewWarehouseInfoBean>?, message: String?)
    // 获取物料列表的搜索结果反馈
    fun resultSplitListData(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String?)

    // 获取模具列表的搜索结果反馈
    fun resultData(isSuccess: Boolean, data: List<MouldInfoBean>?, message: String?)
}
