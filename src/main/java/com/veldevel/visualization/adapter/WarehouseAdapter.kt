/*
 * Renders warehouse stock-in and stock-out records as cards with load-more paging, using the same
 * row layout as the work-order list. Each bind maps numeric type and audit codes to labels and
 * badge backgrounds. Missing names and times are filled with the placeholder "暂无". The action area
 * is shown only for records still awaiting audit.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.util.ToolUtils

class WarehouseAdapter(mutableList: MutableList<WarehouseInfoBean>) : BaseQuickAdapter<WarehouseInfoBean, BaseViewHolder>(
    R.layout.item_production_storage_detail,mutableList),LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: WarehouseInfoBean) {
        helper.setText(R.id.item_other_task_person3,item.stockCode ?: "暂无")
        // stockType 0 maps to stock-in and 1 to stock-out. Any other value, including null, falls
        // to the unknown label.
        helper.setText(com.lxj.xpopup.R.id.item_touch_helper_previous_elevation,when(item.stockType){
            0->"入库"
            1->"出库"
            else->"未知"
        })
        helper.setText(R.id.item_recyclerView,"申请人:"+(item.applicantName ?: "暂无"))
        helper.setText(R.id.item_other_task_process_time,"经办人:"+(item.auditUserName ?: "暂无"))
        helper.setText(R.id.item_tool_model,"制单人:"+(item.logInUserName ?: "暂无"))
        helper.setText(R.id.item_tool_title,"负责人:"+(item.applicantName ?: "暂无"))
        helper.setText(R.id.item_tool_workshop,when(item.auditStatus){
            0->"待审核"
            1->"已审核"
            2->"不通过"
            else->"未知"
        })
       // The badge background follows the same auditStatus codes as the text above, and
       // unrecognised codes reuse the pending (blue) drawable.
       helper.setBackgroundResource(R.id.item_tool_workshop,when(item.auditStatus){
            0->R.drawable.common_left_corner_blue_bg
            1->R.drawable.common_green_corner_bg
            2->R.drawable.common_left_corner_green_bg
            else->R.drawable.common_left_corner_blue_bg
        })
        // A null gmtCreate shows the placeholder; otherwise the timestamp is formatted through
        // ToolUtils.getTime2Minute. The audit time below follows the same rule.
        helper.setText(R.id.item_tool_type, "创建时间:"+if (item.gmtCreate == null){"暂无"}else{
            ToolUtils.getTime2Minute(item.gmtCreate)
        })
        helper.setText(R.id.item_tool_name, "审核时间:"+if (item.gmtAudit == null){"暂无"}else{
            ToolUtils.getTime2Minute(item.gmtAudit)
        })
        // Only pending records (auditStatus 0) keep tv_check_remark and tv_content visible, so for
        // example auditStatus 1 hides both. The other three action views are always gone in this
        // list.
        val check = item.auditStatus ==0
        helper.setGone(R.id.tv_check_remark,!check)
        helper.setGone(R.id.tv_alarm_value,true)
        helper.setGone(R.id.tv_confirm,true)
        helper.setGone(R.id.tv_cancel,true)
        if (!check){
            helper.setGone(R.id.tv_content,true)
        }else{
            helper.setGone(R.id.tv_content, false)
        }
    }
}
