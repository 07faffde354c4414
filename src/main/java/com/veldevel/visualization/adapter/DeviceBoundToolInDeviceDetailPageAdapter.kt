/*
 * Fills the two-column bound-tool rows on the device detail page, where the row at layout position
 * 0 is a bold header. Header text depends only on position, so the item bound at position 0 never
 * shows its own values.
 */
package com.veldevel.visualization.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceBoundToolBean

/**
 *        描述： 设备详情页已绑定工具列表，第一行为表头
 */
class DeviceBoundToolInDeviceDetailPageAdapter(data: MutableList<DeviceBoundToolBean>?) :
    BaseQuickAdapter<DeviceBoundToolBean, BaseViewHolder>(
        R.layout.item_baoyang_list, data
    ) {
    override fun convert(helper: BaseViewHolder, item: DeviceBoundToolBean) {
        // Typeface is set in both branches because holders are recycled: a holder that drew the
        // bold header may later draw a data row.
        if (helper.layoutPosition == 0) {
            helper.getView<TextView>(R.id.demand_number_title).typeface = Typeface.DEFAULT_BOLD
            helper.getView<TextView>(R.id.demand_number).typeface = Typeface.DEFAULT_BOLD
            helper.setText(R.id.demand_number_title, "工具名称")
            helper.setText(R.id.demand_number, "工具编号")
        } else {
            helper.getView<TextView>(R.id.demand_number_title).typeface = Typeface.DEFAULT
            helper.getView<TextView>(R.id.demand_number).typeface = Typeface.DEFAULT
            helper.setText(R.id.demand_number_title, item.toolName ?: "暂无")
            helper.setText(R.id.demand_number, item.toolCode ?: "暂无")
        }

    }
}
