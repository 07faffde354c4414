/*
 * Shows ExceptionLogBean entries in four slots of the shared line layout, one row per log record,
 * with load-more support from LoadMoreModule.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.ExceptionLogBean

/**
 * Description : 异常日志
 */
class ExceptionLogListAdapter(data: MutableList<ExceptionLogBean>?) :
    BaseQuickAdapter<ExceptionLogBean, BaseViewHolder>(R.layout.item_ymkd_lines, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ExceptionLogBean) {
        // Each nullable field falls back to "-". Operator and time get a label, while type and
        // content are shown bare.
        holder.setText(R.id.item_text1, item.type ?: "-") // 类别名称
            .setText(R.id.item_text2, "操作人：" + (item.nickName ?: "-")) // 操作人
            .setText(R.id.item_text3, "操作时间：" + (item.gmtCreate ?: "-")) // 操作时间
            .setText(R.id.item_text4, item.content ?: "-") // 内容
    }

}
