package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean
import com.veldevel.neteasevisualization.util.ToolUtils

class SalesDeliveryListAdapter(
    data: ArrayList<SalesDeliveryDetailBean>,
    var taskType: Int
) : BaseQuickAdapter<SalesDeliveryDetailBean, BaseViewHolder>(
    R.layout.md_listitem_singlechoice,
    data
), LoadMoreModule {
    /**
     * This only updates the field. Rows already drawn are not rebound, and convert does not read
     * taskType.
     */
    fun setMyTaskType(type: Int) {
        taskType = type
    }

    /**
     * The view ids come from a shared single-choice layout and act as plain text slots. Both dates
     * are formatted by ToolUtils.getTime.
     */
    override fun convert(helper: BaseViewHolder, item: SalesDeliveryDetailBean) {

        helper.setText(
            R.id.preview_frame,
            "销售单号：" + item.orderCode
        )
        helper.setText(
            R.id.device_bind_tool_name_arrow,
            "交付日期：" + ToolUtils.getTime(item.deliverTime)
        )
        helper.setText(
            R.id.process_ratio,
            "下单日期：" + ToolUtils.getTime(item.orderTime)
        )
        helper.setText(
            R.id.procedure_blank_block1,
            "客户名称：" + item.orderCustomerName
        )
    }
}
