/*
 * Binds stores requisition records to labelled list rows with load-more paging, showing the
 * requisition code, batch code, material, workshop, planned start and split count.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean

class StoresRequisitionListAdapter(data: ArrayList<StoresRequisitionDetailBean>) :
    BaseQuickAdapter<StoresRequisitionDetailBean, BaseViewHolder>(R.layout.item_stores_requisition_list, data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: StoresRequisitionDetailBean) {
        helper.setText(R.id.requisition_code, "领料单号：${item.materialRequisitionCode}")
        helper.setText(R.id.production_batch_code, "工单号：${item.productionBatchCode}")
        helper.setText(R.id.material_code, "物料编码：${item.materialCode}")
        helper.setText(R.id.material_name, "物料名称：${item.materialName}")
        // Only the workshop name and planned start time have a dash fallback; the other templates
        // write a null value as null.
        helper.setText(R.id.factory_model_name, "车间名称：${item.factoryModelName ?: "-"}")
        helper.setText(R.id.plan_start_time, "计划开始时间：${item.planStartTime ?: "-"}")
        // A split count of 5 is shown as 5个.
        helper.setText(R.id.split_count, "${item.splitCount}个")
    }
}
