/*
 * Restores the tool type filter header in ToolListFragment after its popup closes. It hides
 * tool_filter_cover, which the status filter also uses, resets the type arrow, and sets the type
 * label from toolTypeIndex. Unlike the status filter, whose entries are pairs, toolTypeData holds
 * objects, and their toolTypeName is what gets shown.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the tool type filter popup that restores the header to reflect the current
 * selection.
 */
class ToolListFragmentToolTypeFilterDismissListener(private val fragment : ToolListFragment) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // requireView throws if the popup is dismissed after the fragment's view is gone.
        fragment.requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
        fragment.requireView().findViewById<ImageView>(R.id.tool_type_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Index 0 means no type selected, so the default label and black color are restored; any
        // other index shows the chosen type name in blue.
        if (fragment.toolTypeIndex == 0) {
            // The activity must still be attached for this color lookup.
            fragment.requireView().findViewById<TextView>(R.id.tool_type_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_black))
            fragment.requireView().findViewById<TextView>(R.id.tool_type_filter_text).text = "工具类型"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tool_type_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_main_blue))
            // Example: toolTypeIndex 2 shows toolTypeData[2].toolTypeName, and an index at or past
            // the list size throws IndexOutOfBoundsException.
            fragment.requireView().findViewById<TextView>(R.id.tool_type_filter_text).text = fragment.toolTypeData[fragment.toolTypeIndex].toolTypeName
        }
    }
}
