/*
 * A stateless singleton usable as a () -> TaskPartsAdapter; it keeps no reference to what it
 * creates.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

/**
 * Each call returns a new TaskPartsAdapter.
 */
object AddBaoYangTaskActivityPartAdapterFactory : () -> TaskPartsAdapter  {
    override fun invoke(): TaskPartsAdapter = TaskPartsAdapter()
}
