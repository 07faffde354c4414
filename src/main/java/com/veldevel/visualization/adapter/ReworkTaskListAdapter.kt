/*
 * Fills one rework task row from a ReworkTaskInfoBean. Two views are always hidden, and an unread
 * marker stays visible only until the task's id has a stored entry in the "ids" preferences.
 */
package com.veldevel.visualization.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ReworkTaskInfoBean

/**
 * LoadMoreModule adds the library's load-more support, so the list can grow page by page.
 */
class ReworkTaskListAdapter (data: ArrayList<ReworkTaskInfoBean>, val taskType: Int) : BaseQuickAdapter<ReworkTaskInfoBean, BaseViewHolder>
    (R.layout.item_multitask_operation_record_style2_sub_item_layout, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ReworkTaskInfoBean) {
        // Any stored string under the item id counts as read, because only its presence is checked
        // and never its value. processRatio gets a percent sign appended, so 40 shows as "40%". A
        // null unitType shows "个".
        helper.setGone(R.id.cos, true)
            .setGone(R.id.text2, true)
            .setGone(R.id.text3, context.getSharedPreferences("ids", Context.MODE_PRIVATE).getString(item.id.toString(), null) != null)  //任务已读则隐藏
            .setText(R.id.text5, item.reworkCode)  //返工编号
            .setText(R.id.parallax, "工序名称：${item.procedureName}")
            .setText(R.id.enterAlwaysCollapsed, item.reworkAmount.toString())  //返工数量
            .setText(R.id.unqualified_amount, item.unitType ?: "个")  //单位
            .setText(R.id.parentPanel, item.processRatio.toString() + "%")  //完成进度
            .setText(R.id.mtrl_picker_text_input_date, item.productionBatchCode)  //工单编号
            .setText(R.id.maintain_device_check_standard, item.materialCode)  //物料编码
            .setText(R.id.maintain_device_title, item.materialName)  //物料名称
            .setText(R.id.item_device_type, item.specification)  //规格
    }

}
