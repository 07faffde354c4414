/*
 * An internal stateless singleton usable as a () -> TaskPartsAdapter; it keeps no reference to the
 * adapters it returns.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

/**
 * Each call returns a new TaskPartsAdapter.
 */
internal object AddDianJianTaskActivityPartAdapterFactory : Function0<TaskPartsAdapter> {
    override fun invoke(): TaskPartsAdapter {
        return TaskPartsAdapter()
    }
}
