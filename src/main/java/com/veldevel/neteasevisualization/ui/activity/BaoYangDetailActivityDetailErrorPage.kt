/*
 * Error callback holding one BaoYangDetailActivity. It hands the failure to the loadSir showError
 * extension rather than a toast, unlike the action callbacks.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.app.ext.showError
import me.hgj.jetpackmvvm.network.AppException

internal class BaoYangDetailActivityDetailErrorPage(private val activity: BaoYangDetailActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Swaps the whole page to the error state, showing the exception's message.
        activity.loadSir.showError(it.errorMsg)
    }
}
