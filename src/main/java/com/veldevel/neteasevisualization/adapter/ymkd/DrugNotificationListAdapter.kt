/*
 * Renders DrugNotificationBean records into seven labelled slots of the shared line layout. It
 * splits the creation timestamp into parts and maps the numeric status to a notification-type
 * label.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean

class DrugNotificationListAdapter(data: MutableList<DrugNotificationBean>?) :
    BaseQuickAdapter<DrugNotificationBean, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DrugNotificationBean) {
        // status is used as an index into this array, so only 0 and 1 are valid. Any other value
        // throws ArrayIndexOutOfBoundsException during bind.
        val notificationType = arrayOf("制剂完成", "空瓶归还") // 通知类型

        holder.setText(R.id.item_text1, "传递窗内容：" + item.transferCont)
            .setText(R.id.item_text2, "时间：" + item.gmtCreate.split(" ").first())
            .setText(R.id.item_text3, "制剂码内容：" + item.preparationCont)
            .setText(R.id.item_text4, "日期：" + item.gmtCreate.split(" ").last())
            .setText(R.id.item_text5, "提交人：" + item.username)
            .setText(R.id.item_text6, "提交时间：" + item.gmtCreate)
            .setText(R.id.item_text7, "通知类型：" + notificationType[item.status])

    }
}
