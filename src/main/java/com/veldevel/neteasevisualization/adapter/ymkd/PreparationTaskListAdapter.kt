/*
 * Fills seven slots of the shared line layout from each PreparationTaskBean. It mixes labelled
 * values, "-" fallbacks for nullable fields, and two timestamps cut down with the wySplit and
 * toStr helpers.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.util.toStr
import com.veldevel.neteasevisualization.util.wySplit

/**
 * Description : 制剂任务报表
 */
class PreparationTaskListAdapter(data: MutableList<PreparationTaskBean>?) :
    BaseQuickAdapter<PreparationTaskBean, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PreparationTaskBean) {
        holder.setText(R.id.item_text1, item.proCode ?: "-") // 计划编号
            .setText(R.id.item_text2, "预开展日期：" + (item.startTime ?: "-")) // 预开展日期
            .setText(R.id.item_text3, "预结束日期：" + (item.endTime ?: "-")) // 预结束日期
            .setText(R.id.item_text4, item.expectAdministrationTime.wySplit(" ", limit = 2).last().toStr()) // 预计给药时间
            .setText(R.id.item_text5, item.actualTime.wySplit(" ", limit = 2).last().toStr()) // 实际时间
            .setText(R.id.item_text6, "作业人员：" + (item.operatorName ?: "-")) // 作业人员
            .setText(R.id.item_text7, "动物数：" + item.animalNum) // 动物数

    }
}
