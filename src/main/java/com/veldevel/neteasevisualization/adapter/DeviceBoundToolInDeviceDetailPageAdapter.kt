/*
 * Renders the table of tools bound to a device as a list whose first row is a header. Row 0 shows
 * bold column titles for name, code and action and ignores its item, while every other row shows
 * one tool with a blue unbind label. Because rows are recycled, each branch sets the typeface on
 * all three columns, so no row keeps the other branch's style.
 */
package com.veldevel.neteasevisualization.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean

class DeviceBoundToolInDeviceDetailPageAdapter(data: MutableList<DeviceBoundToolBean>?) :
    BaseQuickAdapter<DeviceBoundToolBean, BaseViewHolder>(R.layout.item_device_bound_tool_in_device_detail_page, data) {
    override fun convert(helper: BaseViewHolder, item: DeviceBoundToolBean) {
        //通过这个来判断是第一个item 一般用于正常第一个显示的名称
        if (helper.layoutPosition == 0) {
            helper.setText(R.id.device_bound_tool_name, "工具名称")
                .setText(R.id.device_bound_tool_code, "工具编号")
                .setText(R.id.unbind_device, "操作")
                .setTextColorRes(R.id.unbind_device, R.color.black)
            helper.getView<TextView>(R.id.device_bound_tool_name).typeface = Typeface.DEFAULT_BOLD
            helper.getView<TextView>(R.id.device_bound_tool_code).typeface = Typeface.DEFAULT_BOLD
            helper.getView<TextView>(R.id.unbind_device).typeface = Typeface.DEFAULT_BOLD
        } else {
            //这边防止第一个有加粗 后面还是加粗的效果
            helper.getView<TextView>(R.id.device_bound_tool_name).typeface = Typeface.DEFAULT
            helper.getView<TextView>(R.id.device_bound_tool_code).typeface = Typeface.DEFAULT
            helper.getView<TextView>(R.id.unbind_device).typeface = Typeface.DEFAULT

            // A null tool name or code shows the placeholder 暂无. The action label turns blue so it
            // stands apart from the black header title 操作.
            helper.setText(R.id.device_bound_tool_name, item.toolName ?: "暂无")
                .setText(R.id.device_bound_tool_code, item.toolCode ?: "暂无")
                .setText(R.id.unbind_device, "解除绑定")
                .setTextColorRes(R.id.unbind_device, R.color.color_blue)
        }

    }
}
