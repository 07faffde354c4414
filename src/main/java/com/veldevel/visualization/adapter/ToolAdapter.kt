/*
 * Binds tool records to order-detail style rows. Each field is prefixed with a label and filled
 * with ToolUtils' default text when empty. Most labelled texts are cut to 20 characters, status
 * codes are mapped to words, and LoadMoreModule lets the list page in more items.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.util.ToolUtils

class ToolAdapter(data: MutableList<ToolBean>?) : BaseQuickAdapter<ToolBean, BaseViewHolder>(R.layout.item_order_detail, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ToolBean) {
        // Only the tool code line skips cutLongString; every other labelled line is shortened.
        helper.setText(R.id.item_message_new, "工具编号: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolCode)}")
            .setText(R.id.item_error_type, "工具名称: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolName)}".cutLongString())
            .setText(R.id.item_message_time, "工具类型: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolType)}".cutLongString())
            .setText(R.id.item_error_state, "工具型号: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.specification)}".cutLongString())
            .setText(R.id.item_message_title, "仓库/车间: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.workshop)}".cutLongString())
            .setText(R.id.item_message_content,getStatus(item))

    }

    private fun getStatus(item:ToolBean?):String {
        // Codes 0 to 3 map to in use, in stock, awaiting maintenance and awaiting repair; null or
        // any other value shows unknown.
        return when(item?.status){
            0->"使用中"
            1->"在库"
            2->"待保养"
            3->"待维修"
            else->"未知"

        }
    }

    /**
     * The limit counts the label too, so the 6-character label "工具名称: " leaves 14 characters for
     * the value.
     */
    private fun String.cutLongString(): String {
        return if (this.length > 20) {
            this.substring(0, 20)
        } else {
            this
        }
    }
}
