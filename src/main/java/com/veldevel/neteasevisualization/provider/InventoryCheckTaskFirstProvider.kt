/*
 * Binds the top-level FirstNode rows of an expandable list, showing the title and a right arrow
 * whose rotation follows the node's expanded state. A full bind sets the rotation at once.
 * Clicking a row asks the owning adapter to expand or collapse it with EXPAND_COLLAPSE_PAYLOAD.
 * The partial bind that follows with that payload then animates the arrow instead of rebinding the
 * row.
 */
package com.veldevel.neteasevisualization.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.InventoryCheckTaskDetailAdapter
import com.veldevel.neteasevisualization.provider.node.FirstNode

class InventoryCheckTaskFirstProvider : BaseNodeProvider() {

  /**
   * The adapter sends rows of view type 1 to this provider.
   */
  override val itemViewType: Int
    get() = 1

  override val layoutId: Int
    get() = R.layout.item_node_first

  override fun convert(helper: BaseViewHolder, item: BaseNode) {
    helper.setText(R.id.node_title_text, (item as FirstNode).title)
    helper.setImageResource(R.id.node_right_icon, R.drawable.ic_black_arrow)
    // A freshly bound or recycled row snaps the arrow without animation: 90 degrees when expanded,
    // 0 when collapsed.
    setArrowSpin(helper, item, false)

  }

  override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
    for (payload in payloads) {
      // Only the payload that onClick sends takes the animated path; any other payload leaves the
      // row as it is.
      if (payload is Int && payload == InventoryCheckTaskDetailAdapter().EXPAND_COLLAPSE_PAYLOAD) {
        setArrowSpin(helper, data, true)
      }
    }
  }

  /**
   * 设置箭头方向
   *
   * @param isAnimate 是否有动画
   */
  private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
    // The cast assumes only FirstNode items reach this provider; any other node type throws
    // ClassCastException.
    val firstNode = data as FirstNode
    val imageView = helper.getView<ImageView>(R.id.node_right_icon)
    if (firstNode.isExpanded) {
      if (isAnimate) {
        ViewCompat.animate(imageView).setDuration(200)
          .setInterpolator(DecelerateInterpolator()).rotation(90f).start()
      } else {
        imageView.rotation = 90f
      }
    } else {
      if (isAnimate) {
        ViewCompat.animate(imageView).setDuration(200)
          .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
      } else {
        imageView.rotation = 0f
      }
    }
  }

  // 重写onClick方法
  override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    // Passes the same payload constant that the payload convert matches, so the arrow animates
    // instead of the row being rebound.
    getAdapter()!!.expandOrCollapse(position, true, true, InventoryCheckTaskDetailAdapter().EXPAND_COLLAPSE_PAYLOAD)
  }
}
