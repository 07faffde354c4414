/*
 * An internal stateless singleton usable as a () -> AddDianJianTaskAdapter; it keeps no reference
 * to the adapters it returns.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.AddDianJianTaskAdapter

/**
 * Each call returns a new AddDianJianTaskAdapter.
 */
internal object AddDianJianTaskActivityListAdapterFactory : Function0<AddDianJianTaskAdapter> {
    override fun invoke(): AddDianJianTaskAdapter {
        return AddDianJianTaskAdapter()
    }
}
