/*
 * Brings the error list's processing-state filter bar back to its resting look once the state
 * popup closes. It hides error_filter_cover, which the type filter also hides, resets
 * error_state_filter_image, and then colors and labels error_state_filter_text from
 * errorStateIndex and errorStateData, both read from the fragment at dismissal time.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss handler for the processing-state filter popup; it mirrors the type handler but reads
 * errorStateIndex and the state views.
 */
class ErrorFragmentErrorStateFilterDismissListener(private val errorFragment: ErrorFragment): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Requires the fragment's view and activity to be present; both are force-unwrapped.
        errorFragment.view!!.findViewById<View>(R.id.error_filter_cover).visibility =
            View.GONE
        // The same image resource is restored as in the other filter dismiss handlers, whatever
        // the selection.
        errorFragment.view!!.findViewById<ImageView>(R.id.error_state_filter_image)
            .setImageResource(R.mipmap.ic_main_call)
        // Index 0 shows the grey default label; any other index shows the selected state's label
        // in green.
        if (errorFragment.errorStateIndex == 0) {
            errorFragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                ContextCompat.getColor(
                    errorFragment.activity?.applicationContext!!,
                    R.color.colorBlack666
                )
            )
            errorFragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).text = "处理状态"
        } else {
            errorFragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                ContextCompat.getColor(
                    errorFragment.activity?.applicationContext!!,
                    R.color.color_green
                )
            )
            // The label is the first element of the errorStateData entry at errorStateIndex; an
            // index outside that list makes get throw.
            errorFragment.view!!.findViewById<TextView>(R.id.error_state_filter_text).text =
                errorFragment.errorStateData.get(errorFragment.errorStateIndex).first
        }

    }
}
