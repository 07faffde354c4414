package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

/**
 * Each call returns a new TaskPartsAdapter.
 */
internal object AddDianJianTaskActivityPartAdapterClosure2 : Function0<TaskPartsAdapter> {
    override fun invoke(): TaskPartsAdapter {
        return TaskPartsAdapter()
    }
}
