/*
 * Handles a tap on an executor node cell in PreparationTaskFragment's popup. The tapped position
 * is itself used as the node value: it is stored through updateLocalExecutorNode and then posted
 * on the default EventBus as a Node filter event together with the fragment's mAddress.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.view.View

import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.util.CustomPartShadowPopupView

import org.greenrobot.eventbus.EventBus

/**
 * Popup cell callback for choosing an executor node; the filter event it sends keeps the current
 * address.
 */
class PreparationTaskFragmentExecutorNodeCellCallback internal constructor(private val fragment: PreparationTaskFragment): CustomPartShadowPopupView.CellClickCallBack {
    override fun onClick(view: View, position: Int) {
        // Local state is updated before posting, so subscribers and this fragment agree on the
        // node.
        fragment.updateLocalExecutorNode(position)
        // 发送更新事件
        val event = PreparationTaskActivity.PreparationTaskFilterEvent(PreparationTaskActivity.PreparationTaskEventType.Node, position, fragment.mAddress)
        // Example: tapping the third cell stores node 2 and posts an event with node 2.
        EventBus.getDefault().post(event)
    }
}
