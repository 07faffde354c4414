/*
 * Renders one row per personal report entry, with a date header, a material title and a total, and
 * shows the entry's procedure records in a nested list. convert builds a new
 * PersonalReportListNewSubAdapter over a copy of procedureDataList on every bind. It hides the
 * date, the total and the total's dash line according to the entry's needShowDate and
 * needShowTotal flags. The total comes from calculateTotal, which adds up the salaries after
 * rounding each one the way the sub rows format it.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.PersonalReportExchangeBean
import com.veldevel.neteasevisualization.util.ToolUtils
import java.math.BigDecimal

class PersonalReportListNewAdapter(
    data: MutableList<PersonalReportExchangeBean>?
) : BaseQuickAdapter<PersonalReportExchangeBean, BaseViewHolder>(
    R.layout.item_personal_report_detail, data
) {

    override fun convert(helper: BaseViewHolder, item: PersonalReportExchangeBean) {

        // toMutableList always makes a new list, so the nested adapter never holds the bean's own
        // list.
        val subAdapter = PersonalReportListNewSubAdapter(item.procedureDataList.toMutableList())

        helper.setText(
            R.id.personal_report_detail_date, "${item.month}月${item.day}日"
        ).setText(
            R.id.personal_report_detail_total, "合计: ¥ ${calculateTotal(item)}"
        ).setText(
            R.id.personal_report_detail_title,
            "${ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialName)} | ${ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialCode)}"
        ).setGone(
            R.id.personal_report_detail_date, !item.needShowDate
        ).setGone(
            R.id.personal_report_detail_total, !item.needShowTotal
        ).setGone(
            R.id.personal_report_detail_dash_line, !item.needShowTotal
        )

        // A fresh adapter is set on every bind, so a recycled row never keeps the previous entry's
        // procedures.
        helper.getView<RecyclerView>(R.id.personal_report_detail_list_view).adapter = subAdapter
        helper.getView<RecyclerView>(R.id.personal_report_detail_list_view).setHasFixedSize(true)
        helper.getView<RecyclerView>(R.id.personal_report_detail_list_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Each salary is first rounded to one decimal by ToolUtils.formatDecimal and parsed back, then
     * the values are summed as a Float. A null item or null list leaves the sum at 0f, which gives
     * "0.0".
     */
    private fun calculateTotal(item: PersonalReportExchangeBean?) : String {

        var sum = 0f

        item?.procedureDataList?.forEach {
            val num = ToolUtils.formatDecimal(1, it.sumSalary.toFloat()).toFloat()
            sum += num
        }

        // The sum goes through its string form into BigDecimal and is rounded half-up to one
        // decimal, so a float sum such as 3.6000001 is shown as "3.6".
        val result = BigDecimal(sum.toString()).setScale(1, BigDecimal.ROUND_HALF_UP)
        return result.toPlainString()
    }

}
