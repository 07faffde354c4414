/*
 * Binds each string in the list to one row, showing it after a fixed material-name label in the
 * material_name text view.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R

class ProductionStorageListAdapter(data: ArrayList<String>) : BaseQuickAdapter<String,
        BaseViewHolder>(R.layout.item_production_storage_list,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.material_name,"物料名称："+item)
    }
}
