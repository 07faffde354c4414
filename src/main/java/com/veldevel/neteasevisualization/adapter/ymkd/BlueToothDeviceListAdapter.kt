/*
 * Shows Bluetooth devices kept by CageCardReportActivity in the shared line layout, one row per
 * MyBleDevice. BaseQuickAdapter calls convert on each bind, and LoadMoreModule gives the list
 * load-more support.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.CageCardReportActivity

class BlueToothDeviceListAdapter(data: MutableList<CageCardReportActivity.MyBleDevice>?) :
    BaseQuickAdapter<CageCardReportActivity.MyBleDevice, BaseViewHolder>(R.layout.item_ymkd_lines, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CageCardReportActivity.MyBleDevice) {
        // A null name shows as "-". The icon switches to ic_dialog_close while selected is true,
        // so a change to selected only shows once the row is bound again.
        holder.setText(R.id.item_text1, "名称：" + (item.name ?: "-"))
            .setText(R.id.item_text2, "地址：" + item.macAddress)
            .setImageResource(R.id.item_icon, if (item.selected) R.drawable.ic_dialog_close else R.drawable.ic_device_2)
    }
}
