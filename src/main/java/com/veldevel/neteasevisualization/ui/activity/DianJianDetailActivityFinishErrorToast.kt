/*
 * Error callback holding one DianJianDetailActivity. Each AppException shows its errorMsg in a
 * Toasty error toast on that activity.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

internal class DianJianDetailActivityFinishErrorToast(private val activity: DianJianDetailActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Shows only a toast; the current screen state is left unchanged.
        Toasty.error(activity, it.errorMsg).show()
    }
}
