/*
 * Lists a task's spare parts and lets the user edit each part's quantity in place. The quantity
 * EditText carries a tag pointing at the bean bound to it now, and one text watcher per view
 * writes edits back into that bean. setmStatus changes mStatus, which decides whether delete shows
 * and whether use site and quantity can be edited.
 */
package com.veldevel.neteasevisualization.ui.adapter

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2

class TaskPartsAdapter : BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_task_parts_info_layout) {
    var mStatus: String = "执行中"

    fun setmStatus(s: String) {
        mStatus = s
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
        // Numbering is one-based from the layout position, so the first row shows 1.
        holder.setText(R.id.seq, "${holder.layoutPosition + 1}")
        holder.setText(R.id.part_code, item.partCode.toStr(""))
        holder.setText(R.id.part_name, item.partName.toStr(""))
        // A missing use site shows "-" once the task is no longer "执行中", and empty text while it
        // is.
        holder.setText(R.id.use_site, item.usedName.toStr(if (mStatus != "执行中") "-" else ""))
        // The text is set while no item is bound to the field, so binding the stored quantity does
        // not write it back into any item.
        val quantityView = holder.getView<EditText>(R.id.quantity)
        quantityView.setTag(R.id.quantity, null)
        holder.setText(R.id.quantity, item.quantity)
        quantityView.setTag(R.id.quantity, item)
        // The item view's tag records that the watcher is attached, so a recycled view keeps one
        // watcher instead of gaining another on every bind.
        if (holder.itemView.getTag(R.id.quantity) == null) {
            holder.itemView.setTag(R.id.quantity, true)
            quantityView.addTextChangedListenerStyle2 {
                (quantityView.getTag(R.id.quantity) as? SparePartsBean)?.quantity = it
            }
        }
        // Delete is hidden and both inputs are disabled whenever mStatus is anything other than
        // exactly "执行中".
        holder.setGone(R.id.delete, mStatus != "执行中")
        holder.setEnabled(R.id.use_site, mStatus == "执行中")
        holder.setEnabled(R.id.quantity, mStatus == "执行中")
    }
}
