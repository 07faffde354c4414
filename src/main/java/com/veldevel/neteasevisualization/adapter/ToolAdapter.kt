/*
 * Binds rows of the tool list, with load-more paging from LoadMoreModule. Each field gets a label
 * prefix and passes through ToolUtils.checkNullOrEmptyDefaultZanWu before display. Name, type,
 * model and workshop lines are shortened by cutLongString, and the status code is turned into a
 * label by getStatus.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.util.ToolUtils

class ToolAdapter(data: MutableList<ToolBean>?) : BaseQuickAdapter<ToolBean, BaseViewHolder>(R.layout.item_tool, data),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ToolBean) {
        helper
            .setText(R.id.item_tool_title, "工具编号: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolCode)}")
            .setText(R.id.item_tool_name, cutLongString("工具名称: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolName)}"))
            .setText(R.id.item_tool_type, cutLongString("工具类型: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.toolType)}"))
            .setText(R.id.item_tool_model, cutLongString("工具型号: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.specification)}"))
            .setText(R.id.item_tool_workshop, cutLongString("仓库/车间: ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.workshop)}"))
            .setText(R.id.item_tool_status, getStatus(item))
    }

    /**
     * Maps status codes 0 to 3 to labels; a null item or any other code shows 未知.
     */
    private fun getStatus(item: ToolBean?): String{
        return when(item?.status){
            0 -> "使用中"
            1 -> "在库"
            2 -> "待保养"
            3 -> "待维修"
            else -> "未知"
        }
    }

    /**
     * Cuts at 20 characters including the label, so "工具名称: " (6 characters) leaves 14 for the name
     * and "仓库/车间: " (7 characters) leaves 13. The tool code title is not cut.
     */
    private fun cutLongString(str: String): String{
        return if(str.length > 20){
            str.substring(0,20)
        }else{
            str
        }
    }
}
