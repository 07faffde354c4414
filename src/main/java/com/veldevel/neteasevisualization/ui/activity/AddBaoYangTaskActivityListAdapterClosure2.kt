package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.AddBaoYangTaskAdapter

/**
 * Each call returns a new AddBaoYangTaskAdapter.
 */
object AddBaoYangTaskActivityListAdapterClosure2 : () -> AddBaoYangTaskAdapter {
    override fun invoke() = AddBaoYangTaskAdapter()
}
