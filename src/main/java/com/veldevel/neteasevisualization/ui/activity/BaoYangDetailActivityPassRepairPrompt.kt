/*
 * Success callback that never finishes the activity. Unlike the finish prompt, it ignores mBean
 * and isCheck and looks only at items whose maintenanceResult is 0.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class BaoYangDetailActivityPassRepairPrompt(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Checks the items as they stood before the reload below replaces them.
        if (activity.listAdapter.data.any { item -> item.maintenanceResult == 0L }) {
            activity.showAutoCreateRepairTaskDialog()
        }
        // Reloads whether or not the dialog was shown.
        activity.getItemData()
    }
}
