/*
 * Shows each quality task as a list row with its code, sales order, material, procedure and
 * worker, and LoadMoreModule lets the list page in more tasks.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.QualityBean

public class QCTaskListAdapter(data: ArrayList<QualityBean>,val taskType:Int) :
    BaseQuickAdapter<QualityBean, BaseViewHolder>(R.layout.item_mould_position_info, data) ,
    LoadMoreModule {
    /**
     * Each null field is shown as "-", so a row never displays the word null.
     */
    override fun convert(helper: BaseViewHolder, item: QualityBean) {
        helper.setText(R.id.code_tv, item.code ?: "-")
        helper.setText(R.id.bottom_item4_tv, "销售单号：${item.businessOrderCode?:"-"}")
        helper.setText(R.id.maintain_device_detail, "物料编码：${item.materialCode?:"-"}")
        helper.setText(R.id.maintain_device_undo, "物料名称：${item.materialName?:"-"}")
        helper.setText(R.id.parent, "工序名称：${item.procedureName?:"-"}")
        helper.setText(R.id.tv_message, "执行人：${item.workerName?:"-"}")
    }
}
