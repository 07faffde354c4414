/*
 * Callbacks through which device list and device type list requests report success, the resulting
 * non-null rows and a message.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.DeviceListBean
import com.veldevel.visualization.bean.DeviceTypeBean

interface IDeviceListView {
    fun resultDeviceList(isSuccess: Boolean, deviceList: List<DeviceListBean>, message: String)
    fun resultDeviceTypeList(isSuccess: Boolean, deviceTypeList: List<DeviceTypeBean>, message: String)
}
