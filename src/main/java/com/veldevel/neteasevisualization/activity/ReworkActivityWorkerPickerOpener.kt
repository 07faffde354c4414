/*
 * Runs when the worker list arrives. It opens the generic single-text selection screen with those
 * workers, and the activity reads the picked cells back in its result handling for request code 1.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import com.google.gson.Gson
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.bean.WorkerBean

internal class ReworkActivityWorkerPickerOpener(
    private val activity: ReworkActivity
) : (List<WorkerBean>) -> Unit {

    override fun invoke(it: List<WorkerBean>) {

        // Each worker becomes an unselected cell that carries its id as text; a missing name shows
        // "-".
        val list = it.map { bean ->
            SingleTextUniversalListSelectionActivity.CellBean(bean.name ?: "-", false, bean.id.toString())
        }

        val intent = Intent(activity, SingleTextUniversalListSelectionActivity::class.java)
        intent.putExtra("json", Gson().toJson(list))
        // The worker limit comes from selectUserMaxNum, while the device picker uses
        // selectDeviceMaxNum.
        intent.putExtra("maxNum", activity.selectUserMaxNum)
        // Request code 1 marks the result as a worker selection, apart from code 2 for devices.
        activity.startActivityForResult(intent, 1)

    }

}
