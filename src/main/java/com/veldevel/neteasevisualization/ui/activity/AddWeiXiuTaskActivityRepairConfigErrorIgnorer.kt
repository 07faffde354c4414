package com.veldevel.neteasevisualization.ui.activity

import me.hgj.jetpackmvvm.network.AppException

// Error callback that does nothing with the exception.
object AddWeiXiuTaskActivityRepairConfigErrorIgnorer : Function1<AppException, Unit> {
    /**
     * Load failure is ignored; the form keeps its defaults.
     */
    override fun invoke(p1: AppException) {
    }
}
