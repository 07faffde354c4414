package com.veldevel.neteasevisualization.bean

/**
 * Holds one nullable flag per app button or feature. Each property is a Boolean? with no default,
 * so a flag can be true, false or null, and a null must not be read as either grant or denial
 * without a choice at the call site; a check written as "flag == true" treats null as denied. The
 * property names keep their snake_case and mixed-case spelling as they stand. If instances are
 * filled by a mapper that matches keys to property names, renaming a property would silently leave
 * that flag null. Because this is a data class, equals, hashCode, toString and componentN all
 * follow the constructor order, so inserting a field in the middle shifts every later componentN
 * and positional constructor call.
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
    val btn_anomalyEvent_list_my_app:Boolean?,
    val btn_anomalyEvent_doAction_my_app:Boolean?,
    val btn_anomalyEvent_list_attention_app:Boolean?,
    val btn_anomalyEvent_doAction_attention_app:Boolean?,
    val btn_reworkRecord_list:Boolean?,
    val btn_repair_order_app_list:Boolean?,
    val btn_repair_order_app_create:Boolean?,
    //维保工单
    val btn_maintenance_order_app_page:Boolean?,
    val btn_maintenance_order_app_create:Boolean?,
    //点检工单
    val btn_check_order_app_page:Boolean?,
    val btn_check_order_app_create:Boolean?,
    val btn_app_alarm_his:Boolean?,
    val btn_external_cooperation_deliver_create:Boolean?,//外协交货
    val btn_external_cooperation_arrival_create:Boolean?,//外协到货
    val btn_submit_selection_statistic:Boolean?,//提交选型数量
    val btn_productionMaterialRequisition_appRequisitionInsert:Boolean?,//提交领取生产材料
    val btn_productionMaterialRequisition_listPage:Boolean?,//生产材料请领列表
    val btn_material_call:Boolean?,//通知材料叫料
    val btn_material_delivery:Boolean?,
    //我的绩效
    val  btn_my_performance:Boolean?,
    //查询我的产量
    val  btn_my_searchMyOutput:Boolean?,

    val  btn_anomaly_event_other_anomaly_report:Boolean?,
    //查询库存
    val  btn_stock_list:Boolean?,
    val  btn_qcTask_list_6:Boolean?,
    val  btn_sop_view:Boolean?,
    //添加机台任务
    val  btn_machine_task_add:Boolean?,
    //机台操作员应用端
    val  btn_machine_task_operator_app:Boolean?,

    val  btn_app_quality_anomaly:Boolean?,

    val  btn_app_inventory_record_query:Boolean?,

    val  btn_app_inventory_record_inbound:Boolean?,

    val  btn_app_inventory_record_outbound:Boolean?,

    val  btn_app_spare_part_query:Boolean?,

    val  btn_app_stock_tacking_query:Boolean?,

    val  btn_app_stock_tacking_submit:Boolean?,

    val  btn_app_device_part_replacement_query:Boolean?,

    val  btn_app_device_part_replacement_submit:Boolean?,
    )
