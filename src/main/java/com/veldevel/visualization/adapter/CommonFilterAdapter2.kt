/*
 * Single-choice list like CommonFilterAdapter, but items are pairs: only the first value is shown,
 * and the second is carried along for the caller. The row at position checkedIndex shows the check
 * icon and green text, the rest hide the icon and use grey-black. Colors are resolved through
 * ContextCompat.
 */
package com.veldevel.visualization.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonFilterAdapter2(data: MutableList<Pair<String, Int>>, private val checkedIndex: Int) :
    BaseQuickAdapter<Pair<String, Int>, CommonFilterAdapter2.CommonFilterViewHolder2>(
        R.layout.item_add_baoyang_list,
        data
    ) {
    /**
     * Example: with checkedIndex 2, only the third row gets the icon and green text.
     */
    override fun convert(helper: CommonFilterViewHolder2, item: Pair<String, Int>) {
        helper?.name?.text = item.first
        if (helper?.layoutPosition == checkedIndex) {
            helper.checked?.visibility = View.VISIBLE
            helper.name?.setTextColor(ContextCompat.getColor(context, R.color.color_green))
        } else {
            helper?.checked?.visibility = View.GONE
            helper?.name?.setTextColor(ContextCompat.getColor(context, R.color.colorBlack666))
        }
    }

    class CommonFilterViewHolder2(view: View) : BaseViewHolder(view) {
        var name: TextView? = null
        var checked: ImageView? = null

        init {
            name = view.findViewById(R.id.common_filter_item_checked)
            checked = view.findViewById(R.id.common_detail_show_value)
        }
    }
}
