/*
 * Success callback holding one BaoYangDetailActivity. It reloads without any toast, unlike the
 * assign reloader.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class BaoYangDetailActivityItemResultReloader(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // The success payload is ignored; reloads passing true to getItemData.
        activity.getItemData(true)
    }
}
