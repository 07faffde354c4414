/*
 * Resets the tool list's status filter bar when its popup closes: tool_filter_cover is hidden,
 * tool_state_filter_image reset, and the status text colored and labeled from toolStatusIndex and
 * toolStatusData as the fragment holds them at dismissal. Views found by id are cast to ImageView
 * and TextView, so the layout must use those widget types for these ids or the cast throws.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * 筛选条件 -关闭
 */
class ToolListFragmentToolStateFilterDismissListener internal constructor(private val fragment: ToolListFragment) :
    BasePopupWindow.OnDismissListener() {
    /**
     * Views are looked up again on every call, so the listener keeps no view references between
     * dismissals, and the chosen label is cast to CharSequence before being set.
     */
    override fun onDismiss() {
        // Runs when the tool status popup closes; hides the shared cover and needs the fragment's
        // view, else the assertion throws.
        fragment.view!!.findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
        (fragment.view!!.findViewById<View>(R.id.tool_state_filter_image) as ImageView).setImageResource(
            R.mipmap.ic_main_call
        )
        // Index 0 restores the grey default label; other indexes show the pair's first value in
        // green and must lie within toolStatusData.
        if (fragment.toolStatusIndex == 0) {
            (fragment.view!!.findViewById<View>(R.id.tool_state_filter_text) as TextView).setTextColor(
                ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.colorBlack666)
            ) //黑色
            (fragment.view!!
                .findViewById<View>(R.id.tool_state_filter_text) as TextView).setText("工具状态")
        } else {
            (fragment.view!!.findViewById<View>(R.id.tool_state_filter_text) as TextView).setTextColor(
                ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.color_green)
            ) //绿色
            (fragment.view!!
                .findViewById<View>(R.id.tool_state_filter_text) as TextView).text = (fragment.toolStatusData[fragment.toolStatusIndex].first as CharSequence?)
        }
    }
}
