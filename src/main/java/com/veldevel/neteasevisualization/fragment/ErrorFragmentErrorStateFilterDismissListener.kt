/*
 * Restores the processing-state filter header of ErrorFragment when its popup closes. It hides
 * error_filter_cover, which the error-type listener also hides, and resets the state arrow to
 * point down. The label comes from errorStateIndex: index 0 gives the black default text, and any
 * other index gives the matching errorStateData pair's first value in blue. The fragment's fields
 * are only read.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Same restore for the processing-state filter header, driven by errorStateIndex instead of
 * errorTypeIndex.
 */
class ErrorFragmentErrorStateFilterDismissListener(val fragment: ErrorFragment) :
    BasePopupWindow.OnDismissListener() {
    /**
     * Each view lookup uses view!!, so a dismissal after the fragment's view is destroyed throws
     * NullPointerException. The activity must also still be attached for the color lookups.
     */
    override fun onDismiss() {
        fragment.view!!.findViewById<View>(R.id.error_filter_cover).visibility = View.GONE
        fragment.view!!.findViewById<ImageView>(R.id.error_state_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Index 0 means no state chosen: black text and the default label.
        if (fragment.errorStateIndex == 0) {
            fragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                ContextCompat.getColor(
                    fragment.activity?.applicationContext!!,//上下文
                    R.color.color_black
                )
            );
            fragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).text = "处理状态"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                ContextCompat.getColor(
                    fragment.activity?.applicationContext!!,//上下文
                    R.color.color_main_blue
                )
            );
            // Otherwise the chosen entry's label is shown in blue; errorStateIndex must be a valid
            // position in errorStateData.
            fragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).text = fragment.errorStateData.get(fragment.errorStateIndex).first
        }
    }
}
