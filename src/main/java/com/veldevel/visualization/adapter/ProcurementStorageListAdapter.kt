/*
 * Shows one arrival record per row: the arrival and purchase codes, the supplier, and the arrival
 * and purchase dates. Both dates are formatted through ToolUtils.getTime before binding. Each
 * label is written with its own setText call rather than a chain, which has the same effect.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ProcurementStorageDetailBean
import com.veldevel.visualization.util.ToolUtils

class ProcurementStorageListAdapter(data: ArrayList<ProcurementStorageDetailBean>) :
    BaseQuickAdapter<ProcurementStorageDetailBean, BaseViewHolder>(
        R.layout.item_main_section, data
    ) {
    override fun convert(helper: BaseViewHolder, item: ProcurementStorageDetailBean) {
        val time1 = ToolUtils.getTime(item.arrivalTime)
        val time2 = ToolUtils.getTime(item.purchaseDate)
        helper.setText(R.id.amount_view, "到货单号：" + item.arrivalCode);
        helper.setText(R.id.animateToStart, "到货时间：$time1");
        helper.setText(R.id.end, "采购单号：" + item.purchaseCode);
        helper.setText(R.id.expanded, "采购日期：$time2");
        helper.setText(R.id.selected, "供应商：" + item.supplier);
    }

}
