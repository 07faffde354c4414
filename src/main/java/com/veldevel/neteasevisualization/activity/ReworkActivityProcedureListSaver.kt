/*
 * Callback that takes a loaded list of ProcedureInfoBean and stores it in the activity's
 * procedures field.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.ProcedureInfoBean

internal class ReworkActivityProcedureListSaver(
    private val activity: ReworkActivity
) : (List<ProcedureInfoBean>) -> Unit {

    override fun invoke(it: List<ProcedureInfoBean>) {
        // Replaces any earlier procedure list with the latest one received.
        activity.procedures = it
    }

}
