/*
 * Restores the device list's type filter bar when its popup closes: the cover is hidden, the
 * filter image reset, and the text recolored and relabeled from the fragment's current selection.
 * Everything is read from the fragment at dismissal, so the selection must already be stored when
 * the popup closes.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the device type filter popup; restores the filter bar to match the selected
 * deviceTypeIndex.
 */
class DeviceListFragmentDeviceTypeFilterDismissListener(private val fragment:DeviceListFragment):BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Throws if the fragment view is gone, so the popup must be dismissed while the view
        // exists.
        fragment.view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
        // The image gets the same resource whichever type is chosen.
        fragment.view!!.findViewById<ImageView>(R.id.device_type_filter_image)
            .setImageResource(R.mipmap.ic_main_call)
        // Index 0 means no type chosen, so the default label and grey color are shown.
        if (fragment.deviceTypeIndex == 0) {
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text)
                .setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.colorBlack666))
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text)
                .setText("设备类型")
        } else {
            // Entry 0 of deviceTypeListData is never shown by this branch, and a nonzero index
            // outside the list throws.
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text)
                .setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.color_green))
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text)
                .setText(fragment.deviceTypeListData[fragment.deviceTypeIndex].deviceType)
        }
    }
}
