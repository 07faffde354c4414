package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.TaskPartsAdapter

/**
 * Each call returns a new TaskPartsAdapter.
 */
object AddBaoYangTaskActivityPartAdapterClosure2 : () -> TaskPartsAdapter  {
    override fun invoke(): TaskPartsAdapter = TaskPartsAdapter()
}
