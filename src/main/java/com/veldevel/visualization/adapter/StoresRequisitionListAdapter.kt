/*
 * Renders one stores requisition per row in a paged list. Each row shows the requisition and work
 * order numbers, the material code and name, the workshop, the planned start time and the split
 * count.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.StoresRequisitionDetailBean

/**
 * LoadMoreModule lets the list append further pages through the library's load-more support.
 */
class StoresRequisitionListAdapter(data: ArrayList<StoresRequisitionDetailBean>) : BaseQuickAdapter<StoresRequisitionDetailBean, BaseViewHolder>
    (R.layout.item_multitask_task_info_submit_layout, data), LoadMoreModule  {

    override fun convert(helper: BaseViewHolder, item: StoresRequisitionDetailBean) {
        // A missing workshop name or planned start time shows "-". splitCount gets the unit
        // suffix, so 3 shows as "3个".
        helper.setText(R.id.slidingPaneLayout, "领料单号：${item.materialRequisitionCode}")
            .setText(R.id.text5, "工单号：${item.productionBatchCode}")
            .setText(R.id.maintain_device_check_standard, "物料编码：${item.materialCode}")
            .setText(R.id.maintain_device_title, "物料名称：${item.materialName}")
            .setText(R.id.item_device_model, "车间名称：${item.factoryModelName ?: "-"}")
            .setText(R.id.options1, "计划开始时间：${item.planStartTime ?: "-"}")
            .setText(R.id.tv_belongs_month_pv_hourly, "${item.splitCount}个")
    }

}
