/*
 * Lists materials for a filter picker, one row per material, using the item_alarm_list layout.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterielInfoBean

/**
 *  筛选物料适配器
 */
class SelectMaterialAdapter (val type: Int, data: MutableList<MaterielInfoBean>?) : BaseQuickAdapter<MaterielInfoBean, BaseViewHolder>
    (R.layout.item_alarm_list, data) {

    override fun convert(helper: BaseViewHolder, item: MaterielInfoBean) {
        // Each row shows only the material code, in the inventory view.
        helper.setText(R.id.inventory, item.materialCode)
    }

}
