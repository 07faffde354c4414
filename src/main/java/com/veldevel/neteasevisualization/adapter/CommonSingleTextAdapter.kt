/*
 * Binds each SingleNameWithId to a single text row that shows its name, or the placeholder "暂无"
 * when the name is null; the id is not displayed.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.SingleNameWithId

class CommonSingleTextAdapter(data: ArrayList<SingleNameWithId>?) :
    BaseQuickAdapter<SingleNameWithId, BaseViewHolder>(R.layout.item_common_single_text_with_line, data) {

    override fun convert(helper: BaseViewHolder, item: SingleNameWithId) {
        helper.setText(R.id.item_common_single_text, item.name ?: "暂无")
    }
}
