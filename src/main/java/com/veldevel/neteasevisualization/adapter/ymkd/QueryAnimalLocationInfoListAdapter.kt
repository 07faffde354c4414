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
    BaseQuickAdapter<AnimalBean, BaseViewHolder>(R.layout.item_multitask_operation_record_style1_sub_item_layout, data), LoadMoreModule {

    /**
     * Every nullable field shows "-" when missing; the first view is given by a raw numeric id
     * rather than an R.id name.
     */
    override fun convert(holder: BaseViewHolder, item: AnimalBean) {
        holder.setText(2131231927, item.roomName ?: "-")
            .setText(R.id.weight, item.cageCard ?: "-")
            .setText(R.id.btn2, item.cageNo ?: "-")
            .setText(R.id.task_new_apply_person_layout, item.animalTattooNumber ?: "-")
    }
}
