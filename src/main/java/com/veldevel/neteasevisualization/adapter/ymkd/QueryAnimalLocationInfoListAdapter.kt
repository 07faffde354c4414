/*
 * Lists AnimalBean location records in the shared line layout: room name, cage card, cage number
 * and tattoo number, one row per animal.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean

/**
 * Description : 查询动物位置信息
 */
class QueryAnimalLocationInfoListAdapter(data: MutableList<AnimalBean>?) :
    BaseQuickAdapter<AnimalBean, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {

    /**
     * Every nullable field shows "-" when missing.
     */
    override fun convert(holder: BaseViewHolder, item: AnimalBean) {
        // The four values are shown bare, without labels. item_text5 and later are never set, so
        // they keep the layout's own content.
        holder.setText(R.id.item_text1, item.roomName ?: "-")
            .setText(R.id.item_text2, item.cageCard ?: "-")
            .setText(R.id.item_text3, item.cageNo ?: "-")
            .setText(R.id.item_text4, item.animalTattooNumber ?: "-")
    }
}
