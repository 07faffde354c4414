package com.veldevel.neteasevisualization.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.data.model.bean.CheckTemplateItemVOList

/**
 * The items of a new spot inspection: content and standard are typed into the row's own bean,
 * the way is picked through check_mode_tv, delete_tv removes the row.
 */
class AddDianJianTaskAdapter : BaseQuickAdapter<CheckTemplateItemVOList, BaseViewHolder>(R.layout.item_add_dianjian_list) {
    override fun convert(holder: BaseViewHolder, item: CheckTemplateItemVOList) {
        holder.bindEdit(R.id.content_et, item.checkItem) { item.checkItem = it }
        holder.bindEdit(R.id.check_standard_et, item.checkStandard) { item.checkStandard = it }
        holder.setText(R.id.check_mode_tv, item.checkWayName)
    }
}
