/*
 * Binds each procurement arrival record to a row with load-more paging from LoadMoreModule. A row
 * shows the arrival and purchase codes and their two dates, each formatted by ToolUtils.getTime,
 * plus the supplier, which passes through the toStr extension before display. The taskType given
 * at construction can be replaced through setMyTaskType.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean
import com.veldevel.neteasevisualization.util.ToolUtils

class ProcurementStorageListAdapter(data: ArrayList<ProcurementStorageDetailBean>, taskType: Int) :
    BaseQuickAdapter<ProcurementStorageDetailBean, BaseViewHolder>(
        R.layout.item_procurement_storage_list, data
    ), LoadMoreModule {

    var taskType = taskType

    fun setMyTaskType(type: Int) {
        taskType = type
    }

    override fun convert(helper: BaseViewHolder, item: ProcurementStorageDetailBean) {

        helper
            .setText(R.id.arrival_code, "到货单号：${item.arrivalCode}")
            .setText(R.id.arrival_time, "到货时间：${ToolUtils.getTime(item.arrivalTime)}")
            .setText(R.id.purchase_code, "采购单号：${item.purchaseCode}")
            .setText(R.id.purchase_date, "采购日期：${ToolUtils.getTime(item.purchaseDate)}")
            .setText(R.id.supplier, "供应商：${item.supplier.toStr()}")
    }
}
