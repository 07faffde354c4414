/*
 * Shows production task cards, with paging via LoadMoreModule, in two layouts chosen by
 * dispatchGroupId. A positive dispatchGroupId hides the turn badge, type label and finish icon.
 * Such a card shows the needed amount, specification and planEndTime. Otherwise the card shows the
 * type label, a turn badge driven by currentUserTurn, the executed count, the item model and a
 * start–end time range. In that case the finish icon hides once the "ids" SharedPreferences holds
 * an entry under the item's id. taskType is fixed at construction and only decides whether the
 * progress-ratio view is hidden.
 */
package com.veldevel.visualization.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.util.ToolUtils

class ProductionTaskListAdapter constructor(data: ArrayList<ProductionPlanBean>, val taskType: Int) :
    BaseQuickAdapter<ProductionPlanBean, BaseViewHolder>(R.layout.item_message, data), LoadMoreModule {
    /**
     * Indexed directly by productionType, so codes must lie in 0–4. Index 2 and index 4 hold the
     * same label, and any other code throws IndexOutOfBoundsException.
     */
    private val productionTypes = listOf<String>(" 正常生产 ", " 加急生产 ", " 外购 ", " 自产+外协 ", " 外购 ")

    override fun convert(holder: BaseViewHolder, item: ProductionPlanBean) {
        // A null, zero or negative dispatchGroupId takes the else branch.
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            holder.setGone(R.id.cos, true)
            holder.setGone(R.id.cardView, true)
        } else {
            holder.setGone(R.id.cos, !item.currentUserTurn)
            holder.setGone(R.id.cardView, false)
            holder.setText(R.id.cardView, productionTypes[item.productionType])
        }
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            holder.setGone(R.id.report_finish_icon, true)
        } else {
            // The icon is hidden as soon as any string is stored under this item's id key in the
            // "ids" preferences, and shown while none is.
            holder.setGone(
                R.id.report_finish_icon,
                context.getSharedPreferences("ids", Context.MODE_PRIVATE)
                    .getString(item.id.toString(), null) != null
            )
        }
        holder.setText(R.id.date, item.productionBatchCode)
        holder.setText(R.id.parallax, "工序名称：" + item.procedureName)
        holder.setText(R.id.progress_text, item.unitType)
        // taskType is the same for every row, so either all ratio views are hidden or none is. The
        // ratio text below is set in both cases.
        if (taskType == 0) {
            holder.setGone(R.id.parentPanel, true)
        }
        holder.setText(R.id.parentPanel, "${item.processRatio}%")
        holder.setText(R.id.mtrl_picker_text_input_date, item.orderCode)
        holder.setText(R.id.maintain_device_check_standard, item.materialCode)
        holder.setText(R.id.maintain_device_title, item.materialName)
        // Repeats the dispatchGroupId test to pick the fields for the amount, model and time rows;
        // a null count shows "0".
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            holder.setText(R.id.enterAlwaysCollapsed, item.needAmount?.toString() ?: "0")
            holder.setText(R.id.item_device_type, item.specification)
            holder.setText(R.id.task_synergy_device_code_layout, "计划完成时间：")
            holder.setText(R.id.task_report_line4, item.planEndTime)
        } else {
            holder.setText(R.id.enterAlwaysCollapsed, item.executeCount?.toString() ?: "0")
            holder.setText(R.id.item_device_type, item.itemModel)
            // Both times are formatted by ToolUtils.getTime and joined with " - " into one range.
            val startTime = ToolUtils.getTime(item.startTime)
            val endTime = ToolUtils.getTime(item.planningEndTime)
            holder.setText(R.id.task_synergy_device_code_layout, "生产时间：")
            holder.setText(R.id.task_report_line4, startTime + " - " +endTime)
        }
    }

}
