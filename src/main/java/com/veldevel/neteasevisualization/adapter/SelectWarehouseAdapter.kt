/*
 * Shows each warehouse as one line of text holding its warehouseName, in the same single-text row
 * layout that SelectMaterialAdapter uses; the type value is kept as given.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean

class SelectWarehouseAdapter(val type:Int,data:MutableList<WarehouseInfoBean>?): BaseQuickAdapter<WarehouseInfoBean,BaseViewHolder>(R.layout.item_common_single_text_with_line,data) {
    override fun convert(helper: BaseViewHolder, item: WarehouseInfoBean) {
        helper.setText(R.id.item_common_single_text, item.warehouseName)
    }
}
