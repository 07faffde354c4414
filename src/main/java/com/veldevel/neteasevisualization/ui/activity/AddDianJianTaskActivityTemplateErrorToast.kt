/*
 * The activity is only the Context for Toasty.error, and errorMsg is shown exactly as the
 * AppException carries it.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

/**
 * Shows the failure message of this request as an error toast; nothing else is reset or retried.
 */
internal class AddDianJianTaskActivityTemplateErrorToast(private val activity: AddDianJianTaskActivity) :
    Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
