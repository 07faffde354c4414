/*
 * Error callback holding one BaoYangDetailActivity. Each AppException shows its errorMsg in a
 * Toasty error toast on that activity.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

internal class BaoYangDetailActivityAssignErrorToast(private val activity: BaoYangDetailActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Errors only toast, so the current page and data stay as they were.
        Toasty.error(activity, it.errorMsg).show()
    }
}
