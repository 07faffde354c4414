/*
 * Handles a DeviceBean result by extracting its device field and calling setDeviceInfo with it. No
 * other field of the bean is read.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.data.model.bean.DeviceBean

/**
 * Passes the device part of the result on to the activity's form.
 */
internal class AddDianJianTaskActivityDeviceInfoSetter(private val activity: AddDianJianTaskActivity) :
    Function1<DeviceBean, Unit> {
    override fun invoke(it: DeviceBean) {
        val data = it.device
        activity.setDeviceInfo(data)
    }
}
