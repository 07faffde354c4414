/*
 * Binds one message per row for a paged list, showing its title, content and creation time as
 * received.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MessageBean

class MessageAdapter(data: MutableList<MessageBean>) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MessageBean) {

        // The creation time is shown as the raw gmtCreate string. The new-message marker shows
        // only while hasRead is false, and setVisible hides it without collapsing its space.
        helper.setText(R.id.item_message_title, item.title)
            .setText(R.id.item_message_content, item.content)
            .setVisible(R.id.item_message_new, !item.hasRead)
            .setText(R.id.item_message_time, item.gmtCreate)
    }
}
