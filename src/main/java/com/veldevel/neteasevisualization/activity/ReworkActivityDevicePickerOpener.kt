/*
 * Runs when the device list arrives. It opens the generic single-text selection screen with those
 * devices, and the activity later tells the result apart by request code.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import com.google.gson.Gson
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.bean.DeviceInfo

internal class ReworkActivityDevicePickerOpener(
    private val activity: ReworkActivity
) : (List<DeviceInfo>) -> Unit {

    override fun invoke(it: List<DeviceInfo>) {

        // Each device becomes an unselected cell that carries its id as text; a missing name shows
        // "-".
        val list = it.map { bean ->
            SingleTextUniversalListSelectionActivity.CellBean(bean.deviceName ?: "-", false, bean.id.toString())
        }

        val intent = Intent(activity, SingleTextUniversalListSelectionActivity::class.java)
        // The cells travel as a JSON string, so the picker must decode the same CellBean shape.
        intent.putExtra("json", Gson().toJson(list))
        intent.putExtra("maxNum", activity.selectDeviceMaxNum)
        // Request code 2 marks the result as a device selection, apart from code 1 for workers.
        activity.startActivityForResult(intent, 2)

    }

}
