/*
 * Two-type list driven by each CommonMultiItem's item type: HEAD rows use the subitem layout and
 * show headText, and BODY rows use the item layout and show bodyKey, bodyValue and an optional
 * line. Each type must be registered in init before binding.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonMultiAdapter(data: MutableList<CommonMultiItem>?) :
    BaseMultiItemQuickAdapter<CommonMultiItem, BaseViewHolder>(data) {

    init {
        addItemType(
            CommonMultiItem.HEAD, R.layout.item_add_qc_task_item_subitem_layout1
        )
        addItemType(CommonMultiItem.BODY, R.layout.item_add_qc_task_item_layout)
    }

    override fun convert(helper: BaseViewHolder, item: CommonMultiItem) {
        when (helper?.itemViewType) {
            CommonMultiItem.HEAD -> {
                helper.setText(R.id.common_multi_list_head_text, item.headText)
            }
            CommonMultiItem.BODY -> {
                helper.setText(R.id.common_multi_list_head_text, item.bodyKey)
                helper.setText(R.id.common_multi_list_line, item.bodyValue)
                // When bodyShowLine is false the view is made invisible, so it still keeps its
                // space.
                helper.setVisible(R.id.common_multi_list_key, item.bodyShowLine)
            }
        }

    }
}
