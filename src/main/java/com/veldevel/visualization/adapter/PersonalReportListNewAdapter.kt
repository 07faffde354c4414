/*
 * Shows a daily personal report in which each row has a date header, a salary total and a material
 * label, and hosts a nested vertical list of its procedures. The date view is hidden per row by
 * the bean's needShowDate flag. The total and the new_version_cancel view are hidden together by
 * needShowTotal. The total is summed here from the same procedureDataList that the nested
 * PersonalReportListNewSubAdapter renders, so both show figures formatted the same way.
 */
package com.veldevel.visualization.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.PersonalReportExchangeBean
import com.veldevel.visualization.util.ToolUtils
import java.math.BigDecimal

class PersonalReportListNewAdapter(data: List<PersonalReportExchangeBean>) :
    BaseQuickAdapter<PersonalReportExchangeBean, BaseViewHolder>(
        R.layout.item_fast_out_stock_layout,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: PersonalReportExchangeBean) {
        helper.setText(R.id.new_version_content, item.month.toString() + "月" + item.day + "日")
            .setText(R.id.no_rb, "合计: ¥ " + item.calculateTotal())
            .setText(
                R.id.no_data_text,
                ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialName) + " | " +
                        ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialCode)
            )
            .setGone(R.id.new_version_content, !item.needShowDate)
            .setGone(R.id.no_rb, !item.needShowTotal)
            .setGone(R.id.new_version_cancel, !item.needShowTotal)
        // A new sub-adapter and layout manager are attached on every bind, so a recycled holder
        // never keeps the previous item's procedure list.
        val adapter = PersonalReportListNewSubAdapter(item.procedureDataList)
        val rv_info = helper.getView<RecyclerView>(R.id.new_version_download)
        rv_info.adapter = adapter
        rv_info.setHasFixedSize(true)
        rv_info.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * Each salary is passed through ToolUtils.formatDecimal with 1, as the sub-adapter does per
     * line, before being added. A null receiver or a null list leaves the sum at 0 and returns
     * "0.0".
     */
    private fun PersonalReportExchangeBean?.calculateTotal(): String {
        var sum = 0f
        this?.procedureDataList?.forEach {
            sum += ToolUtils.formatDecimal(1, it.sumSalary.toFloat())
        }
        // The float goes through its string form, so BigDecimal sees the short decimal text rather
        // than the binary value. For example, a sum of 12.35f becomes "12.35" and rounds half-up
        // to 12.4.
        return BigDecimal(sum.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

}
