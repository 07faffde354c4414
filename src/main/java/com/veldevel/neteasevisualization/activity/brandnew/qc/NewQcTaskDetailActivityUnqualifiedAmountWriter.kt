/*
 * Callback tied to one QCUnqualifiedItemBean. Each call replaces its amount with the latest edit
 * text.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import com.veldevel.neteasevisualization.bean.QCUnqualifiedItemBean

/**
 * Writes the edited count into the bean as raw text.
 */
internal class NewQcTaskDetailActivityUnqualifiedAmountWriter(private val item: QCUnqualifiedItemBean):(String)->Unit {
    override fun invoke(it: String) {
        item.amount = it
    }
}
