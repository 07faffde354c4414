/*
 * Binds each procedure record of a personal report entry to one row of the nested list. A row
 * shows the procedure name, the piece count with the 个 suffix, and the salary formatted to one
 * decimal by ToolUtils. PersonalReportListNewAdapter creates one instance per report entry.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.PersonalReportSub2Bean
import com.veldevel.neteasevisualization.util.ToolUtils

class PersonalReportListNewSubAdapter(
    data: MutableList<PersonalReportSub2Bean>?
) : BaseQuickAdapter<PersonalReportSub2Bean, BaseViewHolder>(
    R.layout.item_personal_report_detail_sub, data
) {

    override fun convert(helper: BaseViewHolder, item: PersonalReportSub2Bean) {

        helper.setText(
            R.id.personal_report_detail_sub_name, item.procedureName
        ).setText(
            R.id.personal_report_detail_sub_amount, "${item.sumProNum}个"
        ).setText(
            R.id.personal_report_detail_sub_salary, "¥ ${ToolUtils.formatDecimal(1, item.sumSalary.toFloat())}"
        )
    }
}
