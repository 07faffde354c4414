/*
 * Binds DrugFeedingTaskBean items into five text slots of the shared line layout, with load-more
 * support from LoadMoreModule.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean

class DrugFeedingTaskListAdapter(data: MutableList<DrugFeedingTaskBean>?) :
    BaseQuickAdapter<DrugFeedingTaskBean, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DrugFeedingTaskBean) {
        // Every slot here reads item.code. The second to fifth slots put a Chinese label in front
        // of it, and the first shows it bare.
        holder
            .setText(R.id.item_text1, item.code)
            .setText(R.id.item_text2, "开展日期：" + item.code)
            .setText(R.id.item_text3, "房间号：" + item.code)
            .setText(R.id.item_text4, "作业人员：" + item.code)
            .setText(R.id.item_text5, "动物数：" + item.code)
    }
}
