/*
 * A stateless object, so one shared instance serves as the factory. It takes no input and builds
 * the adapter with its no-argument constructor.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.BaoYangTaskListAdapter

/**
 * Each invocation builds a new adapter instance, so callers that need one shared adapter must keep
 * the result rather than call this again.
 */
internal object BaoYangTaskActivityListAdapterFactory : ()->BaoYangTaskListAdapter{
    override fun invoke(): BaoYangTaskListAdapter {
        return BaoYangTaskListAdapter()
    }
}
