/*
 * Labels each candidate in a device and tool binding picker, where the constructor's type picks
 * the label. A type of 289 or 290 shows a device by name or by code, 273 or 274 shows a tool by
 * name or by code, and any other value gives an empty label. A candidate already in use gets a
 * suffix naming its holder and is drawn gray, while free ones are black.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.core.app.ActivityCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean

class DeviceToolBindAdapter(val type:Int,data: MutableList<DeviceToolBindBean>?) :
    BaseQuickAdapter<DeviceToolBindBean, BaseViewHolder>(R.layout.item_common_single_text_with_line, data) {

    override fun convert(helper: BaseViewHolder, item: DeviceToolBindBean) {
        helper.setText(
            R.id.item_common_single_text,
            getDeviceAndDesc(item)
        ).setTextColor(
            R.id.item_common_single_text,
            getTextColor(item)
        )
    }

    private fun getDeviceAndDesc(item: DeviceToolBindBean?): String {
        when (type) {
            289, 290 -> {
                //绑定设备--根据设备名称或者编号展示
                val name =  if (type == 289)item?.deviceName else item?.deviceCode
                // Example: type 290, deviceCode D01, isUsed true and toolCode null give
                // D01(已被工具未知占用).
                val product = if (item != null && item.isUsed){
                    "(已被工具${item.toolCode?:"未知"}占用)"
                }else{
                    ""
                }
                return name+product
            }
            273, 274 -> {
                //绑定工具--根据工具名称或者编号展示
                val name =  if (type == 273)item?.toolName else item?.toolCode
                val product = if (item != null && item.isUsed){
                    "(已被设备${item.deviceCode?:"未知"}占用)"
                }else{
                    ""
                }
                return name+product
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Only isUsed decides the color, whatever the type, so the gray text always goes with the
     * occupied suffix.
     */
    private fun getTextColor(item: DeviceToolBindBean?): Int {
        return if (item != null && item.isUsed){
            ActivityCompat.getColor(context, R.color.color_gray)
        }else{
            ActivityCompat.getColor(context, R.color.color_black)
        }
    }
}
