/*
 * Renders the worker rows of one task-synergy card, drawing position 0 as a column-label header.
 * Later positions show a worker's name, department, device code and the finished,
 * operational-waste and material-waste counts. The device column appears only for production types
 * 1, 3 and 0, the same types TaskSynergyNewAdapter does not treat as out tasks.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeSubBean

class TaskSynergySubAdapter(data: MutableList<TaskSynergyLikeSubBean>?, val productionType: Int):
    BaseQuickAdapter<TaskSynergyLikeSubBean, BaseViewHolder>(R.layout.item_task_synergy_sub_list,data) {

    private val TYPE_PRODUCE: Int = 1
    private val TYPE_PRODUCE_SYNERGY: Int = 3
    private var TYPE_NORMAL: Int = 0

    override fun convert(helper: BaseViewHolder, item: TaskSynergyLikeSubBean) {
        // The header is detected by layout position, so whatever bean sits first in the list is
        // shown as labels rather than as data.
        val isFirst = helper.layoutPosition == 0
        // Uses the scanned device code first and falls back to deviceCode when the scanned code is
        // null or empty.
        val code = if (item.scanDeviceCode.isNullOrEmpty()) item.deviceCode else item.scanDeviceCode

        helper.setText(R.id.task_synergy_sub_worker, if (isFirst) "姓名" else item.workerName)
            ?.setTextColor(R.id.task_synergy_sub_worker, if (isFirst) ContextCompat.getColor(context, R.color.title3) else ContextCompat.getColor(context, R.color.title3))
            ?.setTextColor(R.id.task_synergy_sub_department, if (isFirst) ContextCompat.getColor(context, R.color.title3) else ContextCompat.getColor(context, R.color.title3))
            ?.setTextColor(R.id.task_synergy_sub_deviceCode, if (isFirst) ContextCompat.getColor(context, R.color.title3) else ContextCompat.getColor(context, R.color.title3))
            ?.setText(R.id.task_synergy_sub_department, if (isFirst) "部门" else item.factoryModelName ?: "")
            ?.setText(R.id.task_synergy_sub_deviceCode, if (isFirst) "设备编码" else code)
            ?.setVisible(R.id.task_synergy_sub_arrow, if (isFirst) false else item.couldCheckDetail)
            ?.setEnabled(R.id.task_synergy_sub_item, if (isFirst) false else item.couldCheckDetail)
            ?.setGone(R.id.task_synergy_sub_deviceCode, !needShowDevice())
            ?.setText(R.id.amount, if (isFirst) "合格数" else item.actualFinishedAmount)
            ?.setText(R.id.amount2, if (isFirst) "工废数" else item.operationalWasteCount)
            ?.setText(R.id.amount3, if (isFirst) "料废数" else item.materialWasteCount)
    }

    /**
     * Returns true only for production types 1, 3 and 0.
     */
    private fun needShowDevice(): Boolean {
        return productionType == TYPE_PRODUCE || productionType == TYPE_PRODUCE_SYNERGY || productionType == TYPE_NORMAL
    }

}
