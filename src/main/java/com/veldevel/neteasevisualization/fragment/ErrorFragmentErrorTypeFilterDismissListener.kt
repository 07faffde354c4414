/*
 * Restores the error-type filter header of ErrorFragment after its popup is dismissed. The cover
 * hidden here, error_filter_cover, is the same one the processing-state listener hides, so closing
 * either popup clears it. The arrow is reset to point down, and the label is chosen by
 * errorTypeIndex from errorTypeData, whose entries are pairs with the shown name as their first
 * value.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Restores the error-type filter header once its popup closes; index 0 means no type is chosen, so
 * the placeholder label is shown.
 */
class ErrorFragmentErrorTypeFilterDismissListener(val fragment: ErrorFragment) :
    BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Hides the dimming cover and resets the arrow; every view lookup asserts the fragment
        // still has a view.
        fragment.view!!.findViewById<View>(R.id.error_filter_cover).visibility = View.GONE
        fragment.view!!.findViewById<ImageView>(R.id.error_type_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Example: errorTypeIndex 0 restores the fixed label in black, while index 3 shows
        // errorTypeData[3].first in blue.
        if (fragment.errorTypeIndex == 0) {
            // activity?.applicationContext!! throws NullPointerException if the fragment is no
            // longer attached to an activity.
            fragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                ContextCompat.getColor(
                    fragment.activity?.applicationContext!!,//上下文
                    R.color.color_black
                )
            );
            fragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).text = "异常类型"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                ContextCompat.getColor(
                    fragment.activity?.applicationContext!!,//上下文
                    R.color.color_main_blue
                )
            );
            // A non-zero index shows the chosen entry's label in blue; the index must be within
            // errorTypeData.
            fragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).text = fragment.errorTypeData.get(fragment.errorTypeIndex).first
        }
    }
}
