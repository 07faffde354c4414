/*
 * Tab listener that shows one of two panels and hides the other when a tab is selected.
 */
package com.veldevel.neteasevisualization.activity

import android.view.View
import android.widget.LinearLayout

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * The two panels are passed in by the caller and toggled directly; the listener holds no other
 * state.
 */
class ProductionTaskListDetailActivityTabPanelSwitcher internal constructor(
    val one: LinearLayout, val two: LinearLayout
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // Tab 0 shows the first panel and tab 1 the second; any other position hides both, so
        // adding a tab needs its own panel here.
        one.visibility = if (position == 0) View.VISIBLE else View.GONE
        two.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    /**
     * Reselecting a tab changes nothing, because its panel is already visible.
     */
    override fun onTabReselect(position: Int) {

    }
}
