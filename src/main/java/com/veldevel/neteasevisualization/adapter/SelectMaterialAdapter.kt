/*
 * Shows each material as one line of text holding its materialCode, in a shared single-text row
 * layout; the type value is kept on the adapter as given.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterielInfoBean

class SelectMaterialAdapter(val type:Int,data:MutableList<MaterielInfoBean>?): BaseQuickAdapter<MaterielInfoBean,BaseViewHolder>(R.layout.item_common_single_text_with_line,data) {
    override fun convert(helper: BaseViewHolder, item: MaterielInfoBean) {
        helper.setText(R.id.item_common_single_text, item.materialCode)
    }
}
