/*
 * Binds each alarm record to one row of item_alarm_list, putting a fixed label before its name,
 * device name and device code, and showing its trigger and recovery times after passing them
 * through add8Hour. LoadMoreModule lets the hosting list add paged loading to this adapter.
 */
package com.veldevel.neteasevisualization.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.data.model.bean.AlarmListDetailBean
import com.veldevel.neteasevisualization.util.add8Hour

class AlarmListAdapter: BaseQuickAdapter<AlarmListDetailBean, BaseViewHolder>(R.layout.item_alarm_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AlarmListDetailBean) {
        holder.setText(R.id.tv_name, "告警名称：" + item.alarmName.toStr())
        holder.setText(R.id.device_name_tv, "设备名称：" + item.deviceName.toStr())
        holder.setText(R.id.device_code_tv, "设备编号：" + item.deviceCode.toStr())
        // The two times go through add8Hour instead of toStr, so the text shown for a missing time
        // is whatever add8Hour returns.
        holder.setText(R.id.tv_trigger_time, "触发时间："+ item.alarmTime.add8Hour())
        holder.setText(R.id.tv_handle_time, "消除时间："+ item.recoverTime.add8Hour())
    }
}
