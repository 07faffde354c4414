/*
 * Renders orders identified by maintenanceOrderCode as rows of item_baoyang_list: code, status,
 * device, actual times, planned executor and dates, actual executor and reviewer. The status text
 * both fills the label and picks its background, so colour and wording come from the same field.
 * LoadMoreModule lets the list page in further orders.
 */
package com.veldevel.neteasevisualization.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskBean

class BaoYangTaskListAdapter:BaseQuickAdapter<BaoYangTaskBean, BaseViewHolder>(R.layout.item_baoyang_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BaoYangTaskBean) {
        holder.run {
            setText(R.id.code_tv, item.maintenanceOrderCode)
            setText(R.id.state_tv, item.orderStatusName)
            setText(R.id.device_name_tv, "设备名称：" + item.deviceName.toStr())
            setText(R.id.device_code_tv, "设备编号：" + item.deviceCode.toStr())
            setText(R.id.start_time_tv, "实际开始时间：" + item.startTime.toStr())
            setText(R.id.end_time_tv, "实际结束时间：" + item.endTime.toStr())
            // When executeAssignType equals 1L the joined planned user names are shown; any other
            // value shows executeFactoryName instead.
            setText(R.id.plan_execute_user, "计划执行人/部门：" + if (item.executeAssignType == 1L) item.planExecuteUserNameJoin.toStr()
            else item.executeFactoryName.toStr())
            // Unlike the neighbouring fields, the two plan dates are concatenated directly without
            // toStr, with "~" between them.
            setText(R.id.plan_execute_date, "计划执行日期：" + item.planStartDate + "~" + item.planEndDate)
            setText(R.id.actual_execute_user, "实际执行人：" + item.executeUserNameJoin.toStr())
            setText(R.id.check_user, "审核人：" + item.checkUserName.toStr())
            // Exact text match: "未开始" gives red_dot, "暂停中" gives yellow_dot, and every other
            // status gives blue_dot3. Each branch sets a background, so a recycled row never keeps
            // the previous row's colour.
            when (item.orderStatusName) {
                "未开始" -> {
                    setBackgroundResource(R.id.state_tv, R.drawable.red_dot)
                }
                "暂停中" -> {
                    setBackgroundResource(R.id.state_tv, R.drawable.yellow_dot)
                } else -> {
                setBackgroundResource(R.id.state_tv, R.drawable.blue_dot3)
                }
            }
        }
    }
}
