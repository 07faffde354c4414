/*
 * Holds one BaoYangDetailActivity. Unlike the reloaders that pass true, this one calls getItemData
 * with no argument.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class BaoYangDetailActivityCheckStartReloader(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // The success payload is ignored; any success reloads the task detail.
        activity.getItemData()
    }
}
