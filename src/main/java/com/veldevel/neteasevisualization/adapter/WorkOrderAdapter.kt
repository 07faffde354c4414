/*
 * Binds work-order records into list rows, showing code, type, a shutdown marker, device details,
 * responsible person, a state badge, and start and deadline times. The four permission flags on
 * each record decide which action buttons appear, and the action area is hidden when none is
 * allowed. Like the warehouse adapter, it uses item_worker_order_center. Every bind resets each
 * visibility it controls, so recycled rows stay consistent.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.util.ToolUtils

class WorkOrderAdapter(data: MutableList<WorkOrderBean>?):
    BaseQuickAdapter<WorkOrderBean, BaseViewHolder>(R.layout.item_worker_order_center,data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: WorkOrderBean) {
        helper?.apply {
            setText(R.id.item_work_order_code, item?.workOrderCode ?: "暂无")
            // Type 0 is maintenance, 1 is repair and 2 is outsourced repair; anything else,
            // including null, shows the placeholder.
            setText(R.id.item_work_order_type,when(item?.workOrderType){
                0 -> "保养"
                1 -> "维修"
                2 -> "委外维修"
                else -> "暂无"
            })
            // The shutdown marker shows only when shouldStop is exactly true; null counts as
            // false.
            setVisible(R.id.item_work_order_need_shut_down,item?.shouldStop == true)
            setText(R.id.item_work_order_device_name,"设备名称:${item?.deviceName ?: "暂无"}")
            setText(R.id.item_work_order_device_code,"设备编号:${item?.deviceCode ?: "暂无"}")
            setText(R.id.item_work_order_device_type,"设备型号:${item?.deviceModel ?: "暂无"}")
            setText(R.id.item_work_order_response_person,"负责人:${item?.responsibleUserName ?: "暂无"}")
            setText(R.id.item_work_order_state,when(item?.workOrderState){
                0 -> "未开始"
                1 -> "执行中"
                2 -> "已完成"
                3 -> "暂停中"
                else -> "未知"
            })
            // The badge colour follows the state: 1 (executing) is blue, 2 (done) is green and 3
            // (paused) is red, while 0 (not started) and unknown values stay gray.
            setBackgroundResource(R.id.item_work_order_state,when(item?.workOrderState){
                1 -> R.drawable.common_left_corner_blue_bg
                2 -> R.drawable.common_left_corner_green_bg
                3 -> R.drawable.common_left_corner_red_bg
                else -> R.drawable.common_left_corner_gray_bg
            })

            setText(R.id.item_work_order_start_time,"开始时间:${if (item?.startTime == null) "暂无" else ToolUtils.getTime2Minute(item?.startTime)}")
            setText(R.id.item_work_order_end_time,"截止时间:${if (null == item?.deadline) "暂无" else ToolUtils.getTime2Minute(item?.deadline)}")

            /**
             * 根据当前工单的状态，选择性的禁用一些按钮
             */

            val canEdit = item?.isCanEdit ?: false  //编辑
            val canAssign = item?.isCanAssign ?: false  //分配
            val canExecute = item?.isCanExecute ?: false    //执行
            val canCheck = item?.isCanCheck ?: false    //确认

            // Each flag hides its button when it is false or null. For example, if only canAssign
            // is true, just the assign button remains, and the check below keeps the action row
            // visible.
            setGone(R.id.work_order_item_edit,!canEdit)
            setGone(R.id.work_order_item_assign,!canAssign)
            setGone(R.id.work_order_item_execute,!canExecute)
            setGone(R.id.work_order_item_check,!canCheck)

            if (!canEdit && !canAssign && !canExecute && !canCheck)
                setGone(R.id.work_order_item_operation_layout,true)
                else setGone(R.id.work_order_item_operation_layout,false)

        }
    }

}
