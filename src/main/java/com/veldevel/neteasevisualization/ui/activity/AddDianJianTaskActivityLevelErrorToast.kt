/*
 * An AppException handler that only toasts errorMsg through Toasty, with AddDianJianTaskActivity
 * as the context. gradeTv and the checkLevel parameter are left untouched.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

/**
 * Shows the failure message as an error toast; the activity state is left unchanged.
 */
internal class AddDianJianTaskActivityLevelErrorToast(private val activity: AddDianJianTaskActivity) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
