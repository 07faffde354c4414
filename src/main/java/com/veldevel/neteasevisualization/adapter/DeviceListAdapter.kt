/*
 * Binds one device card per row for a paged device list, filling code, name, model, serial number,
 * workshop, OS and dates, with the placeholder 暂无 wherever a field is null. The device type name
 * is not on the item; it is looked up by id in the types list passed to the constructor. Warranty
 * and run status each map a nullable value to a label and a color, and unknown values are shown in
 * gray.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceListBean
import com.veldevel.neteasevisualization.bean.DeviceTypeBean
import com.veldevel.neteasevisualization.util.ToolUtils

class DeviceListAdapter(data: MutableList<DeviceListBean>?, private val types: List<DeviceTypeBean>?) :
    BaseQuickAdapter<DeviceListBean, BaseViewHolder>(R.layout.item_device_list, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DeviceListBean) {
        // A device counts as associated with a workshop (已关联) only when workshopId is non-null.
        helper.setText(R.id.item_device_title, "设备编号:" + (item.deviceCode ?: "暂无"))
            .setText(R.id.item_device_is_relate, if (item.workshopId == null) "未关联" else "已关联")
            .setText(R.id.item_device_name, "设备名称:" + (item.deviceName ?: "暂无"))
            .setText(R.id.item_device_model, "设备型号:" + (item.deviceModel ?: "暂无"))
        if (types.isNullOrEmpty()) {
            helper.setText(R.id.item_device_type, "设备类型:" + "暂无")
        } else {
            var has = false
            types.forEach {
                // The two fallbacks differ, -10 and -11, so a null id never matches a null
                // deviceTypeId. The loop does not stop on a match, so if two types share the id,
                // the last one's name is shown.
                if (it.id ?: -10 == item.deviceTypeId ?: -11) {
                    has = true
                    helper.setText(R.id.item_device_type, "设备类型:${it.deviceType}")
                }

            }
            // This is reached when no type id matches, for example deviceTypeId 7 against types
            // with ids 1 and 2.
            if (!has) {
                helper.setText(R.id.item_device_type, "设备类型:" + "暂无")
            }
        }
        helper.setText(R.id.item_device_seq, "序列号:" + (item.serialNumber ?: "暂无"))
            .setText(R.id.item_device_workshop, "车间:" + (item.workshopName ?: "暂无"))
            .setText(R.id.item_device_system_type, "系统类型:" + (item.osType ?: "暂无"))
            .setText(R.id.item_device_start_date, "启用时间:" + (item.useDate?.let { ToolUtils.getTime(it) } ?: "暂无"))
            .setText(
                R.id.item_device_warranty_date,
                "保修时间:" + (item.warrantyDate?.let { ToolUtils.getTime(it) } ?: "暂无")
            )
        // The value has three states: null gives gray 未知, true gives red 已过保, and false falls to
        // the else branch as green 未过保.
        when (item.hasWarrantyExpired) {
            null -> {
                helper.setText(R.id.item_device_is_out_of_warranty, "未知")
                    .setTextColor(R.id.item_device_is_out_of_warranty, ContextCompat.getColor(context, R.color.color_gray))
            }
            true -> {
                helper.setText(R.id.item_device_is_out_of_warranty, "已过保")
                    .setTextColor(R.id.item_device_is_out_of_warranty, ContextCompat.getColor(context, R.color.color_red))
            }
            else -> {
                helper.setText(R.id.item_device_is_out_of_warranty, "未过保")
                    .setTextColor(R.id.item_device_is_out_of_warranty, ContextCompat.getColor(context, R.color.color_green))
            }
        }
        // Status 0 is stopped (red) and 1 is running (green). Null and any other code, such as 2,
        // both show gray 未知.
        when (item.status) {
            null -> {
                helper.setText(R.id.item_device_is_stop, "未知")
                    .setTextColor(R.id.item_device_is_stop, ContextCompat.getColor(context, R.color.color_gray))
            }
            0 -> {
                helper.setText(R.id.item_device_is_stop, "停机")
                    .setTextColor(R.id.item_device_is_stop, ContextCompat.getColor(context, R.color.color_red))
            }
            1 -> {
                helper.setText(R.id.item_device_is_stop, "运行中")
                    .setTextColor(R.id.item_device_is_stop, ContextCompat.getColor(context, R.color.color_green))
            }
            else -> {
                helper.setText(R.id.item_device_is_stop, "未知")
                    .setTextColor(R.id.item_device_is_stop, ContextCompat.getColor(context, R.color.color_gray))
            }
        }
    }
}
