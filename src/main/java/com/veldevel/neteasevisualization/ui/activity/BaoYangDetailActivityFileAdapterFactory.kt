/*
 * Each invocation builds and returns a new TaskFileAdapter, so every caller gets its own adapter.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter

/**
 * Stateless factory, so a single shared object serves every call.
 */
internal object BaoYangDetailActivityFileAdapterFactory : () -> TaskFileAdapter {
    override fun invoke(): TaskFileAdapter = TaskFileAdapter()
}
