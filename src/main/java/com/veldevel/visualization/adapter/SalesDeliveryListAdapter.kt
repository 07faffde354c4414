/*
 * Shows one sales delivery record per row as labelled text: the order number, the customer name,
 * and the delivery and order dates.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.SalesDeliveryDetailBean
import com.veldevel.visualization.util.ToolUtils

class SalesDeliveryListAdapter (data: ArrayList<SalesDeliveryDetailBean>) : BaseQuickAdapter<SalesDeliveryDetailBean, BaseViewHolder>
    (R.layout.item_multitask_operation_record_style4_layout, data)  {

    override fun convert(helper: BaseViewHolder, item: SalesDeliveryDetailBean) {
        // Both timestamps pass through ToolUtils.getTime before display, so that helper decides
        // how the dates look.
        helper.setText(R.id.mtrl_picker_text_input_date, "销售单号：${item.orderCode}")
            .setText(R.id.customactivityoncrash_error_activity_more_info_button, "交付日期：${ToolUtils.getTime(item.deliverTime)}")
            .setText(R.id.multi_page, "下单日期：${ToolUtils.getTime(item.orderTime)}")
            .setText(R.id.mtrl_picker_text_input_range_end, "客户名称：${item.orderCustomerName}")
    }

}
