/*
 * Shows an AppException's errorMsg as a Toasty error toast over AddBaoYangTaskActivity and leaves
 * the activity's state unchanged.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

class AddBaoYangTaskActivityLevelErrorToast(private val activity: AddBaoYangTaskActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
