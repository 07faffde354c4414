/*
 * A stateless singleton usable as a () -> TaskFileAdapter; it keeps no reference to the adapters
 * it returns.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter

/**
 * Each call returns a new TaskFileAdapter.
 */
object AddBaoYangTaskActivityFileAdapterFactory : () -> TaskFileAdapter  {
    override fun invoke(): TaskFileAdapter = TaskFileAdapter()
}
