/*
 * Success callback holding one DianJianDetailActivity. It calls getItemData with no argument and
 * shows no toast.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class DianJianDetailActivityCheckStartReloader(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        // Ignores the result string and reloads the item data.
        activity.getItemData()
    }
}
