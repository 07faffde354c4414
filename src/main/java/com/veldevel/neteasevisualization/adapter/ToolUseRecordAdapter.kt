/*
 * Binds tool usage records as order code, device code and use count, in one of two layouts chosen
 * by showHead at construction. With showHead, position 0 is drawn as a bold column-label header in
 * place of its record, and every other row is plain. Without it, every row is plain record data in
 * the lined layout.
 */
package com.veldevel.neteasevisualization.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ToolRecordBean

/**
 * showHead stays fixed for the adapter's lifetime because it also picks the layout resource passed
 * to the base class.
 */
class ToolUseRecordAdapter(private val showHead: Boolean = true, data: MutableList<ToolRecordBean>?): BaseQuickAdapter<ToolRecordBean, BaseViewHolder>(
    if (showHead) R.layout.item_tool_use else R.layout.item_tool_use_with_line, data) {

    override fun convert(helper: BaseViewHolder, item: ToolRecordBean) {
        if (showHead){
            // When the header is on, the bean at position 0 is replaced by labels, so its own
            // record is never displayed.
            if (helper.layoutPosition == 0){
                helper.getView<TextView>(R.id.tool_use_order_code).setTypeface(Typeface.DEFAULT_BOLD)
                helper.getView<TextView>(R.id.tool_use_device_code).setTypeface(Typeface.DEFAULT_BOLD)
                helper.getView<TextView>(R.id.tool_use_count).setTypeface(Typeface.DEFAULT_BOLD)

                helper.setText(R.id.tool_use_order_code, "订单编号")
                helper.setText(R.id.tool_use_device_code, "设备编号")
                helper.setText(R.id.tool_use_count, "使用次数")
            }else{
                // Views are recycled, so a row that once held the bold header has to be reset to
                // the default typeface here.
                helper.getView<TextView>(R.id.tool_use_order_code).setTypeface(Typeface.DEFAULT)
                helper.getView<TextView>(R.id.tool_use_device_code).setTypeface(Typeface.DEFAULT)
                helper.getView<TextView>(R.id.tool_use_count).setTypeface(Typeface.DEFAULT)

                helper.setText(R.id.tool_use_order_code, item.orderCode)
                helper.setText(R.id.tool_use_device_code, item.deviceCode)
                helper.setText(R.id.tool_use_count, item.useAmount.toString())
            }
        } else {
            // Same reset and binding as the data rows above, with no header row at all.
            helper.getView<TextView>(R.id.tool_use_order_code).setTypeface(Typeface.DEFAULT)
            helper.getView<TextView>(R.id.tool_use_device_code).setTypeface(Typeface.DEFAULT)
            helper.getView<TextView>(R.id.tool_use_count).setTypeface(Typeface.DEFAULT)

            helper.setText(R.id.tool_use_order_code, item.orderCode)
            helper.setText(R.id.tool_use_device_code, item.deviceCode)
            helper.setText(R.id.tool_use_count, item.useAmount.toString())
        }
    }
}
