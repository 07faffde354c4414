/*
 * Shows each inventory check task as one row of five labelled fields, with the plan time formatted
 * through ToolUtils.getTime.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.util.ToolUtils

class InventoryCheckTaskListAdapter(data: ArrayList<InventoryTaskInfoBean>) :
    BaseQuickAdapter<InventoryTaskInfoBean, BaseViewHolder>(
        R.layout.item_common_multi_list_body,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: InventoryTaskInfoBean) {
        // Only inventoryWay 0 means by storage location, and any other value is shown as by
        // material.
        val way = if (item.inventoryWay == 0) "按库位" else "按物料"
        helper.setText(R.id.image_tag4, "盘点单号：" + item.inventoryCode)
            .setText(R.id.image_view, "盘点计划时间：" + ToolUtils.getTime(item.planTime))
            .setText(R.id.img, "盘点方式：$way")
            .setText(R.id.img_btn, "仓库：" + item.factoryModelName)
            .setText(R.id.image_tag3, "盘点名称：" + item.inventoryName)
    }
}
