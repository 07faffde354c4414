/*
 * Shows a list of plain strings, one per row, in the item_common_single_text_with_line layout.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonSingleStringAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_single_text_with_line, data) {

    /**
     * Each string is shown exactly as given; the item type is non-null String, so no null check is
     * needed.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_common_single_text, item)
    }
}
