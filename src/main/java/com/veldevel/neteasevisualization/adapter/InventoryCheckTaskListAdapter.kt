/*
 * Binds one inventory-count task per row for a paged list, showing its code, planned time,
 * counting method, warehouse and name.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.util.ToolUtils

class InventoryCheckTaskListAdapter(data: MutableList<InventoryTaskInfoBean>, var taskType: Int) :
    BaseQuickAdapter<InventoryTaskInfoBean, BaseViewHolder>(R.layout.item_inventory_check_task_list, data), LoadMoreModule {

    /**
     * Only stores the new value; rows already on screen are not rebound by this call.
     */
    fun setMyTaskType(taskType: Int) {
        this.taskType = taskType
    }

    override fun convert(helper: BaseViewHolder, item: InventoryTaskInfoBean) {

        // An inventoryWay of 0 means counting by storage location. Any other value, including
        // null, is shown as counting by material.
        val str = when (item.inventoryWay) {
            0 -> "按库位"
            else -> "按物料"
        }
        helper.setText(R.id.inventory_check_number, "盘点单号：${item.inventoryCode}")
        helper.setText(R.id.inventory_check_time, "盘点计划时间：${ToolUtils.getTime(item.planTime)}")
        helper.setText(R.id.inventory_check_type, "盘点方式：$str")
        helper.setText(R.id.inventory_check_warehouse, "仓库：${item.factoryModelName}")
        helper.setText(R.id.inventory_check_name, "盘点名称：${item.inventoryName}")
    }
}
