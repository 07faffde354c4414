/*
 * Renders a list of filter labels in which the row whose layout position equals checkedIndex gets
 * a visible check icon and blue text, while every other row hides the icon and uses black text.
 */
package com.veldevel.neteasevisualization.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

/**
 * checkedIndex is fixed at construction, so changing the selection means building a new adapter; a
 * value outside the list, such as -1, leaves every row unchecked.
 */
class CommonFilterAdapter(data: List<String>?, private val checkedIndex: Int) :
    BaseQuickAdapter<String, CommonFilterAdapter.CommonFilterViewHolder>(R.layout.item_common_filter, data as MutableList<String>?) {

    override fun convert(helper: CommonFilterViewHolder, item: String) {
        helper.name?.text = item
        if (helper.layoutPosition == checkedIndex) {
            helper.checked?.visibility = View.VISIBLE
            helper.name?.setTextColor(context.resources.getColor(R.color.color_main_blue))
        } else {
            helper.checked?.visibility = View.GONE
            helper.name?.setTextColor(context.resources.getColor(R.color.color_black))
        }
    }

    class CommonFilterViewHolder(view: View): BaseViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.common_filter_item_name)
        var checked: ImageView? = view.findViewById(R.id.common_filter_item_checked)
    }

}
