/*
 * Wraps a string-to-boolean permission map in named read-only properties, each a computed getter
 * that looks up the key spelled exactly like the property. No value is cached, so a property
 * reflects whatever the map holds at the moment it is read, including entries put or removed after
 * construction. The subclass adds no state or methods of its own beyond these getters. Keys that
 * have no property here are still reachable by indexing the map directly.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The login's permission map: every key the server sends (the btn-app-* keys the app centre reads
 * from the saved user, and the flags below), each a nullable flag; a missing key reads as null,
 * and a check written as "flag == true" treats null as denied.
 */
class BtnPermission : HashMap<String, Boolean>() {
    /**
     * Each getter has no backing field and runs a fresh HashMap lookup on every read, so two reads
     * around a put can give different answers. A false stored under the key reads as false, not
     * null, so "flag != false" and "flag == true" disagree only for an absent key.
     */
    val btn_mission_add: Boolean? get() = this["btn_mission_add"]
    val btn_workOrder_add: Boolean? get() = this["btn_workOrder_add"]
    val btn_workOrder_list: Boolean? get() = this["btn_workOrder_list"]
    /**
     * Each key string is typed by hand to match the property name. If the two drift apart, the
     * code still compiles, but the property reads a different entry, usually an absent one, and so
     * reports null. A rename therefore has to change both spellings together.
     */
    val btn_qcTask_list: Boolean? get() = this["btn_qcTask_list"]
    val btn_qcTask_update: Boolean? get() = this["btn_qcTask_update"]
    val btn_plan_listPlanByWorker: Boolean? get() = this["btn_plan_listPlanByWorker"]
    val btn_workshop_getDataModelList: Boolean? get() = this["btn_workshop_getDataModelList"]
    val btn_mission_list: Boolean? get() = this["btn_mission_list"]
    val btn_order_listSplitProcess: Boolean? get() = this["btn_order_listSplitProcess"]
    val btn_tool_listTool: Boolean? get() = this["btn_tool_listTool"]
    val btn_pickMaterial_listPickMaterial: Boolean? get() = this["btn_pickMaterial_listPickMaterial"]
    val btn_pickMaterial_submitPickMaterial: Boolean? get() = this["btn_pickMaterial_submitPickMaterial"]
    val btn_qcTask_addPoll: Boolean? get() = this["btn_qcTask_addPoll"]
    val btn_stockOut_list: Boolean? get() = this["btn_stockOut_list"]
    val btn_stockIn_listStockIn: Boolean? get() = this["btn_stockIn_listStockIn"]
    val btn_qcTask_appAddQcTask: Boolean? get() = this["btn_qcTask_appAddQcTask"]
    val btn_appKanban_monthOrderCount: Boolean? get() = this["btn_appKanban_monthOrderCount"]
    val btn_purchase_selectMayInStockListOfAPP: Boolean? get() = this["btn_purchase_selectMayInStockListOfAPP"]
    val btn_stock_submitProductionStockIn: Boolean? get() = this["btn_stock_submitProductionStockIn"]
    val btn_stock_selectMarketStockOutList: Boolean? get() = this["btn_stock_selectMarketStockOutList"]
    val btn_materialRequisition_list: Boolean? get() = this["btn_materialRequisition_list"]
    val btn_materialRequisition_submit: Boolean? get() = this["btn_materialRequisition_submit"]
    val btn_stockInOut_stockIn: Boolean? get() = this["btn_stockInOut_stockIn"]
    val btn_stockInOut_stockOut: Boolean? get() = this["btn_stockInOut_stockOut"]
    val btn_tool_pickTool: Boolean? get() = this["btn_tool_pickTool"]
    val btn_user_calculateSalary: Boolean? get() = this["btn_user_calculateSalary"]
    val btn_inventory_listAppData: Boolean? get() = this["btn_inventory_listAppData"]
    val btn_tool_stockOut: Boolean? get() = this["btn_tool_stockOut"]
    val btn_tool_stockIn: Boolean? get() = this["btn_tool_stockIn"]
    val btn_tool_workOrderList: Boolean? get() = this["btn_tool_workOrderList"]
    val btn_productionPlan_submitPlanForLeader: Boolean? get() = this["btn_productionPlan_submitPlanForLeader"]
    val btn_reworkPlan_listReworkPlan: Boolean? get() = this["btn_reworkPlan_listReworkPlan"]
    /**
     * The numbered keys, 1 to 5 here and 6 further down, are separate map entries. A true under
     * btn_qcTask_list says nothing about any of them, and each reads null until its own key is
     * present.
     */
    val btn_qcTask_list_1: Boolean? get() = this["btn_qcTask_list_1"]
    val btn_qcTask_list_2: Boolean? get() = this["btn_qcTask_list_2"]
    val btn_qcTask_list_3: Boolean? get() = this["btn_qcTask_list_3"]
    val btn_qcTask_list_4: Boolean? get() = this["btn_qcTask_list_4"]
    val btn_qcTask_list_5: Boolean? get() = this["btn_qcTask_list_5"]
    val btn_productionPlan_listDeviceDispatchGroup: Boolean? get() = this["btn_productionPlan_listDeviceDispatchGroup"]
    val btn_businessOrderDispatch_listBusinessOrderDispatch: Boolean? get() = this["btn_businessOrderDispatch_listBusinessOrderDispatch"]
    val btn_trialProduction_list: Boolean? get() = this["btn_trialProduction_list"]
    val btn_mouldAdjust_recentRecord: Boolean? get() = this["btn_mouldAdjust_recentRecord"]
    /**
     * The my_app and attention_app keys come in list and doAction pairs that are independent
     * entries. A true list key leaves the matching doAction key null unless the server sends that
     * key as well.
     */
    val btn_anomalyEvent_list_my_app: Boolean? get() = this["btn_anomalyEvent_list_my_app"]
    val btn_anomalyEvent_doAction_my_app: Boolean? get() = this["btn_anomalyEvent_doAction_my_app"]
    val btn_anomalyEvent_list_attention_app: Boolean? get() = this["btn_anomalyEvent_list_attention_app"]
    val btn_anomalyEvent_doAction_attention_app: Boolean? get() = this["btn_anomalyEvent_doAction_attention_app"]
    val btn_reworkRecord_list: Boolean? get() = this["btn_reworkRecord_list"]
    val btn_repair_order_app_list: Boolean? get() = this["btn_repair_order_app_list"]
    /**
     * The list and create keys for repair orders are looked up separately, so holding one never
     * implies the other.
     */
    val btn_repair_order_app_create: Boolean? get() = this["btn_repair_order_app_create"]
    //维保工单
    val btn_maintenance_order_app_page: Boolean? get() = this["btn_maintenance_order_app_page"]
    val btn_maintenance_order_app_create: Boolean? get() = this["btn_maintenance_order_app_create"]
    //点检工单
    val btn_check_order_app_page: Boolean? get() = this["btn_check_order_app_page"]
    val btn_check_order_app_create: Boolean? get() = this["btn_check_order_app_create"]
    /**
     * The order of these getters has no effect on lookup, because the backing map is hashed and
     * each property fetches its own key directly.
     */
    val btn_app_alarm_his: Boolean? get() = this["btn_app_alarm_his"]
    val btn_external_cooperation_deliver_create: Boolean? get() = this["btn_external_cooperation_deliver_create"]//外协交货
    val btn_external_cooperation_arrival_create: Boolean? get() = this["btn_external_cooperation_arrival_create"]//外协到货
    val btn_submit_selection_statistic: Boolean? get() = this["btn_submit_selection_statistic"]//提交选型数量
    val btn_productionMaterialRequisition_appRequisitionInsert: Boolean? get() = this["btn_productionMaterialRequisition_appRequisitionInsert"]//提交领取生产材料
    val btn_productionMaterialRequisition_listPage: Boolean? get() = this["btn_productionMaterialRequisition_listPage"]//生产材料请领列表
    val btn_material_call: Boolean? get() = this["btn_material_call"]//通知材料叫料
    val btn_material_delivery: Boolean? get() = this["btn_material_delivery"]
    //我的绩效
    val btn_my_performance: Boolean? get() = this["btn_my_performance"]
    //查询我的产量
    val btn_my_searchMyOutput: Boolean? get() = this["btn_my_searchMyOutput"]

    /**
     * Blank lines between the getters from here on are layout only; every property below uses the
     * same lookup as those above.
     */
    val btn_anomaly_event_other_anomaly_report: Boolean? get() = this["btn_anomaly_event_other_anomaly_report"]
    //查询库存
    val btn_stock_list: Boolean? get() = this["btn_stock_list"]
    val btn_qcTask_list_6: Boolean? get() = this["btn_qcTask_list_6"]
    val btn_sop_view: Boolean? get() = this["btn_sop_view"]
    //添加机台任务
    val btn_machine_task_add: Boolean? get() = this["btn_machine_task_add"]
    //机台操作员应用端
    val btn_machine_task_operator_app: Boolean? get() = this["btn_machine_task_operator_app"]

    val btn_app_quality_anomaly: Boolean? get() = this["btn_app_quality_anomaly"]

    /**
     * Query, inbound and outbound are three separate entries, so a check on one tells nothing
     * about the other two.
     */
    val btn_app_inventory_record_query: Boolean? get() = this["btn_app_inventory_record_query"]

    val btn_app_inventory_record_inbound: Boolean? get() = this["btn_app_inventory_record_inbound"]

    val btn_app_inventory_record_outbound: Boolean? get() = this["btn_app_inventory_record_outbound"]

    /**
     * Like every getter here, this one returns null both when the key is absent and when the map
     * has been cleared.
     */
    val btn_app_spare_part_query: Boolean? get() = this["btn_app_spare_part_query"]

    val btn_app_stock_tacking_query: Boolean? get() = this["btn_app_stock_tacking_query"]

    val btn_app_stock_tacking_submit: Boolean? get() = this["btn_app_stock_tacking_submit"]

    /**
     * The query and submit keys for part replacement are independent, so a caller that needs both
     * has to check each.
     */
    val btn_app_device_part_replacement_query: Boolean? get() = this["btn_app_device_part_replacement_query"]

    /**
     * New keys follow the same pattern: a Boolean? val whose getter indexes this map by a string
     * equal to the property's own name.
     */
    val btn_app_device_part_replacement_submit: Boolean? get() = this["btn_app_device_part_replacement_submit"]
}
