/*
 * All other fields of the DeviceBean are ignored, and the device value is passed on without any
 * check.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.data.model.bean.DeviceBean

/**
 * Passes the device carried by the result to setDeviceInfo.
 */
class AddBaoYangTaskActivityDeviceInfoSetter(private val activity: AddBaoYangTaskActivity) : (DeviceBean) -> Unit {
    override fun invoke(it: DeviceBean) {
        val device = it.device
        activity.setDeviceInfo(device)
    }
}
