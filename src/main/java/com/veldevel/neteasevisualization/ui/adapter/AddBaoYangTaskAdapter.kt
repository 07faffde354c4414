package com.veldevel.neteasevisualization.ui.adapter

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskItemBean

/**
 * The items of a new maintenance task: content and standard are typed into the row's own bean,
 * the way is picked through check_mode_tv, delete_tv removes the row.
 */
class AddBaoYangTaskAdapter : BaseQuickAdapter<BaoYangTaskItemBean, BaseViewHolder>(R.layout.item_add_baoyang_list) {
    override fun convert(holder: BaseViewHolder, item: BaoYangTaskItemBean) {
        holder.bindEdit(R.id.content_et, item.maintenanceItem) { item.maintenanceItem = it }
        holder.bindEdit(R.id.check_standard_et, item.maintenanceStandard) { item.maintenanceStandard = it }
        holder.setText(R.id.check_mode_tv, item.maintenanceWayName)
    }
}

/** Shows value in the EditText and writes each edit through set, replacing the watcher of an earlier row. */
internal fun BaseViewHolder.bindEdit(id: Int, value: String?, set: (String) -> Unit) {
    val edit = getView<EditText>(id)
    (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
    edit.setText(value)
    edit.tag = edit.doAfterTextChanged { set(it.toString()) }
}
