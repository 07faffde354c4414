/*
 * Lists warehouses for a filter picker, one row per warehouse, using the item_alarm_list layout.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.WarehouseInfoBean

/**
 *  筛选库房适配器
 */
class SelectWarehouseAdapter (val type: Int, data: MutableList<WarehouseInfoBean>?) : BaseQuickAdapter<WarehouseInfoBean, BaseViewHolder>
    (R.layout.item_alarm_list, data) {

    override fun convert(helper: BaseViewHolder, item: WarehouseInfoBean) {
        // Each row shows only the warehouse name, in the inventory view.
        helper.setText(R.id.inventory, item.warehouseName)
    }

}
