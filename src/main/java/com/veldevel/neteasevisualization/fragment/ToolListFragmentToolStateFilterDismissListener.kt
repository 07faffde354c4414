/*
 * Restores the tool status filter header in ToolListFragment after its popup closes, using the
 * fragment's toolStatusIndex and toolStatusData. The tool type listener hides the same
 * tool_filter_cover, so closing either popup clears it. Only the status arrow and status label are
 * touched here.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the tool status filter popup that restores the status header and hides the
 * cover.
 */
class ToolListFragmentToolStateFilterDismissListener(private val fragment : ToolListFragment) : BasePopupWindow.OnDismissListener() {
    /**
     * requireView throws IllegalStateException if the fragment has no view when the popup is
     * dismissed, and activity?.applicationContext!! throws if the fragment is detached.
     */
    override fun onDismiss() {
        fragment.requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
        // The arrow returns to pointing down whether or not a status was chosen.
        fragment.requireView().findViewById<ImageView>(R.id.tool_state_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Index 0 means no status selected, so the default label in black is shown; otherwise the
        // pair's first element is shown in blue.
        if (fragment.toolStatusIndex == 0) {
            fragment.requireView().findViewById<TextView>(R.id.tool_state_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_black))
            fragment.requireView().findViewById<TextView>(R.id.tool_state_filter_text).text = "工具状态"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tool_state_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_main_blue))
            // toolStatusIndex must be a valid index into toolStatusData or this throws.
            fragment.requireView().findViewById<TextView>(R.id.tool_state_filter_text).text = fragment.toolStatusData[fragment.toolStatusIndex].first
        }
    }
}
