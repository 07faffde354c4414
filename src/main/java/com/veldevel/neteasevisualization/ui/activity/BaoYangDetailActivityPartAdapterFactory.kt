/*
 * Each invocation builds and returns a new TaskPartsAdapter, so every caller gets its own adapter.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

/**
 * Stateless factory, so a single shared object serves every call.
 */
internal object BaoYangDetailActivityPartAdapterFactory : () -> TaskPartsAdapter {
    override fun invoke(): TaskPartsAdapter = TaskPartsAdapter()
}
