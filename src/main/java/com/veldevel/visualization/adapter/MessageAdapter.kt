/*
 * Shows messages with a title, content, an unread marker visible while hasRead is false, and a
 * creation time. getTime formats that time as a date for older messages or as a morning or
 * afternoon clock time for today's.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MessageBean
import com.veldevel.visualization.util.ToolUtils

/**
 *        描述： 消息 adapter
 */
class MessageAdapter(data: MutableList<MessageBean>) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(
        R.layout.item_device_bound_tool_in_device_detail_page, data
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        helper.setText(
            R.id.item_device_title,
            item.title
        )
            ?.setText(
                R.id.item_device_seq,
                item.content
            )
            ?.setVisible(R.id.item_device_start_date, !item.hasRead)
            ?.setText(
                R.id.item_device_system_type,
                getTime(item)
            )

    }

    fun getTime(item: MessageBean?): String {
        var curTime = ToolUtils.getCurrentTime()
        val time = ToolUtils.getTime(item?.gmtCreate)
        // The same-day check compares the two date strings from ToolUtils.
        return if (curTime != time) {//不在同一天
            time
        } else {
            var time1 = ToolUtils.getTimeOnlyHourAndMinute(item?.gmtCreate)//12:30
            // The hour comes from the first two characters and the minutes from characters 2 to 4.
            // For example, 14:05 gives afternoon 2:05, 09:30 gives morning 9:30, and 12:30 stays
            // morning 12:30 because only hours above 12 switch.
            var time2 = time1.substring(0, 2).toInt()
            if (time2 > 12) {
                "下午 ${time2 - 12}${time1.substring(2, 5)}"
            } else {
                "上午 $time2${time1.substring(2, 5)}"
            }
        }
    }
}
