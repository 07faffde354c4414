/*
 * Resets the relation filter header in DeviceListFragment's view once its popup closes: the cover
 * is hidden, the arrow returns to pointing down, and the label's text and color are set from the
 * fragment's deviceRelateIndex and relateList. It only reads that state and never changes it, so
 * the index must already hold the final choice when the dismissal fires.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the relation filter popup, mirroring the device type one for the relation
 * filter views.
 */
class DeviceListFragmentRelateFilterDismissListener(private val fragment: DeviceListFragment) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        // Clears the shared filter cover, which throws if the fragment's view or activity is null
        // at dismissal.
        fragment.view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
        // The arrow goes back to the down image whether or not a relation was picked.
        fragment.view!!.findViewById<ImageView>(R.id.device_relate_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Index 0 means no relation filter and restores the default black label; other indexes
        // show that relateList entry in blue.
        if (fragment.deviceRelateIndex == 0) {
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_black))
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text).text = "是否关联"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_main_blue))
            // Example: deviceRelateIndex 2 shows relateList[2], and an index at or past
            // relateList's size throws IndexOutOfBoundsException.
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text).text = fragment.relateList[fragment.deviceRelateIndex]
        }
    }

}
