/*
 * Binds each QualityBean to a task list row, with "-" or the toStr form where fields are missing.
 * It also takes part in BaseQuickAdapter's load-more paging through LoadMoreModule.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.util.ToolUtils

class QCTaskListAdapter(data: ArrayList<QualityBean>,
                        val taskType: Int
) :
    BaseQuickAdapter<QualityBean, BaseViewHolder>(R.layout.item_qc_task_list, data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: QualityBean) {
        // Material and procedure lines each join two fields through infoJointBeautify. Creation
        // and check times are formatted to the minute by ToolUtils.getTime2Minute.
        helper.setText(R.id.code_text, item.code?:"-")
            .setText(R.id.business_order_code_text, "工单号：${item.productionBatchCode?:"-"}")
            .setText(
                R.id.material_info,
                "物料信息：${listOf(item.materialName,item.materialCode).infoJointBeautify()}"
            )
            .setText(
                R.id.procedure_name_text,
                "工序：${listOf(item.procedureName,item.procedureRemark).infoJointBeautify()}"
            )
            .setText(R.id.worker_name_text, "质检人：${item.userName?:"-"}")
            .setText(R.id.create_person, "创建人：${item.operatorName.toStr()}")
            .setText(R.id.create_time, "创建时间：${ToolUtils.getTime2Minute(item.gmtCreate)}")
            .setText(R.id.finish_time, "质检时间：${ToolUtils.getTime2Minute(item.checkDate)}")
            .setText(R.id.specification,"规格：${item.specification.toStr()}")
            .setText(R.id.amount,"数量：${item.splitCount.toStr()}")
    }

}
