/*
 * Callback bound to one unqualified item that overwrites its remark on each text change.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

/**
 * Writes the edited remark straight into the bean.
 */
internal class AddQcTaskActivityUnqualifiedRemarkWriter(private val item: AddQcTaskActivity.UnqualifiedItemBean):(String)->Unit {
    override fun invoke(it: String) {
        item.remark = it
    }
}
