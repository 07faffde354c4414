/*
 * Lists the tools bound to a device, one row per DeviceBoundToolBean, showing the tool name, its
 * code and the bind time formatted by ToolUtils.getTime.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean
import com.veldevel.neteasevisualization.util.ToolUtils

class DeviceBoundToolAdapter(data: MutableList<DeviceBoundToolBean>?) : BaseQuickAdapter<DeviceBoundToolBean, BaseViewHolder>(R.layout.item_tool_detail_in_device, data) {
    override fun convert(helper: BaseViewHolder, item: DeviceBoundToolBean) {
        // Name and code are inserted with string templates, so if either value is null the row
        // shows the text "null" after the label.
        helper.setText(R.id.tool_detail_name, "工具名称: ${item.toolName}")
            .setText(R.id.tool_detail_date, ToolUtils.getTime(item.bindTime))
            .setText(R.id.tool_detail_code, "工具编号: ${item.toolCode}")
    }
}
