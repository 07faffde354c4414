/*
 * Handles the result of a single device lookup. A found device is checked against the activity's
 * deviceList for duplicates and for the size limit, then added as a deviceId/deviceName map. After
 * that, the device label is rebuilt.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.presenter.ReworkPresenter
import com.veldevel.neteasevisualization.util.CustomToast

internal class ReworkActivityScannedDeviceAdder(
    private val activity: ReworkActivity,
    private val result: ReworkPresenter.Result<DeviceInfo>
) : (DeviceInfo?) -> Unit {

    override fun invoke(it: DeviceInfo?) {

        // A null lookup only shows a toast and leaves the device list untouched.
        if (it == null) {
            CustomToast.showToast(activity, "没有查到该设备信息")
            return
        }

        // Devices are matched by id, so the same device is never added twice.
        var hasAdded = false
        // return@maxFor ends only the current element's lambda, the same as continue, so the loop
        // still visits every entry; hasAdded stays true once set.
        activity.deviceList.forEach maxFor@{ deviceInfo ->
            if (deviceInfo["deviceId"] == it.id) {
                hasAdded = true
                return@maxFor
            }
        }
        if (hasAdded) {
            CustomToast.showToast(activity, "已经添加了该设备")
        } else {
            // The limit is checked before adding, so the list never grows past selectDeviceMaxNum.
            if (activity.deviceList.size >= activity.selectDeviceMaxNum) {
                CustomToast.showToast(activity, "添加的设备已达到最大数")
            } else {
                // it.id!! throws if the found device has no id. The stored name falls back to -.
                activity.deviceList.add(
                    mapOf("deviceId" to it.id!!, "deviceName" to (it.deviceName ?: "-"))
                )
                // Rebuilds the whole label from all names, e.g. "A,B" after adding B to A.
                activity.reworkDevice.text = activity.deviceList.map { item ->
                    item.get("deviceName")
                }.joinToString(",")
            }
        }

    }

}
