/*
 * Binds orders identified by repairCode to rows of item_weixiu_list. The planned and actual
 * repairer lists are first reduced to comma-joined names, and then assignWay decides whether the
 * planned column shows those names or the department. The status label comes from
 * WeiXiuTaskActivity.TASK_STATE indexed by orderStatus, and its background is then picked by
 * reading that label back from the view.
 */
package com.veldevel.neteasevisualization.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import com.veldevel.neteasevisualization.ui.activity.WeiXiuTaskActivity

class WeiXiuTaskListAdapter : BaseQuickAdapter<WeiXiuTaskBean, BaseViewHolder>(R.layout.item_weixiu_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WeiXiuTaskBean) {
        // A null repairUser leaves planUser null, which reaches toStr later; an empty list joins
        // to an empty string.
        val planUser = item.repairUser?.map { it.name }?.joinToString(",")
        val user = item.repairUserReally?.map { it.name }?.joinToString(",")
        // assignWay 1L shows the planned users; any other value shows departmentName.
        val plan = if (item.assignWay == 1L) planUser else item.departmentName
        holder.run {
            setText(R.id.code_tv, item.repairCode.toStr())
            setText(
                R.id.state_tv,
                if (item.orderStatus >= WeiXiuTaskActivity.TASK_STATE.size) "未知" else WeiXiuTaskActivity.TASK_STATE[item.orderStatus.toInt()]
            )
            setText(R.id.device_name_tv, "设备名称：" + item.deviceName.toStr())
            setText(R.id.device_code_tv, "设备编号：" + item.deviceCode.toStr())
            setText(R.id.error_code, "故障代码：" + item.errorCode.toStr())
            setText(R.id.start_time_tv, "开始时间：" + item.startTime.toStr())
            setText(R.id.end_time_tv, "结束时间：" + item.endTime.toStr())
            setText(R.id.plan_repair_user, "计划维修人/部门：" + plan.toStr())
            setText(R.id.actual_repair_user, "实际维修人：" + user.toStr())
            // The colour comes from the text just set on state_tv, so it follows the TASK_STATE
            // entry and not orderStatus itself; "未知" or any other text gets blue_dot3.
            val state = holder.getView<TextView>(R.id.state_tv).text
            if(state == "未开始") {
                setBackgroundResource(R.id.state_tv, R.drawable.red_dot)
            }
            else if(state == "暂停中"){
                setBackgroundResource(R.id.state_tv, R.drawable.yellow_dot)
            }
            else{
                setBackgroundResource(R.id.state_tv, R.drawable.blue_dot3)
            }
        }
    }
}
