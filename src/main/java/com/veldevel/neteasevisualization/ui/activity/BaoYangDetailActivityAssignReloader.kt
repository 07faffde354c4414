/*
 * Success callback holding one BaoYangDetailActivity. It never reads the nullable String result,
 * so a null payload behaves like any other.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

internal class BaoYangDetailActivityAssignReloader(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        Toasty.success(activity, "操作成功").show()
        // Reloads after the toast, passing true to getItemData.
        activity.getItemData(true)
    }
}
