package com.veldevel.neteasevisualization.ui.activity

internal object WeiXiuDetailActivityFileAdapterClosure2 : () -> com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter {
    /**
     * Each call builds a new, empty file adapter.
     */
    override fun invoke() = com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter()
}
