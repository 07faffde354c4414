/*
 * Binds each mould maintenance work order to one row of the item layout, with load-more paging
 * supplied through LoadMoreModule. convert builds every label from the item alone: it maps the
 * numeric work order type to a text, formats the actual start time to the minute through
 * ToolUtils, and then fills five labelled text fields in one chained call.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean
import com.veldevel.neteasevisualization.util.ToolUtils

class MouldMaintenanceListAdapter(data: ArrayList<MouldMaintenanceDetailBean>) :
    BaseQuickAdapter<MouldMaintenanceDetailBean, BaseViewHolder>(
        R.layout.item_mould_maintenance_list, data
    ), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MouldMaintenanceDetailBean) {

        // Only codes 0 and 1 have a label, and any other value shows "-".
        val workOrderType =
            if (item.workOrderType == 0) "保养"
            else if (item.workOrderType == 1) "维修"
            else "-"

        val startTime= ToolUtils.getTime2Minute(item.actualStartTime)

        helper.setText(R.id.work_order_number, "工单号：${item.workOrderCode}")
            .setText(R.id.mould_code, "模具编码：${item.toolCode}")
            .setText(R.id.mould_name, "模具名称：${item.toolName}")
            .setText(R.id.maintenance_type, "保养类型：$workOrderType")
            .setText(R.id.start_time, "开始时间：$startTime")
    }
}
