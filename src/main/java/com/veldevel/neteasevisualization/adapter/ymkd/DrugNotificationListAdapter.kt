package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean

class DrugNotificationListAdapter(data: MutableList<DrugNotificationBean>?) :
    BaseQuickAdapter<DrugNotificationBean, BaseViewHolder>(R.layout.item_common_filter, data), LoadMoreModule {

    /**
     * status indexes notificationType directly: 0 is 制剂完成, 1 is 空瓶归还, and any other value throws
     * out of bounds.
     */
    override fun convert(holder: BaseViewHolder, item: DrugNotificationBean) {
        val notificationType = arrayOf("制剂完成", "空瓶归还") // 通知类型

        // gmtCreate is split on spaces: first() gives the part before the first space, last() the
        // part after the last; with no space both are the whole string.
        holder.setText(R.id.transaction_list_refresh_layout, "传递窗内容：" + item.transferCont)
            .setText(R.id.task_synergy_department_layout, "时间：" + item.gmtCreate.split(" ").first())
            .setText(R.id.mRecyclerView, "制剂码内容：" + item.preparationCont)
            .setText(R.id.start, "日期：" + item.gmtCreate.split(" ").last())
            .setText(R.id.select_template, "提交人：" + item.username)
            .setText(R.id.select_repairman, "提交时间：" + item.gmtCreate)
            .setText(R.id.task_cancel_reason_edit, "通知类型：" + notificationType[item.status])

    }
}
