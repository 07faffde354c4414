/*
 * Declares device-list results: two DeviceBean lists (Style2 and Style3), a DeviceListBean list
 * and the device type list. Each call takes a success flag, nullable data and a non-null message.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.DeviceListBean
import com.veldevel.neteasevisualization.bean.DeviceTypeBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean

interface IDeviceListView {
    fun resultDeviceListStyle2(isSuccess: Boolean, deviceList: MutableList<DeviceBean>?, message: String)

    fun resultDeviceListStyle3(isSuccess: Boolean, deviceList: MutableList<DeviceBean>?, message: String)

    fun resultDeviceList(isSuccess: Boolean, deviceList: List<DeviceListBean>?, message: String)

    fun resultDeviceTypeList(isSuccess: Boolean, deviceTypeList: List<DeviceTypeBean>?, message: String)
}
