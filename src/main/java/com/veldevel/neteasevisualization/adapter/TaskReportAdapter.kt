/*
 * Renders one task report row per procedure, with a zero-padded sequence number and two optional
 * sections for unqualified and scrapped counts. needShowUnPass and needShowBroken check whether
 * each count is above zero. That result decides which section's amount, worker, reason, tag and
 * divider views are shown, and a null count is treated as zero.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.TaskReportConvertBean

class TaskReportAdapter(data: MutableList<TaskReportConvertBean>) : BaseQuickAdapter<TaskReportConvertBean, BaseViewHolder>(R.layout.item_task_report, data) {
    override fun convert(helper: BaseViewHolder, item: TaskReportConvertBean) {
        // setVisible on the unqualified reason makes it invisible rather than gone, so it keeps
        // its space. task_report_line3 is set by both sections, and the later broken-based call
        // decides its final state.
        helper.setText(R.id.task_report_seq, addZero(item))
            .setText(R.id.task_report_procedure, "工序: ${item.procedureName}")
            .setText(R.id.task_report_unpass_amount,"不合格: ${item.unqualifiedProcessCount ?: 0}")
            .setText(R.id.task_report_broken_amount, "报废: ${item.spoiledProcessCount ?: 0}")
            .setText(R.id.task_report_unpass_worker, "执行人: ${item.workerName ?: ""}")
            .setText(R.id.task_report_broken_worker, "执行人: ${item.workerName ?: ""}")
            .setText(R.id.task_report_unpass_reason, item.unqualifiedReason ?: "")
            .setText(R.id.task_report_broken_reason, item.scrapReason ?: "")
            .setGone(R.id.task_report_unpass_amount, !needShowUnPass(item))
            .setGone(R.id.task_report_unpass_worker, !needShowUnPass(item))
            .setVisible(R.id.task_report_unpass_reason, needShowUnPass(item))
            .setGone(R.id.task_report_unpass_reason_tag, !needShowUnPass(item))
            .setGone(R.id.task_report_line1, !needShowUnPass(item))
            .setGone(R.id.task_report_line2, !needShowUnPass(item))
            .setGone(R.id.task_report_line3, !needShowUnPass(item))
            .setGone(R.id.task_report_broken_amount, !needShowBroken(item))
            .setGone(R.id.task_report_broken_worker, !needShowBroken(item))
            .setGone(R.id.task_report_broken_reason, !needShowBroken(item))
            .setGone(R.id.task_report_broken_reason_tag, !needShowBroken(item))
            .setGone(R.id.task_report_line3, !needShowBroken(item))
            .setGone(R.id.task_report_line4, !needShowBroken(item))
    }

    private fun needShowUnPass(item: TaskReportConvertBean?): Boolean {
        // A count of 0 or null hides the section; a count of 1 or more shows it.
        return (item?.unqualifiedProcessCount ?: 0) > 0
    }

    private fun needShowBroken(item: TaskReportConvertBean?): Boolean {
        return (item?.spoiledProcessCount ?: 0) > 0
    }

    private fun addZero(item: TaskReportConvertBean?): String {
        // Indexes of 10 or more print as they are and smaller ones get a leading zero, so 3
        // becomes 03 and 12 stays 12.
        return if ((item?.procedureIndex ?: 0) >= 10) item?.procedureIndex.toString() else "0${item?.procedureIndex}"
    }
}
