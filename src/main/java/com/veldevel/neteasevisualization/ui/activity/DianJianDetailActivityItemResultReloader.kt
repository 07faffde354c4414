/*
 * Success callback holding one DianJianDetailActivity. It ignores the String payload and shows no
 * toast.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class DianJianDetailActivityItemResultReloader(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        // Reloads the item data, passing true to getItemData.
        activity.getItemData(true)
    }
}
