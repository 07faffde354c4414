/*
 * A stateless object, so one shared instance serves every caller as the factory.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter

internal object DianJianDetailActivityFileAdapterFactory : () -> TaskFileAdapter {
    /**
     * Builds a new adapter on each call.
     */
    override fun invoke(): TaskFileAdapter {
        return TaskFileAdapter()
    }
}
