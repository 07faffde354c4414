/*
 * Delivers a procedure list in one callback, together with plan and operate flags, a material name
 * and an optional task detail.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.ProcedureBean
import com.veldevel.visualization.bean.ProductPlanDetailBean

interface IProcedureSubmitView {
    fun resultProcedureList(
        isSuccess: Boolean,
        showPlan: Boolean,
        materialName: String,
        couldOperate: Boolean,
        taskDetail: ProductPlanDetailBean?,
        list: List<ProcedureBean>,
        message: String
    )
}
