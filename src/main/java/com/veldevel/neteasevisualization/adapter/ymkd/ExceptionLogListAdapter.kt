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
    BaseQuickAdapter<ExceptionLogBean, BaseViewHolder>(R.layout.item_common_four_title_layout, data),
    LoadMoreModule {
    /**
     * Every nullable field falls back to "-" so a partial log entry still binds without blank
     * text.
     */
    override fun convert(holder: BaseViewHolder, item: ExceptionLogBean) {
        holder.setText(R.id.endToStart, item.type ?: "-") // 类别名称
            .setText(R.id.mt_menu, "操作人：" + (item.nickName ?: "-")) // 操作人
            .setText(R.id.task_submit_toolbar, "操作时间：" + (item.gmtCreate ?: "-")) // 操作时间
            .setText(R.id.confirm_button, item.content ?: "-") // 内容
    }

}
