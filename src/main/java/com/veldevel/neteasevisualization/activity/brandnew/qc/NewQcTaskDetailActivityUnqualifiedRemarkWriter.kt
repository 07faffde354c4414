/*
 * Callback tied to one QCUnqualifiedItemBean. Each call replaces its remark with the latest edit
 * text.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import com.veldevel.neteasevisualization.bean.QCUnqualifiedItemBean

/**
 * Writes the edited remark into the bean as raw text.
 */
internal class NewQcTaskDetailActivityUnqualifiedRemarkWriter(private val item: QCUnqualifiedItemBean):(String)->Unit {
    override fun invoke(it: String) {
        item.remark = it
    }
}
