package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

internal class DianJianDetailActivityCreateObserverClosure9x1(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        Toasty.success(activity, "操作成功").show()
        // Reloads with the same true flag as the 7x1 handler.
        activity.getItemData(true)
    }
}
