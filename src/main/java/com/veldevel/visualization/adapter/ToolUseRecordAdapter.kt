/*
 * Binds tool usage records (order code, device code and use count) into three text columns of a
 * list. The showHead flag is set at construction and chooses the row layout. It also decides
 * whether the first row becomes a bold column header. Because it is a constructor val, one adapter
 * instance never switches mode.
 */
package com.veldevel.visualization.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ToolRecordBean

class ToolUseRecordAdapter(private val showHead:Boolean=true,mutableList: MutableList<ToolRecordBean>) :
    BaseQuickAdapter<ToolRecordBean, BaseViewHolder>(if (showHead)R.layout.item_personal_report_detail else R.layout.item_personal_report_detail_sub, mutableList){
    /**
     * Every branch sets the typeface explicitly because view holders are recycled, so a row that
     * once showed the bold header could otherwise carry bold text into a data row.
     */
    override fun convert(helper: BaseViewHolder, item: ToolRecordBean) {
        if (showHead){
            // Position 0 gets fixed header labels instead of the bean's fields, so in header mode
            // the first element of the list is never displayed as data.
            if (helper.layoutPosition==0){
                helper.getView<TextView>(R.id.text_tag0).typeface = Typeface.DEFAULT_BOLD
                helper.getView<TextView>(R.id.text_tag).typeface = Typeface.DEFAULT_BOLD
                helper.getView<TextView>(R.id.textVisiblePassword).typeface = Typeface.DEFAULT_BOLD
                helper.setText(R.id.text_tag0, "订单编号")
                helper.setText(R.id.text_tag, "设备编号")
                helper.setText(R.id.textVisiblePassword, "使用次数")
            }else{
                helper.getView<TextView>(R.id.text_tag0).typeface = Typeface.DEFAULT
                helper.getView<TextView>(R.id.text_tag).typeface = Typeface.DEFAULT
                helper.getView<TextView>(R.id.textVisiblePassword).typeface = Typeface.DEFAULT
                helper.setText(R.id.text_tag0, item.orderCode)
                helper.setText(R.id.text_tag, item.deviceCode)
                helper.setText(R.id.textVisiblePassword, item.useAmount.toString())
            }
        }else{
            // Without a header, every position, including 0, shows the item's own fields in plain
            // type, the same way as the data branch above.
            helper.getView<TextView>(R.id.text_tag0).typeface = Typeface.DEFAULT
            helper.getView<TextView>(R.id.text_tag).typeface = Typeface.DEFAULT
            helper.getView<TextView>(R.id.textVisiblePassword).typeface = Typeface.DEFAULT
            helper.setText(R.id.text_tag0, item.orderCode)
            helper.setText(R.id.text_tag, item.deviceCode)
            helper.setText(R.id.textVisiblePassword, item.useAmount.toString())
        }
    }
}
