/*
 * Handles a tap on an address cell in PreparationTaskFragment's popup. The tapped address is
 * stored on the fragment and then posted on the default EventBus as an Address filter event. That
 * event also carries the fragment's current executorNode, so subscribers receive both filter
 * values in one event.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.view.View

import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.util.CustomPartShadowPopupView

import org.greenrobot.eventbus.EventBus

/**
 * newData must be the same list the popup shows so that position matches the right address.
 */
class PreparationTaskFragmentAddressCellCallback internal constructor(private val fragment: PreparationTaskFragment, private val newData: List<String>): CustomPartShadowPopupView.CellClickCallBack {
    override fun onClick(view: View, position: Int) {
        // position indexes newData directly; a position outside it throws.
        fragment.updateLocalAddress(newData[position])
        // 发送更新事件
        val event = PreparationTaskActivity.PreparationTaskFilterEvent(PreparationTaskActivity.PreparationTaskEventType.Address, fragment.executorNode, newData[position])
        EventBus.getDefault().post(event)
    }
}
