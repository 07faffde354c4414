package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter

/**
 * Each call returns a new TaskFileAdapter.
 */
object AddBaoYangTaskActivityFileAdapterClosure2 : () -> TaskFileAdapter  {
    override fun invoke(): TaskFileAdapter = TaskFileAdapter()
}
