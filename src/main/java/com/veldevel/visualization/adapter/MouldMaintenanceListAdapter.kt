/*
 * Renders one maintenance work-order row per bean, and mixes in LoadMoreModule so the list can
 * page in more items. For each row, convert maps the numeric work-order type to a label and
 * formats the actual start time through ToolUtils. It then writes five prefixed labels into the
 * row's text views in one chained call.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MouldMaintenanceDetailBean
import com.veldevel.visualization.util.ToolUtils

class MouldMaintenanceListAdapter(data: ArrayList<MouldMaintenanceDetailBean>) :
    BaseQuickAdapter<MouldMaintenanceDetailBean, BaseViewHolder>(
        R.layout.item_device_info_scan,
        data
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MouldMaintenanceDetailBean) {
        // Only codes 0 and 1 have labels; any other value falls to the else branch and shows a
        // dash.
        val workType: String = when (item.workOrderType) {
            0 -> "保养"
            1 -> "维修"
            else -> "-"
        }
        val startTime = ToolUtils.getTime2Minute(item.actualStartTime)
        helper.setText(R.id.tv_description, "工单号：" + item.workOrderCode)
            .setText(R.id.material_timepicker_view, "模具编码：" + item.toolCode)
            .setText(R.id.touchOutside, "模具名称：" + item.toolName)
            .setText(R.id.main_page_view_pager, "保养类型：$workType")
            .setText(R.id.search, "开始时间：$startTime")
    }

}
