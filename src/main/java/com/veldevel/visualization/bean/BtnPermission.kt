/*
 * Holds a fixed set of nullable Boolean flags, one property per flag, with no logic of its own.
 * Being a data class, it gets equals, hashCode, toString, copy and componentN functions built from
 * every property below, so two instances compare equal only when all flags match.
 */
package com.veldevel.visualization.bean

/**
 * No property has a default value, so every constructor call must pass all flags, using null where
 * a value is absent. Each flag can therefore be true, false or null, and readers must decide how
 * null is treated, for example by using `== true` to count null as not granted.
 */
data class BtnPermission(
    val btn_mission_add: Boolean?,
    val btn_workOrder_add: Boolean?,
    val btn_workOrder_list: Boolean?,
    val btn_qcTask_list: Boolean?,
    val btn_qcTask_update: Boolean?,
    val btn_plan_listPlanByWorker: Boolean?,
    val btn_workshop_getDataModelList: Boolean?,
    val btn_mission_list: Boolean?,
    val btn_order_listSplitProcess: Boolean?,
    val btn_tool_listTool: Boolean?,
    val btn_pickMaterial_listPickMaterial: Boolean?,
    val btn_pickMaterial_submitPickMaterial: Boolean?,
    val btn_qcTask_addPoll: Boolean?,
    val btn_stockOut_list: Boolean?,
    val btn_stockIn_listStockIn: Boolean?,
    val btn_qcTask_appAddQcTask: Boolean?,
    val btn_appKanban_monthOrderCount: Boolean?,
    val btn_purchase_selectMayInStockListOfAPP: Boolean?,
    val btn_stock_submitProductionStockIn: Boolean?,
    val btn_stock_selectMarketStockOutList: Boolean?,
    val btn_materialRequisition_list: Boolean?,
    val btn_materialRequisition_submit: Boolean?,
    val btn_stockInOut_stockIn: Boolean?,
    val btn_stockInOut_stockOut: Boolean?,
    val btn_tool_pickTool: Boolean?,
    val btn_user_calculateSalary: Boolean?,
    val btn_inventory_listAppData: Boolean?,
    val btn_tool_stockOut: Boolean?,
    val btn_tool_stockIn: Boolean?,
    val btn_tool_workOrderList: Boolean?,
    val btn_productionPlan_submitPlanForLeader: Boolean?,
    val btn_reworkPlan_listReworkPlan: Boolean?,
    val btn_qcTask_list_1: Boolean?,
    val btn_qcTask_list_2: Boolean?,
    val btn_qcTask_list_3: Boolean?,
    val btn_qcTask_list_4: Boolean?,
    val btn_qcTask_list_5: Boolean?,
    val btn_productionPlan_listDeviceDispatchGroup: Boolean?,
    val btn_businessOrderDispatch_listBusinessOrderDispatch: Boolean?,
    val btn_trialProduction_list: Boolean?,
    val btn_mouldAdjust_recentRecord: Boolean?,
)
