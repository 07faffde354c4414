/*
 * Binds the first-level `FirstNode` rows of a node-tree adapter, setting the title and an icon
 * that acts as an expand/collapse arrow. A tap calls `expandOrCollapse` with
 * `EXPAND_COLLAPSE_PAYLOAD`. The adapter then rebinds the row through the payload `convert`, which
 * animates the arrow instead of doing a full rebind. A full bind sets the arrow rotation at once,
 * with no animation.
 */
package com.veldevel.visualization.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.R
import com.veldevel.visualization.adapter.InventoryCheckTaskDetailAdapter
import com.veldevel.visualization.provider.node.FirstNode

class InventoryCheckTaskFirstProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = com.veldevel.neteasevisualization.R.layout.item_device_style1_list

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast requires every item bound here to be a `FirstNode`; any other node type throws
        // `ClassCastException`.
        val firstNode = item as FirstNode
        helper.setText(R.id.mtrl_anchor_parent, firstNode.title)
        helper.setImageResource(
            com.veldevel.neteasevisualization.R.id.mt_search,
            com.veldevel.neteasevisualization.R.mipmap.ic_main_check
        )
        setArrowSpin(helper, item, false)
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        //这里的payloads来自onClick中传入的payload = InventoryCheckTaskDetailAdapter().EXPAND_COLLAPSE_PAYLOAD
        for (payload in payloads) {
            // A new `InventoryCheckTaskDetailAdapter` is made only to read its payload constant
            // for the comparison.
            if (payload is Int && payload == InventoryCheckTaskDetailAdapter().EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true)
            }
        }
    }

    /**
     * The rotation depends on `isExpanded` at bind time, so on the payload path it reflects the
     * state after the toggle. The animation lasts 200 ms with deceleration.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val firstNode = data as FirstNode
        val view = helper.getView<ImageView>(com.veldevel.neteasevisualization.R.id.mt_search)
        if (firstNode.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            } else {
                view.rotation = 90f
            }
        } else {
            // A collapsed node ends at 180° whether or not the change is animated.
            if (isAnimate) {
                ViewCompat.animate(view)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                view.rotation = 180f
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // `getAdapter()!!` throws if the provider is not attached to an adapter.
        val adapter = getAdapter()!!
        //展开或折叠当前节点，并携带payload以播放箭头动画
        adapter.expandOrCollapse(position, true, true, InventoryCheckTaskDetailAdapter().EXPAND_COLLAPSE_PAYLOAD)
    }
}
