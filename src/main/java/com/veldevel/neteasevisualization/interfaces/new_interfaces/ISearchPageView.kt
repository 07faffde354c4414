/*
 * Declares six result methods for search results, each with a success flag, a nullable MutableList
 * payload and a message. Two return worker lists of the same type, so an implementer can tell them
 * apart only by which method is called.
 */
package com.veldevel.neteasevisualization.interfaces.new_interfaces

import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean

interface ISearchPageView {
    // 模具查询返回
    fun resultData(isSuccess: Boolean, data: MutableList<MouldInfoBean>?, message: String)

    // 设备查询返回
    fun resultDeviceListData(isSuccess: Boolean, data: MutableList<DeviceInfoBean>?, message: String)

    // 备件查询返回
    fun resultSplitListData(isSuccess: Boolean, data: MutableList<MaterialInfoBean>?, message: String)

    // 库区库位查询返回
    fun resultWarehouseListData(isSuccess: Boolean, data: MutableList<NewWarehouseInfoBean>?, message: String)

    // 本人及班集体返回
    fun resultDepartmentWorkerList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String)

    // 本人及下属返回
    fun resultPermissionWorkerList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String)


}
