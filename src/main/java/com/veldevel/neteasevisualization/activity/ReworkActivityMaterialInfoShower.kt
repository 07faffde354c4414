/*
 * Runs when order information arrives. It fills ReworkActivity's order and material labels, clears
 * the chosen procedure, and asks the presenter for the procedure list of the new split.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.ProcedureInfoBean

/**
 * 显示订单信息
 */
internal class ReworkActivityMaterialInfoShower(
    private val activity: ReworkActivity
) : (ProcedureInfoBean?) -> Unit {

    override fun invoke(it: ProcedureInfoBean?) {

        // Only the order code falls back to "-"; the other fields are interpolated as they are.
        activity.orderNumber.text = "订单号：${it?.erpBusinessOrderCode ?: "-"}"
        // Null fields print as the literal text null, so a missing batch code shows 工单号：null.
        activity.workOrderNumber.text = "工单号：${it?.productionBatchCode}"
        activity.materialCode.text = "物料编码：${it?.materialCode}"
        activity.materialName.text = "物料名称：${it?.materialName}"
        activity.materialSpecification.text = "物料规格：${it?.specification}"
        activity.showPlan = false
        activity.splitId = it?.splitId
        // A new order clears the chosen procedure, because the procedure list is reloaded for the
        // new split.
        activity.procedure.text = null
        activity.procedureId = null
        // With no split id, -1 is requested instead.
        activity.presenter.requestProcedureList(activity.splitId ?: -1L)

    }

}
