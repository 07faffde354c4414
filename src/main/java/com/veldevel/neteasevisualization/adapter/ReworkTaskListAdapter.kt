/*
 * Binds rework tasks to list rows with load-more paging. Two views are always hidden and a
 * new-task icon is toggled from shared preferences. The rework code, procedure, amount, unit,
 * ratio, batch, material and specification are written as text.
 */
package com.veldevel.neteasevisualization.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean

class ReworkTaskListAdapter(
    data: ArrayList<ReworkTaskInfoBean>,
    val taskType: Int
) : BaseQuickAdapter<ReworkTaskInfoBean, BaseViewHolder>(
    R.layout.item_rework_task_list,
    data
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReworkTaskInfoBean) {
        // setGone with true hides the view, so the production type and current-user turn never
        // appear in rework rows.
        helper.setGone(R.id.production_type, true)
        helper.setGone(R.id.current_user_turn, true)
        // The new-task mark shows until the task is opened, which stores its id in the "ids"
        // preferences.
        helper.setGone(
            R.id.new_icon,
            context.getSharedPreferences(
                "ids",
                Context.MODE_PRIVATE
            ).getString(item.id.toString(), null) != null)
        helper.setText(
            R.id.order_code,
            item.reworkCode
        )
        helper.setText(
            R.id.procedure_name,
            "工序名称：" + item.procedureName
        )
        helper.setText(
            R.id.execute_count,
            item.reworkAmount.toString())
        // A null unitType falls back to 个.
        helper.setText(
            R.id.unit_type, item.unitType ?: "个"
        )
        // A ratio of 35 is rendered as 35%.
        helper.setText(
            R.id.process_ratio, item.processRatio.toString() + "%"
        )
        helper.setText(
            R.id.production_batch_code,
            item.productionBatchCode
        )
        helper.setText(
           R.id.material_code,
            item.materialCode
        )
        helper.setText(
            R.id.material_name,
            item.materialName
        )
        helper.setText(
           R.id.item_model, item.specification
        )
    }
}
