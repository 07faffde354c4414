package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean

class StoresRequisitionListAdapter(data: ArrayList<StoresRequisitionDetailBean>) :
    BaseQuickAdapter<StoresRequisitionDetailBean, BaseViewHolder>(R.layout.item_stores_requisition_list, data),
    LoadMoreModule {

    /**
     * Missing workshop and start time show "-". Other null fields are printed through the string
     * template as "null".
     */
    override fun convert(helper: BaseViewHolder, item: StoresRequisitionDetailBean) {
        helper.setText(R.id.two_field_bind_name_arrow, "领料单号：${item.materialRequisitionCode}")
        helper.setText(R.id.show_all_ll, "工单号：${item.productionBatchCode}")
        helper.setText(R.id.fl_status, "物料编码：${item.materialCode}")
        helper.setText(R.id.fitXY, "物料名称：${item.materialName}")
        helper.setText(R.id.factory_model_name, "车间名称：${item.factoryModelName ?: "-"}")
        helper.setText(R.id.two_field_bind_blank_value, "计划开始时间：${item.planStartTime ?: "-"}")
        // The split count is shown with the unit "个" and no label.
        helper.setText(R.id.user_info_tool_name_arrow, "${item.splitCount}个")
    }
}
