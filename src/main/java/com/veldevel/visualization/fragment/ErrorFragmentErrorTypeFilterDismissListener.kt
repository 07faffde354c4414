/*
 * Restores the error list's type filter bar after the type popup is dismissed. It hides
 * error_filter_cover, which the state filter shares, resets error_type_filter_image, and sets
 * error_type_filter_text's color and label from errorTypeIndex, taking a chosen label from the
 * first element of the matching errorTypeData entry. Nothing is cached; each value is read from
 * the fragment when dismissal happens.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss handler for the error-type filter popup; it restores the filter bar from the fragment's
 * current errorTypeIndex.
 */
class ErrorFragmentErrorTypeFilterDismissListener(private val errorFragment: ErrorFragment): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // The view is force-unwrapped, so this must only run while the fragment's view exists.
        errorFragment.view!!.findViewById<View>(R.id.error_filter_cover).visibility =
            View.GONE
        // Both branches share this reset, so the image never shows whether a type is chosen.
        errorFragment.view!!.findViewById<ImageView>(R.id.error_type_filter_image)
            .setImageResource(R.mipmap.ic_main_call)
        // Index 0 means no type filter: grey placeholder text, otherwise green text showing the
        // chosen entry's label.
        if (errorFragment.errorTypeIndex == 0) {
            errorFragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                ContextCompat.getColor(
                    errorFragment.activity?.applicationContext!!,
                    R.color.colorBlack666
                )
            )
            errorFragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).text = "异常类型"
        } else {
            errorFragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                ContextCompat.getColor(
                    errorFragment.activity?.applicationContext!!,
                    R.color.color_green
                )
            )
            // Entry 0 of errorTypeData is never read here, and an index past its end throws.
            errorFragment.view!!.findViewById<TextView>(R.id.error_type_filter_text).text =
                errorFragment.errorTypeData.get(errorFragment.errorTypeIndex).first
        }


    }
}
