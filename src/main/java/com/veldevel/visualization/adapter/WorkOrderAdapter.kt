/*
 * Renders maintenance and repair work orders as cards with load-more paging. Each bind translates
 * type and state codes into labels and badge backgrounds. Absent device fields and times are
 * filled with "暂无". Four permission flags on the bean each drive one action view, and their
 * container disappears when none of them applies.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.util.ToolUtils

class WorkOrderAdapter(mutableList: MutableList<WorkOrderBean>) : BaseQuickAdapter<WorkOrderBean, BaseViewHolder>(R.layout.item_production_storage_detail,mutableList),LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: WorkOrderBean) {
        helper.setText(R.id.item_other_task_person3,item.workOrderCode ?: "暂无")
        // workOrderType 0, 1 and 2 map to maintenance, repair and outsourced repair. Anything else
        // shows the placeholder.
        helper.setText(com.lxj.xpopup.R.id.item_touch_helper_previous_elevation,when(item.workOrderType){
            0->"保养"
            1->"维修"
            2->"委外维修"
            else->"暂无"
        })
        // A null shouldStop counts as false. setVisible keeps the view's space when hiding it,
        // unlike the setGone calls below.
        helper.setVisible(R.id.item_tool_status, item.shouldStop ?: false)
        helper.setText(R.id.item_recyclerView,"设备名称:"+(item.deviceName ?: "暂无"))
           helper.setText(R.id.item_other_task_process_time,"设备编号:"+(item.deviceCode ?: "暂无"))
        helper.setText(R.id.item_tool_model,"设备型号:"+(item.deviceModel ?: "暂无"))
        helper.setText(R.id.item_tool_title,"负责人:"+(item.responsibleUserName ?: "暂无"))
        helper.setText(R.id.item_tool_workshop,when(item.workOrderState){
            0->"未开始"
            1->"已完成"
            2->"执行中"
            3->"暂停中"
            else->"未知"
        })
        // State 2 (in progress) gets the gray drawable and state 3 (paused) the green one. Unknown
        // states reuse the blue drawable used for not started.
        helper.setBackgroundResource(R.id.item_tool_workshop,when(item.workOrderState){
            0->R.drawable.common_left_corner_blue_bg
            1->R.drawable.common_green_corner_bg
            2->R.drawable.common_left_corner_gray_bg
            3->R.drawable.common_left_corner_green_bg
            else->R.drawable.common_left_corner_blue_bg
        })
        helper.setText(R.id.item_tool_type, "开始时间:"+if (item.startTime == null) "暂无" else ToolUtils.getTime2Minute(item.startTime!!))
        helper.setText(R.id.item_tool_name, "截止时间:"+if (item.deadline == null) "暂无" else ToolUtils.getTime2Minute(item.deadline!!))
        // Each flag controls one action view: edit, assign, execute and check, in that order
        // below.
        val check = item.isCanEdit
        val tools = item.isCanAssign
        val dimension = item.isCanExecute
        val output = item.isCanCheck
        helper.setGone(R.id.tv_check_remark,!check)
        helper.setGone(R.id.tv_alarm_value,!tools)
        helper.setGone(R.id.tv_confirm,!dimension)
        helper.setGone(R.id.tv_cancel,!output)
        // tv_content is hidden only when all four flags are false. For example, an order with only
        // isCanAssign true shows tv_alarm_value and keeps tv_content visible.
        if (!check&&!tools&&!dimension&&!output){
            helper.setGone(R.id.tv_content,true)
        }else{
            helper.setGone(R.id.tv_content, false)
        }
    }
}
