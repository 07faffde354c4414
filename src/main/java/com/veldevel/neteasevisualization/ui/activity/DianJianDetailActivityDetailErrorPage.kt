/*
 * Error callback holding one DianJianDetailActivity. Failures go to the loadSir showError
 * extension rather than a toast, unlike the action callbacks.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.app.ext.showError
import me.hgj.jetpackmvvm.network.AppException

internal class DianJianDetailActivityDetailErrorPage(private val activity: DianJianDetailActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Swaps the loading layout to its error state showing the server message.
        activity.loadSir.showError(it.errorMsg)
    }
}
