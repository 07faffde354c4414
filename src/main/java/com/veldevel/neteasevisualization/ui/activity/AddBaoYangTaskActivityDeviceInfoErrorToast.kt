/*
 * Takes an AppException and only shows its message. setDeviceInfo is not called, so the activity
 * keeps whatever device it already had.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

/**
 * Shows the request's error message as an error toast on the activity.
 */
class AddBaoYangTaskActivityDeviceInfoErrorToast(private val activity: AddBaoYangTaskActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
