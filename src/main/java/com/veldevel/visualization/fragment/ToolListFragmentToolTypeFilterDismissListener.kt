/*
 * Resets the tool list's type filter bar when the type popup closes, hiding tool_filter_cover,
 * which the status filter also hides, resetting tool_type_filter_image, and coloring and labeling
 * tool_type_filter_text from toolTypeIndex. A chosen type's label is the toolTypeName of its
 * toolTypeData entry, read from the fragment at dismissal, and the found views are cast to
 * ImageView and TextView, which throws if the layout uses other types.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * 筛选条件 - 关闭
 */
class ToolListFragmentToolTypeFilterDismissListener internal constructor(private val fragment: ToolListFragment) :
    BasePopupWindow.OnDismissListener() {
    /**
     * The listener holds no views itself; each call finds them under whatever view the fragment
     * has at that moment.
     */
    override fun onDismiss() {
        // Runs when the tool type popup closes; requires the fragment's view to exist, otherwise
        // the non-null assertion throws.
        fragment.view!!.findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
        (fragment.view!!.findViewById<View>(R.id.tool_type_filter_image) as ImageView).setImageResource(
            R.mipmap.ic_main_call
        )
        // Index 0 means no type is chosen, so the default grey label is restored; any other index
        // shows the chosen type in green and must be a valid position in toolTypeData.
        if (fragment.toolTypeIndex == 0) {
            (fragment.view!!.findViewById<View>(R.id.tool_type_filter_text) as TextView).setTextColor(
                ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.colorBlack666)
            ) //黑色
            (fragment.view!!
                .findViewById<View>(R.id.tool_type_filter_text) as TextView).setText("工具类型")
        } else {
            (fragment.view!!.findViewById<View>(R.id.tool_type_filter_text) as TextView).setTextColor(
                ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.color_green)
            ) //绿色
            (fragment.view!!
                .findViewById<View>(R.id.tool_type_filter_text) as TextView).text = (fragment.toolTypeData[fragment.toolTypeIndex]).toolTypeName
        }
    }
}
