/*
 * Displays a mixed list of heading rows and key/value rows built from CommonMultiItem objects,
 * picking the layout by each item's itemType. The HEAD and BODY types are registered against their
 * layouts in init, and convert fills only the views that belong to the matching layout.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonMultiAdapter(data: MutableList<CommonMultiItem>?) :
    BaseMultiItemQuickAdapter<CommonMultiItem, BaseViewHolder>(data) {

    init {
        addItemType(CommonMultiItem.HEAD, R.layout.item_common_multi_list_head)
        addItemType(CommonMultiItem.BODY, R.layout.item_common_multi_list_body)
    }

    override fun convert(helper: BaseViewHolder, item: CommonMultiItem) {
        when (helper.itemViewType) {
            CommonMultiItem.HEAD -> {
                helper.setText(
                    R.id.common_multi_list_head_text,
                    item.headText
                )
            }

            CommonMultiItem.BODY -> {
                helper.setText(
                    R.id.common_multi_list_key,
                    item.bodyKey
                )
                helper.setText(
                    R.id.common_multi_list_value,
                    item.bodyValue
                )
                // bodyShowLine defaults to false, so a body row shows no divider unless its
                // creator sets it.
                helper.setVisible(
                    R.id.common_multi_list_line,
                    item.bodyShowLine
                )
            }

            else -> {}
        }
    }
}
