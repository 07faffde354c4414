/*
 * Binds sales delivery records to list rows with load-more paging, showing the order code, the
 * customer name and labelled delivery and order dates. taskType starts from the constructor and
 * can be replaced later through setMyTaskType.
 */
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
    R.layout.item_sales_delivery_list,
    data
), LoadMoreModule {
    fun setMyTaskType(type: Int) {
        taskType = type
    }

    /**
     * Both dates are formatted by ToolUtils.getTime.
     */
    override fun convert(helper: BaseViewHolder, item: SalesDeliveryDetailBean) {

        // Each value is appended to a fixed label by string concatenation, which writes a null
        // value as the text null.
        helper.setText(
            R.id.order_code,
            "销售单号：" + item.orderCode
        )
        helper.setText(
            R.id.deliver_time,
            "交付日期：" + ToolUtils.getTime(item.deliverTime)
        )
        helper.setText(
            R.id.order_time,
            "下单日期：" + ToolUtils.getTime(item.orderTime)
        )
        helper.setText(
            R.id.order_customer_name,
            "客户名称：" + item.orderCustomerName
        )
    }
}
