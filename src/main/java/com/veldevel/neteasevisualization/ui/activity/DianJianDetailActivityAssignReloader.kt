/*
 * Success callback that ignores the nullable String payload. It shows a success toast on the held
 * activity before the reload below.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

internal class DianJianDetailActivityAssignReloader(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        Toasty.success(activity, "操作成功").show()
        // Reloads with the same true flag as DianJianDetailActivityItemResultReloader.
        activity.getItemData(true)
    }
}
