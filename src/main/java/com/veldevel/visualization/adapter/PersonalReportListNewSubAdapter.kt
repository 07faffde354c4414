/*
 * Fills one row per procedure in a report's nested list: the procedure name, its produced count
 * with a unit suffix, and its salary passed through ToolUtils.formatDecimal with 1 as the first
 * argument.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.PersonalReportSub2Bean
import com.veldevel.visualization.util.ToolUtils

class PersonalReportListNewSubAdapter(data: List<PersonalReportSub2Bean>) :
    BaseQuickAdapter<PersonalReportSub2Bean, BaseViewHolder>(
        R.layout.item_header_list,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: PersonalReportSub2Bean) {
        helper.setText(R.id.no1, item.procedureName)
            .setText(R.id.no, item.sumProNum.toString() + "个")
            .setText(R.id.noScroll, "¥ " + ToolUtils.formatDecimal(1, item.sumSalary.toFloat()))
    }


}
