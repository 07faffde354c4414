/*
 * Binds each SingleNameWithId to one text view in item_alarm_list.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.SingleNameWithId

/**
 * 常用的列表适配器
 * 每一项显示一个Text，没有名称时显示“暂无”
 */
class CommonSingleTextAdapter (data:ArrayList<SingleNameWithId>?): BaseQuickAdapter<SingleNameWithId,BaseViewHolder>(R.layout.item_alarm_list,data)  {
    /**
     * Only the name is shown; the item's other fields are not used.
     */
    override fun convert(helper: BaseViewHolder, item: SingleNameWithId) {
        var nameWithCode = item?.name
        helper?.setText(R.id.inventory,nameWithCode ?: "暂无")
    }
}
