/*
 * Binds warehouse stock records into the shared work-order list row, writing stock code,
 * direction, people, audit state and times onto views whose IDs come from the work-order item.
 * Each bind sets every text, background and visibility it touches, so a recycled row keeps nothing
 * from the record it showed before. Only records still awaiting audit keep an action area, and
 * that area holds just the edit button.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.util.ToolUtils

class WarehouseAdapter (data: MutableList<WarehouseInfoBean>?) : BaseQuickAdapter<WarehouseInfoBean, BaseViewHolder>(R.layout.item_worker_order_center, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: WarehouseInfoBean) {
        helper?.apply {
            // A missing value falls back to the placeholder "暂无"; a stockType other than 0
            // (inbound) or 1 (outbound) shows "未知".
            setText(R.id.item_work_order_code, item?.stockCode ?: "暂无")
            setText(
                R.id.item_work_order_type, when (item?.stockType) {
                    0 -> "入库"
                    1 -> "出库"
                    else -> "未知"
                }
            )
            setText(R.id.item_work_order_device_name, "申请人:${item?.applicantName ?: "暂无"}")
            setText(R.id.item_work_order_device_code, "经办人:${item?.auditUserName ?: "暂无"}")
            setText(R.id.item_work_order_device_type, "制单人:${item?.logInUserName ?: "暂无"}")
            setText(R.id.item_work_order_response_person, "负责人:${item?.applicantName ?: "暂无"}")
            setText(R.id.item_work_order_state, when (item?.auditStatus) {
                    0 -> "待审核"
                    1 -> "已审核"
                    2 -> "不通过"
                    else -> "未知"
                }
            )
            // The background follows auditStatus: 1 is blue, 2 is red, and both 0 (pending) and
            // any unknown value stay gray.
            setBackgroundResource(
                R.id.item_work_order_state, when (item?.auditStatus) {
                    1 -> R.drawable.common_left_corner_blue_bg
                    2 -> R.drawable.common_left_corner_red_bg
                    else -> R.drawable.common_left_corner_gray_bg
                }
            )
            // A time is passed to ToolUtils.getTime2Minute only when it is present, so the
            // formatter is not handed a null.
            setText(R.id.item_work_order_start_time, "创建时间:${if (item?.gmtCreate == null) "暂无" else ToolUtils.getTime2Minute(item?.gmtCreate)}")
            setText(R.id.item_work_order_end_time, "审核时间:${if (null == item?.gmtAudit) "暂无" else ToolUtils.getTime2Minute(item?.gmtAudit)}")

            /**
             * 根据当前工单的状态，选择性的禁用一些按钮
             */

            val canEdit = item?.auditStatus == 0

            // Editing is allowed only while auditStatus is 0, and assign, execute and check are
            // hidden for every stock record. For example, auditStatus 1 hides the edit button and,
            // below, the whole operation row.
            setGone(R.id.work_order_item_edit, !canEdit)
            setGone(R.id.work_order_item_assign, true)
            setGone(R.id.work_order_item_execute, true)
            setGone(R.id.work_order_item_check, true)

            if (!canEdit) {
                setGone(R.id.work_order_item_operation_layout, true)
            } else {
                setGone(R.id.work_order_item_operation_layout, false)
            }

        }
    }
}
