/*
 * Declares a single result that carries a procedure list together with a task detail, the material
 * name, and the showPlan and couldOperate flags.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean

interface IProcedureSubmitView {
    fun resultProcedureList(isSuccess: Boolean, showPlan: Boolean, materialName: String, couldOperate: Boolean, taskDetail: ProductPlanDetailBean?, list: List<ProcedureBean>?, message: String)
}
