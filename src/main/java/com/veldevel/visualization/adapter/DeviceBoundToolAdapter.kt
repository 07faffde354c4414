/*
 * Lists tools bound to a device, showing each tool's name, code and bind time.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceBoundToolBean
import com.veldevel.visualization.util.ToolUtils

class DeviceBoundToolAdapter(list:MutableList<DeviceBoundToolBean>?):BaseQuickAdapter<DeviceBoundToolBean,BaseViewHolder>(R.layout.item_person_list,list) {

    /**
     * The bind time is formatted by ToolUtils.getTime; a null name or code appears as "null" in
     * the label.
     */
    override fun convert(helper: BaseViewHolder, item: DeviceBoundToolBean) {
        helper!!.setText(R.id.textFilter,"工具名称: ${item?.toolName}")!!
            .setText(R.id.textEmailAddress,ToolUtils.getTime(item!!.bindTime))
            .setText(R.id.textCapWords,"工具编号: ${item.toolCode}")

    }
}
