/*
 * Single-choice list of string options. The row whose layout position equals checkedIndex shows
 * the check icon and green text; every other row hides the icon and uses the grey-black color.
 * checkedIndex is fixed at construction, so a new selection needs a new adapter; with -1, no row
 * is highlighted.
 */
package com.veldevel.visualization.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class CommonFilterAdapter(data:List<String>?, private val checkedIndex: Int):BaseQuickAdapter<String,CommonFilterAdapter.CommonFilterViewHolder>(R.layout.item_add_baoyang_list,data as MutableList<String>?) {
    override fun convert(helper: CommonFilterViewHolder, item: String) {
        helper?.name?.text = item
        if (helper?.layoutPosition == checkedIndex) {
            helper.checked?.visibility = View.VISIBLE
            helper.name?.setTextColor(context.resources.getColor(R.color.color_green))
        } else {
            helper?.checked?.visibility = View.GONE
            helper?.name?.setTextColor(context.resources.getColor(R.color.colorBlack666))
        }
    }

    /**
     * Looks up both views once per holder so convert does not search the row each time it binds.
     */
    class CommonFilterViewHolder(view:View):BaseViewHolder(view){
        var name: TextView? =null
        var checked:ImageView? =null
        init {
            name = view.findViewById(R.id.common_filter_item_checked)
            checked = view.findViewById(R.id.common_detail_show_value)
        }
    }
}
