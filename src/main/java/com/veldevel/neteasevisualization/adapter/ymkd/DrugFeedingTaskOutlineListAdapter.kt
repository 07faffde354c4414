/*
 * Lists DrugFeedingTaskBean entries as the outline of a drug-feeding task in the shared line
 * layout, one row each, filled by convert on every bind.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean

/**
 * Description : 投喂药物作业任务清单
 */
class DrugFeedingTaskOutlineListAdapter(data: MutableList<DrugFeedingTaskBean>?) :
    BaseQuickAdapter<DrugFeedingTaskBean, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DrugFeedingTaskBean) {
        // Four labelled slots are filled, each from item.code. This adapter never sets item_text5
        // or later, so those keep the layout's own content.
        holder.setText(R.id.item_text1, "预动物编号：" + item.code) // 预动物编号
            .setText(R.id.item_text2, "纹身号：" + item.code) // 纹身号
            .setText(R.id.item_text3, "房间号：" + item.code) // 房间号
            .setText(R.id.item_text4, "笼牌码：" + item.code) // 笼牌码
    }
}
