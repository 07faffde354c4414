/*
 * Callback bound to one unqualified item. The count is kept as text, so no number check happens
 * here.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

/**
 * Writes the edited count straight into the bean, unparsed.
 */
internal class AddQcTaskActivityUnqualifiedAmountWriter(private val item: AddQcTaskActivity.UnqualifiedItemBean):(String)->Unit {
    override fun invoke(it: String) {
        item.amount = it
    }
}
