/*
 * A stateless shared object acting as the factory. TaskPartsAdapter is written with its full
 * package name instead of an import.
 */
package com.veldevel.neteasevisualization.ui.activity

internal object WeiXiuDetailActivityPartAdapterFactory : () -> com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter {
    /**
     * Each call builds a new, empty parts adapter.
     */
    override fun invoke() = com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter()
}
