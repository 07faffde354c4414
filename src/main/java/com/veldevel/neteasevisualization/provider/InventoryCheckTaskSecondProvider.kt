package com.veldevel.neteasevisualization.provider

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.InventoryCheckTaskDetailActivity
import com.veldevel.neteasevisualization.provider.node.SecondNode

import org.greenrobot.eventbus.EventBus

/**
 * Provider for the position rows under an area; a tap is posted to the detail screen, which opens
 * the position's edit screen.
 */
class InventoryCheckTaskSecondProvider : BaseNodeProvider() {

  override val itemViewType: Int
    get() = 2

  override val layoutId: Int
    get() = R.layout.item_node_second

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    helper.setText(R.id.node_title_text, (item as SecondNode).title)
  }

  override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    EventBus.getDefault().post(InventoryCheckTaskDetailActivity.InventoryCheckTaskDetailClick(data))
  }
}
