/*
 * Binds SingleNameWithIdWithMulti items to rows that show the name, or "暂无" when it is null, and
 * mark whether the item is selected; it also implements LoadMoreModule so the list can page in
 * further items.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.SingleNameWithIdWithMulti

class CommonSingleTextMultiChooseAdapter(data: ArrayList<SingleNameWithIdWithMulti>?) :
    BaseQuickAdapter<SingleNameWithIdWithMulti, BaseViewHolder>(R.layout.item_common_single_text_with_line_multi_choose, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: SingleNameWithIdWithMulti) {
        helper.setText(R.id.item_common_single_text_multi, item.name ?: "暂无")
        // A null isSelected counts as unselected, both for the check image and for the gray text
        // color.
        helper.setVisible(R.id.item_common_single_text_multi_choose_image, item.isSelected ?: false)
        helper.setTextColor(R.id.item_common_single_text_multi, if (item.isSelected == true) ContextCompat.getColor(context, R.color.color_blue) else ContextCompat.getColor(context, R.color.color_gray_text))
    }
}
