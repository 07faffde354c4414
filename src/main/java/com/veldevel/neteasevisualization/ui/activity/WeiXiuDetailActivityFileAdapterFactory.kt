/*
 * A stateless shared object acting as the factory. The adapter class is written with its full
 * package name instead of an import.
 */
package com.veldevel.neteasevisualization.ui.activity

internal object WeiXiuDetailActivityFileAdapterFactory : () -> com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter {
    /**
     * Each call builds a new, empty file adapter.
     */
    override fun invoke() = com.veldevel.neteasevisualization.ui.adapter.TaskFileAdapter()
}
