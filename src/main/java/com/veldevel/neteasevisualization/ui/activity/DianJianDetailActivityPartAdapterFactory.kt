/*
 * A stateless object, so one shared instance serves every caller as the factory.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

internal object DianJianDetailActivityPartAdapterFactory : () -> TaskPartsAdapter {
    /**
     * Builds a new adapter on each call.
     */
    override fun invoke(): TaskPartsAdapter {
        return TaskPartsAdapter()
    }
}
