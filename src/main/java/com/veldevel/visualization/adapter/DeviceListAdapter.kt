/*
 * Renders each device as a card of labelled text fields and takes the type name from the
 * device-type list passed to the constructor. It also maps the warranty flag and the run status to
 * coloured labels. convert fills the plain fields first, then the type, then the two status
 * labels, and any missing value falls back to a placeholder text. LoadMoreModule lets the list
 * page.
 */
package com.veldevel.visualization.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceListBean
import com.veldevel.visualization.bean.DeviceTypeBean
import com.veldevel.visualization.util.ToolUtils

/**
 *        描述： 设备列表 adapter
 */
class DeviceListAdapter(
    data: MutableList<DeviceListBean>?,
    private val types: MutableList<DeviceTypeBean>?
) :
    BaseQuickAdapter<DeviceListBean, BaseViewHolder>(
        R.layout.item_choose_procedure_style1, data
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DeviceListBean) {
        // The association label only checks whether workshopId is null, so any non-null id,
        // including 0, shows as associated.
        helper.setText(
            R.id.item_device_center_title,
            "设备编号:" + (item.deviceCode ?: "暂无")
        )
            .setText(
                R.id.item4, if (item.workshopId == null) {
                    "未关联"
                } else {
                    "已关联"
                }
            )
            .setText(R.id.item_common_single_text, "设备名称:" + (item.deviceName ?: "暂无"))
            .setText(R.id.item_common_single_mid_text, "设备型号:" + (item.deviceModel ?: "暂无"))
        // A null or empty type list gives the placeholder without scanning.
        if (types.isNullOrEmpty()) {
            helper.setText(R.id.item_device_center_type, "设备类型:" + "暂无")
        } else {
            var tag = false
            // The scan has no break, so if several types share the device's id, the name of the
            // last match is written.
            for (type in types) {
                // Elvis binds tighter than ==, so each side gets its own default, and because -10
                // and -11 differ, a null id on either side never matches. Example: type id 3
                // against device type id 3 matches, while null against null compares -10 to -11
                // and fails.
                if (type.id ?: -10 == item.deviceTypeId ?: -11) {
                    tag = true
                    helper.setText(R.id.item_device_center_type, "设备类型:" + type.deviceType)
                }
            }
            // Without this fallback a recycled holder would keep the type text of the previous
            // device.
            if (!tag) {
                helper.setText(R.id.item_device_center_type, "设备类型:" + "暂无")
            }
        }
        helper.setText(R.id.item_device_center_device_type, "序列号:" + (item.serialNumber ?: "暂无"))
            .setText(
                R.id.item_device_is_out_of_warranty_layout,
                "车间:" + (item.workshopName ?: "暂无")
            )
            .setText(
                R.id.item_device_center_person,
                "系统类型:" + (item.osType ?: "暂无")
            )
            .setText(
                R.id.item_device_center_new_dot,
                "启用时间:" + (item.useDate?.run { ToolUtils.getTime(this) } ?: "暂无")
            )
            .setText(
                R.id.item_device_is_out_of_warranty,
                "保修时间:" + (item.warrantyDate?.run { ToolUtils.getTime(this) } ?: "暂无")
            )

        // The nullable Boolean maps three ways: null is unknown in red, true is expired in the
        // main gray, and false is not expired in the second gray. Text and colour are set in every
        // branch, so recycled rows are fully overwritten.
        item.hasWarrantyExpired.run {
            when (this) {
                null -> {
                    helper.setText(R.id.item2_title_tv, "未知")
                        .setTextColor(
                            R.id.item2_title_tv,
                            ContextCompat.getColor(context, R.color.color_check_red)
                        )
                }
                true -> {
                    helper.setText(R.id.item2_title_tv, "已过保")
                        .setTextColor(
                            R.id.item2_title_tv,
                            ContextCompat.getColor(context, R.color.color_main_gray)
                        )
                }
                else -> {
                    helper.setText(R.id.item2_title_tv, "未过保")
                        .setTextColor(
                            R.id.item2_title_tv,
                            ContextCompat.getColor(context, R.color.color_gray2)
                        )
                }
            }
        }
        // Status 0 is stopped and 1 is running. Null or any other number shows unknown in red, the
        // same as a missing value.
        item.status.run {
            when (this) {
                null -> {
                    helper.setText(R.id.item_device_scan_time, "未知")
                        .setTextColor(
                            R.id.item_device_scan_time,
                            ContextCompat.getColor(context, R.color.color_check_red)
                        )
                }
                0 -> {
                    helper.setText(R.id.item_device_scan_time, "停机")
                        .setTextColor(
                            R.id.item_device_scan_time,
                            ContextCompat.getColor(context, R.color.color_main_gray)
                        )
                }
                1 -> {
                    helper.setText(R.id.item_device_scan_time, "运行中")
                        .setTextColor(
                            R.id.item_device_scan_time,
                            ContextCompat.getColor(context, R.color.color_gray2)
                        )
                }
                else -> {
                    helper.setText(R.id.item_device_scan_time, "未知")
                        .setTextColor(
                            R.id.item_device_scan_time,
                            ContextCompat.getColor(context, R.color.color_check_red)
                        )
                }
            }
        }
    }
}
