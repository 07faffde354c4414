/*
 * Works the same way as the String-based filter list, but each item is a Pair whose first value is
 * the label shown. The second, nullable Int travels with the item but is not read while binding,
 * so it is left for whoever reads the item.
 */
package com.veldevel.neteasevisualization.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonFilterAdapter2(data: MutableList<Pair<String, Int?>>, private val checkedIndex: Int) :
    BaseQuickAdapter<Pair<String, Int?>, CommonFilterAdapter2.CommonFilterViewHolder2>(
        R.layout.item_common_filter, data
    ) {
    protected override fun convert(helper: CommonFilterViewHolder2, item: Pair<String, Int?>) {
        helper.name?.text = item.first
        // Both branches set icon visibility and text color because view holders are recycled;
        // dropping the else branch would leave a stale check mark on a reused row.
        if (helper.layoutPosition == checkedIndex) {
            helper.checked?.visibility = View.VISIBLE
            helper.name?.setTextColor(ContextCompat.getColor(context, R.color.color_main_blue))
        } else {
            helper.checked?.visibility = View.GONE
            helper.name?.setTextColor(ContextCompat.getColor(context, R.color.color_black))
        }
    }

    class CommonFilterViewHolder2(view: View) : BaseViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.common_filter_item_name)
        var checked: ImageView? = view.findViewById(R.id.common_filter_item_checked)
    }
}
