/*
 * Runs when the device type filter popup closes. It resets the filter bar from whatever
 * deviceTypeIndex the fragment holds at that moment.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the device type filter popup; it restores the filter bar to its closed
 * state and shows the chosen type.
 */
class DeviceListFragmentDeviceTypeFilterDismissListener(private val fragment: DeviceListFragment) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Hides the cover shown while the popup is open; the !! means this throws if the
        // fragment's view is already gone.
        fragment.view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
        // The arrow returns to pointing down on every close, whether or not a type was chosen.
        fragment.view!!.findViewById<ImageView>(R.id.device_type_filter_image).setImageResource(R.mipmap.icon_angle_down_black)
        // Index 0 stands for no type filter, so the label returns to the default text in black;
        // any other index is shown in blue with that entry's name.
        if (fragment.deviceTypeIndex == 0) {
            // fragment.activity must still be attached when this runs, or the !! throws.
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_black))
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text).text = "设备类型"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text).setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!, R.color.color_main_blue))
            // deviceTypeIndex must be a valid index into deviceTypeListData. The label shows that
            // entry's deviceType, so index 2 shows the third type.
            fragment.view!!.findViewById<TextView>(R.id.device_type_filter_text).text = fragment.deviceTypeListData[fragment.deviceTypeIndex].deviceType
        }
    }

}
