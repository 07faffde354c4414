/*
 * Fills one task report row with a zero-padded procedure index, the procedure name, unqualified
 * and scrap counts, the worker and the reasons. It then toggles two groups of views: one appears
 * only for unqualified items and the other only for scrapped items.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.TaskReportConvertBean

class TaskReportAdapter(data: MutableList<TaskReportConvertBean>) :
    BaseQuickAdapter<TaskReportConvertBean, BaseViewHolder>(
        R.layout.item_my_output_list_layout,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: TaskReportConvertBean) {
        // All text is set first and visibility last. swipe_refresh uses setVisible, so it keeps
        // its space when hidden, and swipe_right does the opposite of the unqualified group. Both
        // checks toggle suggest, and the later scrap check decides, so with 2 unqualified and 0
        // scrapped it ends up gone. switchWidget and submit_tv show the same worker text, one in
        // each group.
        helper.setText(R.id.swipe_content, addZero(item))
            .setText(R.id.surfaceView, "工序: ${item.procedureName}")
            .setText(R.id.swipe_left, "不合格: ${item.unqualifiedProcessCount ?: 0}")
            .setText(R.id.submit_info, "报废: ${item.spoiledProcessCount ?: 0}")
            .setText(R.id.switchWidget, "执行人: ${item.workerName ?: ""}")
            .setText(R.id.submit_tv, "执行人: ${item.workerName ?: ""}")
            .setText(R.id.swipe_refresh, item.unqualifiedReason ?: "")
            .setText(R.id.submit_tag, item.scrapReason ?: "")
            .setGone(R.id.swipe_left, !needShowUnPass(item))
            .setGone(R.id.switchWidget, !needShowUnPass(item))
            .setVisible(R.id.swipe_refresh, needShowUnPass(item))
            .setGone(R.id.swipe_right, needShowUnPass(item))
            .setGone(R.id.submitter_name, !needShowUnPass(item))
            .setGone(R.id.subsamplingImageView, !needShowUnPass(item))
            .setGone(R.id.suggest, !needShowUnPass(item))
            .setGone(R.id.submit_info, !needShowBroken(item))
            .setGone(R.id.submit_tv, !needShowBroken(item))
            .setGone(R.id.submit_tag, !needShowBroken(item))
            .setGone(R.id.submit_time, !needShowBroken(item))
            .setGone(R.id.suggest, !needShowBroken(item))
            .setGone(R.id.supplier, !needShowBroken(item))

    }

    private fun needShowUnPass(item: TaskReportConvertBean?): Boolean {
        // A null item or null count counts as 0, so only a positive count shows the group.
        // needShowBroken applies the same rule to spoiledProcessCount.
        return item?.unqualifiedProcessCount ?: 0 > 0
    }

    private fun needShowBroken(item: TaskReportConvertBean?): Boolean {
        return item?.spoiledProcessCount ?: 0 > 0
    }

    private fun addZero(item: TaskReportConvertBean?): String {
        // Indices below 10 get a leading zero, so 7 becomes "07" while 12 stays "12".
        return if ((item?.procedureIndex ?: 0) >= 10) "${item?.procedureIndex}"
        else "0${item?.procedureIndex}"
    }

}
