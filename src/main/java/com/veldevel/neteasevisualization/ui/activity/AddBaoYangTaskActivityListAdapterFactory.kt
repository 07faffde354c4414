/*
 * A stateless singleton usable as a () -> AddBaoYangTaskAdapter; it keeps no reference to the
 * adapters it creates.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.AddBaoYangTaskAdapter

/**
 * Each call returns a new AddBaoYangTaskAdapter.
 */
object AddBaoYangTaskActivityListAdapterFactory : () -> AddBaoYangTaskAdapter {
    override fun invoke() = AddBaoYangTaskAdapter()
}
