/*
 * Lists either tools or devices for a binding screen, one text per row, with the mode fixed by the
 * type passed to the constructor. convert builds the row text from that mode and the item's isUsed
 * flag. It colours the row red when the item is already taken.
 */
package com.veldevel.visualization.adapter

import androidx.core.app.ActivityCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceToolBindBean

class DeviceToolBindAdapter(
    val type: Int,
    data: MutableList<DeviceToolBindBean>?
) :
    BaseQuickAdapter<DeviceToolBindBean, BaseViewHolder>(
        R.layout.item_alarm_list,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: DeviceToolBindBean) {
        helper.setText(R.id.inventory, getDeviceAndDesc(item))
            .setTextColor(R.id.inventory, getTextColor(item))
    }

    private fun getDeviceAndDesc(item: DeviceToolBindBean?): String {
        // Mode 273 shows tool names, 274 tool codes, 289 device names and 290 device codes, and
        // any other type leaves every row blank. For a used item, the suffix names the occupier:
        // in mode 274, tool code T1 used by device D5 gives T1 followed by the note naming D5.
        return when (type) {
            273, 274 -> {// 列出工具，被占用时附上占用的设备编号
                val deviceName: String?
                val toolDesc: String?
                if (type == 273) {
                    deviceName = item?.toolName
                } else {
                    deviceName = item?.toolCode
                }
                toolDesc = if (item?.isUsed == true) {
                    "(已被设备" + (item.deviceCode ?: "未知") + "占用)"
                } else {
                    ""
                }

                "$deviceName$toolDesc"
            }
            289, 290 -> {// 列出设备，被占用时附上占用的工具编号
                val deviceName: String?
                val toolDesc: String?
                if (type == 289) {
                    deviceName = item?.deviceName
                } else {
                    deviceName = item?.deviceCode
                }
                toolDesc = if (item?.isUsed == true) {
                    "(已被工具" + (item.toolCode ?: "未知") + "占用)"
                } else {
                    ""
                }

                "$deviceName$toolDesc"
            }
            else -> ""
        }
    }

    private fun getTextColor(item: DeviceToolBindBean?): Int {
        // Only an isUsed value of true picks red, while false and null share the other colour.
        return if (item?.isUsed == true) {
            ActivityCompat.getColor(context, R.color.color_check_red)
        } else {
            ActivityCompat.getColor(context, R.color.colorBlack666)
        }
    }
}
