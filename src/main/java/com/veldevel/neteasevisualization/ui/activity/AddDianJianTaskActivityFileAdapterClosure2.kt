package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter
import kotlin.jvm.functions.Function0

/**
 * Each call returns a new TaskFileAdapter.
 */
internal object AddDianJianTaskActivityFileAdapterClosure2 : Function0<TaskFileAdapter> {
    override fun invoke(): TaskFileAdapter {
        return TaskFileAdapter()
    }
}
