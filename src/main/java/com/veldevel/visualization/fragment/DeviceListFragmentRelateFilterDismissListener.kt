/*
 * Puts the device list's relate filter bar back in its resting state when that popup closes. It
 * hides device_filter_cover, the same cover the type filter hides, resets the relate image, then
 * sets the text color and label from deviceRelateIndex and relateList as the fragment holds them
 * at that moment; the fragment's activity is also force-unwrapped for the color lookup.
 */
package com.veldevel.visualization.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.veldevel.neteasevisualization.R

import razerdp.basepopup.BasePopupWindow

/**
 * Dismiss listener for the relate filter popup; restores that filter bar from deviceRelateIndex.
 */
class DeviceListFragmentRelateFilterDismissListener(private val fragment: DeviceListFragment):BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // Throws if the fragment view has been destroyed before dismissal.
        fragment.view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
        // The image reset comes before the text update and ignores the chosen index.
        fragment.view!!.findViewById<ImageView>(R.id.device_relate_filter_image)
            .setImageResource(R.mipmap.ic_main_call)
        // Index 0 shows the default prompt in grey; others show the chosen relateList entry in
        // green.
        if (fragment.deviceRelateIndex == 0) {
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text)
                .setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.colorBlack666))
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text)
                .setText("是否关联")
        } else {
            // A nonzero index past the end of relateList throws.
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text)
                .setTextColor(ContextCompat.getColor(fragment.activity?.applicationContext!!,R.color.color_green))
            fragment.view!!.findViewById<TextView>(R.id.device_relate_filter_text)
                .setText(fragment.relateList[fragment.deviceRelateIndex])
        }
    }
}
