/*
 * Binds OperationRecordBean items into three slots of the shared line layout: the operation text,
 * the operator and the creation time.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.OperationRecordBean

/**
 * Description : 操作记录
 */
class OperationRecordListAdapter(data: MutableList<OperationRecordBean>?) :
    BaseQuickAdapter<OperationRecordBean, BaseViewHolder>(R.layout.item_ymkd_lines, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OperationRecordBean) {
        // Only username has a "-" fallback. content and gmtCreate are passed on as they are.
        holder.setText(R.id.item_text1, item.content) //操作说明
            .setText(R.id.item_text2, item.username ?: "-") //操作人
            .setText(R.id.item_text3, item.gmtCreate) //日期时间

    }

}
