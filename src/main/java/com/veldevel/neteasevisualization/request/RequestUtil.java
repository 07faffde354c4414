/*
 * Defines the client's table of server endpoints: one shared base URL, one public string constant
 * for each remote operation (the base with a relative path appended), and two user-facing error
 * messages. Every endpoint constant is built from HOST, so HOST is the one place to point all of
 * them at another server. The class has no methods and no mutable state. Each field is a static
 * final String whose initializer is a constant expression, so the compiler folds the concatenation
 * and copies the resulting literal into every class that reads it. Because of that inlining, a
 * changed value reaches a caller only after that caller is recompiled.
 */
package com.veldevel.neteasevisualization.request;

/**
 * The class declares only static constants and no constructor, so Java supplies a public
 * no-argument one, and an instance holds nothing.
 */
public class RequestUtil {

    /**
     * HOST ends in a slash and every relative path below starts without one, so each concatenation
     * has exactly one separator. For example, HOST + "auth/app/login" yields the base followed by
     * auth/app/login. Removing the trailing slash would join "api" directly to the first segment
     * of every path.
     */
    public static final String HOST = "http://203.0.113.10/api/";

    /**
     * Public, so code in any package can show this text. It tells the user that the request failed
     * and to check the network or ask an administrator.
     */
    public static final String REQUEST_ERROR = "请求失败、请检查网络或者咨询管理员";

    /**
     * Package-private, unlike the other constants, so only classes in the request package can
     * reference this "parsing failed" message.
     */
    static final String REQUEST_DECODE_ERROR = "解析失败";

    /**
     * The auth/app paths cover password login, token login, logout and token refresh. Paths
     * containing an app segment use kebab-case, while other groups below use camelCase controller
     * names, so copy a server path exactly when adding a constant.
     */
    public static final String LOGIN = HOST+"auth/app/login";
    public static final String TOKEN_LOGIN = HOST + "auth/app/token-login";
    public static final String USER_INFO = HOST+"user/app/self/query-detail";
    public static final String LOGOUT = HOST+"auth/app/logout";
    public static final String QUALITY_LIST = HOST+"qc-task/app/query-page";
    public static final String QUALITY_ERROR_LIST = HOST+"qc-error-define/app/query-page";
    public static final String REFRESH_TOKEN = HOST+"auth/app/refresh-token";
    public static final String CHECK_VERSION = HOST+"version/app/latest-version";
    /**
     * Each push-token upload has its own auth/app path, one constant per push service. The two
     * regId paths and the token path differ in their last segment, so they cannot be swapped.
     */
    public static final String UPLOAD_XIAOMI_PUSH_TOKEN = HOST+"auth/app/update-xiaomi-regId";
    public static final String UPLOAD_HUAWEI_PUSH_TOKEN = HOST+"auth/app/update-huawei-token";
    public static final String UPLOAD_OPPO_PUSH_TOKEN = HOST+"auth/app/update-oppo-regId";
    /**
     * All TASK_OTHER_* constants target the mission or missionFlow controllers. REJECT maps to
     * rejectMission and REJECT2 to rejectFinishMission, which are two separate server operations.
     */
    public static final String TASK_OTHER_LIST = HOST + "mission/listMissionMgt";
    public static final String TASK_OTHER_PROCESS_LIST = HOST + "missionFlow/listMissionFlowMgt";
    public static final String TASK_OTHER_ASSIGN = HOST + "mission/assignMission";
    public static final String TASK_OTHER_DUTY_PERSON_LIST = HOST + "userResponsibleMissionType/listResponsibleUser";
    public static final String TASK_OTHER_EXECUTE_PERSON_LIST = HOST + "userResponsibleMissionType/listImplementUser";
    public static final String TASK_OTHER_DELETE = HOST + "mission/removeMission";
    public static final String TASK_OTHER_ADD = HOST + "mission/addMission";
    public static final String TASK_OTHER_UPDATE = HOST + "mission/updateMission";
    public static final String TASK_OTHER_FINISH = HOST + "mission/finishMission";
    public static final String TASK_OTHER_REJECT = HOST + "mission/rejectMission";
    public static final String TASK_OTHER_REJECT2 = HOST + "mission/rejectFinishMission";
    public static final String TASK_OTHER_CONFIRM = HOST + "mission/confirmMission";
    public static final String TASK_OTHER_CLOSE = HOST + "mission/closeMission";
    /**
     * REPAIR_ORDER_DETAIL resolves to the same URL as MAINTAIN_DEVICE_DETAIL further down. Because
     * each is its own literal, editing one leaves the other unchanged.
     */
    public static final String REPAIR_ORDER_DETAIL = HOST + "workOrderController/getWorkOrder";
    public static final String REPAIR_ORDER_UPDATE = HOST + "workOrderController/updateWorkOrder";
    /**
     * COMMIT posts to submitRepairWorkOrder, while CLOSE on the following lines posts to
     * submitWorkOrder. The two are separate paths despite similar names.
     */
    public static final String REPAIR_ORDER_COMMIT = HOST + "workOrderController/submitRepairWorkOrder";
    public static final String REPAIR_ORDER_START_PAUSE = HOST + "workOrderController/executeWorkOrder";
    /**
     * Same URL as MAINTAIN_DEVICE_UPLOAD further down, so both names reach one endpoint.
     */
    public static final String REPAIR_ORDER_CLOSE = HOST + "workOrderController/submitWorkOrder";
    public static final String REPAIR_ORDER_CREATE = HOST + "workOrderController/addWorkOrder";
    public static final String REPAIR_TEMPLATE_LIST = HOST + "repairTemplate/listRepairTemplate";
    public static final String REPAIR_PROBLEM_DESC_TEMPLATE = HOST + "repairProblemDefine/listRepairProblem";
    /**
     * The three worker and organisation lookups use different controllers (select versus
     * pull/list/app), so their paths do not follow a single pattern.
     */
    public static final String REPAIR_FIRST_WORKER_LIST = HOST + "select/listRepairUser";
    public static final String REPAIR_SUPPORT_PERSON_LIST = HOST + "pull/list/app/user";
    public static final String REPAIR_DEPARTMENT_LIST = HOST + "select/listOrg";
    /**
     * Identical path to DEVICE_LIST further down; the two names resolve to one URL.
     */
    public static final String REPAIR_DEVICE_LIST = HOST + "pull/list/app/device";
    public static final String CHANGE_PWD = HOST + "user/app/self/update-password";

    /**
     * Material-requisition operations are mostly under materialRequisition. The material-name
     * select and the arrival-notice decode use their own controllers.
     */
    public static final String MATERIAL_LIST = HOST + "materialRequisition/list";
    public static final String MATERIAL_SUBMIT = HOST + "materialRequisition/submit";
    public static final String NEW_GET_PICK_MATERIAL_DETAIL = HOST + "materialRequisition/getPickMaterial";
    public static final String SELECT_MATERIAL_LIST = HOST + "select/listMaterialNameOfAPP";
    public static final String SCAN_CODE_FACTORY = HOST + "materialRequisition/scanCodeFactory";
    public static final String DECODE_ARRIVAL_NOTICE = HOST + "arrivalNotice/decodeArrivalNotice";
    /**
     * This select sits under production-plan/app, not under materialRequisition like its
     * neighbours.
     */
    public static final String SELECT_TASK_LIST = HOST + "production-plan/app/query-task-list";

    /**
     * The device-type list is under device/, while all tool operations, including stock in and
     * stock out, share the tool controller.
     */
    public static final String DEVICE_TYPE_LIST = HOST + "device/listDeviceType";
    public static final String TOOL_LIST = HOST + "tool/listTool";
    public static final String TOOL_DETAIL = HOST + "tool/getTool";
    public static final String PICK_TOOL = HOST + "tool/pickTool";
    public static final String STOCK_IN = HOST + "tool/stockIn";
    public static final String STOCK_OUT = HOST + "tool/stockOut";
    /**
     * TOOL_BIND_DEVICE_LIST (listDeviceSelect) and DEVICE_BIND_TOOL_LIST (listToolSelect) are
     * mirror-image selects used around the bind and unbind calls that follow.
     */
    public static final String TOOL_BIND_DEVICE_LIST = HOST + "tool/listDeviceSelect";

    public static final String DEVICE_BIND_TOOL_LIST = HOST + "tool/listToolSelect";
    public static final String DEVICE_TOOL_BIND = HOST + "tool/toolDeviceBind";
    public static final String DEVICE_TOOL_UNBIND = HOST + "tool/toolDeviceUnBind";
    public static final String TOOL_TYPE_LIST = HOST + "toolType/listToolType";

    /**
     * TOOL_WORK_ORDER and TOOL_WORK_ORDER_LIST further down both resolve to toolWorkOrder/list.
     */
    public static final String TOOL_WORK_ORDER = HOST + "toolWorkOrder/list";
    /**
     * The first-worker list here uses select/listToolAboutUser.
     * TOOL_WORK_ORDER_FIRST_WORKER_LIST_NEW uses toolWorkOrder/listDepartmentRepairer, so choose
     * by path.
     */
    public static final String TOOL_WORK_ORDER_FIRST_WORKER_LIST = HOST + "select/listToolAboutUser";
    public static final String TOOL_WORK_ORDER_CREATE = HOST + "toolWorkOrder/addRepairWorkOrder";
    public static final String TOOL_WORK_ORDER_EDIT = HOST + "toolWorkOrder/updateRepairWorkOrder";
    public static final String TOOL_WORK_ORDER_ASSIGN = HOST + "toolWorkOrder/distributeToolWorkOrder";
    public static final String TOOL_WORK_ORDER_PAUSE = HOST + "toolWorkOrder/pauseToolWorkOrder";
    public static final String TOOL_WORK_ORDER_CLOSE = HOST + "toolWorkOrder/shutdownToolWorkOrder";
    /**
     * EXECUTE maps to completedToolWorkOrder and START maps to executeToolWorkOrder. Go by the
     * path, not the constant name, when choosing a call.
     */
    public static final String TOOL_WORK_ORDER_EXECUTE = HOST + "toolWorkOrder/completedToolWorkOrder";
    public static final String TOOL_WORK_ORDER_START = HOST +"toolWorkOrder/executeToolWorkOrder";
    public static final String TOOL_WORK_ORDER_REPAIR_DETAIL = HOST +"toolWorkOrder/getRepairRecordById";
    public static final String TOOL_WORK_ORDER_MAINTAIN_DETAIL = HOST +"toolWorkOrder/getToolWorkOrderMaintainById";
    public static final String TOOL_WORK_ORDER_MAINTAIN_UPLOAD = HOST +"toolWorkOrder/submitToolWorkOrder";
    public static final String TOOL_WORK_ORDER_FIRST_WORKER_LIST_NEW = HOST + "toolWorkOrder/listDepartmentRepairer";
    public static final String TOOL_WORK_ORDER_LIST = HOST + "toolWorkOrder/list";
    /**
     * Push-message read state has a per-item call (hasRead) and a bulk call (allHasRead).
     */
    public static final String MESSAGE_LIST = HOST + "pushMessage/listPushMessage";
    public static final String MESSAGE_HAS_READ = HOST + "pushMessage/hasRead";
    public static final String MESSAGE_ALL_READ = HOST + "pushMessage/allHasRead";
    public static final String SELECT_PROCEDIRE = HOST + "select/app/material-procedure";
    public static final String GET_MATERIAL_ORDER_COUNT = HOST + "production-material-requisition/app/charging-audit-count";
    public static final String ORDER_DETAIL_LIST = HOST + "order/listBusinessOrderPart";
    public static final String PART_DETAIL_LIST = HOST + "productionPlan/listPartProcessByPartPlan";
    /**
     * ADD_FF_QC_TASK is ADD_QC_TASK's path with /first-inspection appended.
     */
    public static final String ADD_QC_TASK = HOST + "qc-task/app/create";
    public static final String ADD_FF_QC_TASK = HOST + "qc-task/app/create/first-inspection";
    /**
     * The workshop endpoints (OEE overview, realtime state, device status block, data models)
     * share the workshop controller, while the canvas detail uses canvas/.
     */
    public static final String WORKSHOP_OEE = HOST + "workshop/listWorkshopOeeOverview";
    public static final String WORKSHOP_STATUS = HOST + "workshop/getWorkshopRealtimeState";
    public static final String WORKSHOP_PRODUCE_DATA = HOST + "workshop/getDeviceStatusBlock";
    public static final String WORKSPACE_CANVAS = HOST + "workshop/getDataModelList";
    public static final String WORKSPACE_CANVAS_DETAIL = HOST + "canvas/getWorkshopCanvas";
    /**
     * REPORT_PROCESS_LIST and REPORT_NUMBERS are under order/. The two produce-process lists use
     * order/app with kebab-case names.
     */
    public static final String REPORT_PROCESS_LIST = HOST + "order/listProductionOrder";
    public static final String REPORT_NUMBERS = HOST + "order/getAmountOfStates";
    public static final String PRODUCE_PROCESS_LIST = HOST + "order/app/split-rate-list";
    public static final String PRODUCE_PROCESS_STATUS = HOST + "order/app/split-rate-status-list";
    public static final String GET_SPLITPRINT = HOST + "production-plan/app/split-print";
    public static final String BIND_SCAN_CODE = HOST + "productionPlan/scanCode";
    /**
     * This workOrderController group reuses paths from the repair-order constants above: DETAIL
     * and UPLOAD resolve to the same URLs as REPAIR_ORDER_DETAIL and REPAIR_ORDER_CLOSE.
     */
    public static final String MAINTAIN_DEVICE_LIST = HOST + "workOrderController/listWorkOrder";
    public static final String DEPARTMENT_LEADER_ASSIGN_TO_MEMBER = HOST + "workOrderController/arrayRepairUser";
    public static final String MAINTAIN_DEVICE_DETAIL = HOST + "workOrderController/getWorkOrder";
    public static final String MAINTAIN_DEVICE_UPLOAD = HOST + "workOrderController/submitWorkOrder";
    /**
     * ADD_POLL uses the camelCase qcTask controller, while the other QC-task constants use
     * qc-task.
     */
    public static final String ADD_POLL = HOST + "qcTask/addPollingTask";
    public static final String TASK_REPORT = HOST + "productionPlan/getProblemReport";
    public static final String FEEDINF_MATERIAL = HOST + "productionPlan/appFeedingMaterial";
    public static final String VERIFY_MATERIAL = HOST + "productionPlan/verifyFeedingMaterial";

    /**
     * Only the paged lists for process delivery and process call are here. Their create, update,
     * detail, close, affirm and count calls are grouped further down.
     */
    public static final String PROCESS_DELIVERY = HOST+"process-delivery/app/query-page";
    public static final String PROCESSCALL = HOST+"process-call/app/query-page";

    /**
     * Production-plan calls are split between production-plan/app, productionPlan and
     * production-plan-detail/app, so the prefix is not derivable from the constant name.
     */
    public static final String PRODUCE_PLAN_LIST = HOST + "production-plan/app/query-bos-page";
    public static final String PRODUCE_PLAN_DETAIL_INFO = HOST + "productionPlan/getProductionPlanInfo";
    public static final String PRODUCE_PLAN_DETAIL_STATUS = HOST + "production-plan-detail/app/last-plan-status";
    public static final String PRODUCE_PLAN_DETAIL_UPLOAD = HOST +  "production-plan-detail/app/create";

    /**
     * Same URL as REPAIR_DEVICE_LIST above.
     */
    public static final String DEVICE_LIST = HOST + "pull/list/app/device";

    public static final String CHECK_PROCEDURE_LIST = HOST + "production-plan/app/query-by-split-print-id";

    public static final String EXTERNAL_COOPERATION_CREATE = HOST + "external-cooperation/app/create";

    public static final String PROCEDURE_RECORD_OF_APP = HOST + "production-plan/app/procedure-record";
    public static final String DEVICE_INFO_BY_QRCODE = HOST + "qr-code/app/info";

    /**
     * These lookups validate material and batch codes and read warehouse, factory-model and stock
     * data. They span the materialRequisition, factoryModel, productionPlan and material
     * controllers.
     */
    public static final String VALIDATE_PRODUCTION_BATCH = HOST + "materialRequisition/getProductionBatchCodeBySplitPrintId";
    public static final String GET_WAREHOUSE_LIST = HOST + "factoryModel/getMaterialChildWarehouseList";
    public static final String GET_FACTORY_MODEL_SPLITPRINT_ID = HOST + "productionPlan/getFactoryModelBySplitPrintId";
    public static final String VALIDATE_MATERIAL_CODE = HOST + "materialRequisition/getMaterialByMaterialCode";
    public static final String GET_FACTORY_MODEL_MATERIAL_CODE = HOST + "material/getMaterialFactoryModel";
    public static final String GET_ONE_STOCK = HOST + "materialRequisition/getOneStock";
    public static final String GET_SPLIT = HOST + "productionPlan/getSplit";

    /**
     * The six process-delivery operations follow the same
     * create/update/query-detail/close/affirm/count shape as the PROCESSCALL_* set below. Only the
     * controller segment differs.
     */
    public static final String PROCESS_DELIVERY_ADD = HOST + "process-delivery/app/create";
    public static final String PROCESS_DELIVERY_EDIT = HOST + "process-delivery/app/update";
    public static final String PROCESS_DELIVERY_DETAIL = HOST + "process-delivery/app/query-detail";
    public static final String PROCESS_DELIVERY_CLOSE = HOST + "process-delivery/app/close";
    public static final String PROCESS_DELIVERY_AFFIRM = HOST + "process-delivery/app/affirm";
    public static final String PROCESS_DELIVERY_COUNT = HOST + "process-delivery/app/count";

    /**
     * The device-select and dispatch queries mix select/app, production-plan/app and
     * business-order-dispatch/app prefixes.
     */
    public static final String LIST_DEVICE_SELECT = HOST + "select/app/device/v2";
    public static final String SELECT_DEVICE_ARRANGE_LIST = HOST + "production-plan/app/query-device-arrange-list";
    public static final String DISPATCH_GROUP_DETAIL = HOST + "production-plan/app/query-device-dispatch";
    public static final String DISPATCH_GROUP_BY_DEVICE = HOST + "production-plan/app/query-device-dispatch-list";
    public static final String GET_DISPATCH_GROUP_DATA = HOST + "business-order-dispatch/app/query-dispatch";
    public static final String GET_PROCESS_PLAN_SPLIT_INFO = HOST + "select/app/process-plan-split-info";

    public static final String TASK_SCHEDULING_INFO = HOST + "production-plan/app/query-is-task-scheduling";

    /**
     * GET_PRODUCTION_PLAN is a select/app lookup keyed by split-print id. GET_PRODUCTION_DETAIL is
     * the production-plan/app detail query.
     */
    public static final String GET_PRODUCTION_PLAN = HOST + "select/app/production-plan-by-split-print-id";
    public static final String GET_PRODUCTION_DETAIL = HOST + "production-plan/app/query-bos-detail";

    /**
     * Same six-operation layout as PROCESS_DELIVERY_*, under process-call/app.
     */
    public static final String PROCESSCALL_ADD = HOST+"process-call/app/create";
    public static final String PROCESSCALL_EDIT = HOST+"process-call/app/update";
    public static final String PROCESSCALL_DETAIL = HOST+"process-call/app/query-detail";
    public static final String PROCESSCALL_CLOSE = HOST+"process-call/app/close";
    public static final String PROCESSCALL_AFFIRM = HOST+"process-call/app/affirm";
    public static final String PROCESSCALL_COUNT = HOST+"process-call/app/count";

    public static final String PERMISSION_WORKER_LIST = HOST+"select/permissionWorkerList";
    public static final String CHECK_PART_DETAIL_IS_DELETED = HOST+"order/checkPlan";
    /**
     * ERROR_LIST and ERROR_DETAIL resolve to the same listExceptionInfoDetail URL. Only
     * ERROR_HANDLE posts to a different path.
     */
    public static final String ERROR_LIST = HOST+"exceptionInfo/listExceptionInfoDetail";
    public static final String ERROR_DETAIL = HOST+"exceptionInfo/listExceptionInfoDetail";
    public static final String ERROR_HANDLE = HOST+"exceptionInfo/handleExceptionInfoDetail";
    /**
     * These three counts come from separate order controllers, each ending in app/count.
     */
    public static final String DIANJIAN_TASK_COUNT = HOST+"check-order/app/count";
    public static final String WEIXIU_TASK_COUNT = HOST+"repair-order/app/count";
    public static final String BAOYANG_TASK_COUNT = HOST+"maintenance-order/app/count";
    /**
     * This discharging-audit count pairs with GET_MATERIAL_ORDER_COUNT above, which uses
     * charging-audit-count on the same controller.
     */
    public static final String RETURN_MATERIAL_ORDER_COUNT = HOST + "production-material-requisition/app/discharging-audit-count";
    public static final String RETURN_OR_GET_MATERIAL_LIST = HOST + "production-material-requisition/app/query-page";

    public static final String PROCEDURE_INFO_BY_PRODUCTION_PLAN_ID = HOST+"productionPlan/getPlanOrProceduresByProductionPlanId";
    /**
     * SUBMIT_PLAN_LEADER is PRODUCE_PLAN_DETAIL_UPLOAD's create path with /proxy appended.
     */
    public static final String SUBMIT_PLAN_LEADER = HOST+"production-plan-detail/app/create/proxy";

    public static final String TASK_IS_REMIND = HOST + "production-plan/app/is-remind";

    public static final String START_TOOL_WORK_ORDER = HOST+"toolWorkOrder/startToolWorkOrder";
    /**
     * The QC review detail, list and submit calls share the qc-task/review/app prefix.
     */
    public static final String APP_QC_REVIEW_DETAIL = HOST+"qc-task/review/app/query-detail";
    public static final String APP_QC_REVIEW_LIST = HOST+"qc-task/review/app/query-page";
    public static final String APP_QC_REVIEW_SUBMIT = HOST+"qc-task/review/app/submit";

    /**
     * From here many constants have camelCase names, but they are still static final compile-time
     * constants with the same inlining behaviour as the upper-case ones.
     */
    public static final String appChargingAudit = HOST+"production-material-requisition/app/charging-audit";
    public static final String appDischargingAudit = HOST+"production-material-requisition/app/discharging-audit";

    public static final String appRequisitionInsert = HOST+"production-material-requisition/app/create";

    /**
     * downloadFileByFileId and UPLOAD_IMAGE further down both live under file/app and differ only
     * in the last segment.
     */
    public static final String downloadFileByFileId = HOST+"file/app/download";

    public static final String listBom = HOST+"production-material-requisition/app/bom";
    /**
     * The quality-anomaly calls (detail, create, info, confirm-notify, notify, list, check-leader)
     * share the quality-anomaly prefix. Copy each path exactly.
     */
    public static final String qualityAnomalyDetail = HOST+"quality-anomaly/app/query-detail";
    public static final String qualityAnomalyCreate = HOST+"quality-anomaly/app/create";
    public static final String qualityAnomalyDetailOperationInfo = HOST+"quality-anomaly/app/info";
    public static final String qualityAnomalyConfirmNotify = HOST+"quality-anomaly/app/confirm-notify";
    public static final String qualityAnomalyNotify = HOST+"quality-anomaly/app-notify";
    public static final String qualityAnomalyList = HOST+"quality-anomaly/app/query-page";
    public static final String appQueryCheckLeader = HOST+"quality-anomaly/app/query-check-leader";

    public static final String listSupplier = HOST+"select/app/supplier";

    public static final String UPLOAD_IMAGE = HOST+"file/app/upload";

    /**
     * The anomaly-event list, detail, count and update share anomaly-event/app. The handler-mode
     * list comes from event-process-config/app.
     */
    public static final String ANOMALY_EVENT_LIST = HOST+"anomaly-event/app/query-page";
    public static final String ANOMALY_EVENT_DETAIL = HOST+"anomaly-event/app/query-detail";
    public static final String ANOMALY_EVENT_COUNT = HOST+"anomaly-event/app/count";
    public static final String ANOMALY_EVENT_HANDLER_MODE_LIST = HOST+"event-process-config/app/query-list";
    public static final String ANOMALY_EVENT_ACTION = HOST+"anomaly-event/app/update";

    public static final String EXECUTION_GROUP_USER = HOST + "execution-group/app/user";

    public static final String GET_QC_TASK_DOC = HOST + "sop-doc/app/qc-task-doc";

    public static final String DEPARTMENT_MEMBER_LIST = HOST+"pull/list/app/department/user";

    /**
     * These two names use lower case with underscores. Both are pull/list/app/workshop lookups.
     */
    public static final String workshop_user_list = HOST+"pull/list/app/workshop/user";
    public static final String execution_group = HOST+"pull/list/app/workshop/execution-group";

    /**
     * QC_TASK_DETAIL and QC_TASK_MODIFY use qc-task/app. The two LIST_QC_TASK_* constants fetch
     * their options from select/app.
     */
    public static final String QC_TASK_DETAIL = HOST + "qc-task/app/query-detail";
    public static final String QC_TASK_MODIFY = HOST + "qc-task/app/update";
    public static final String LIST_QC_TASK_WORK_ORDER = HOST + "select/app/business-order-split/qc-task";
    public static final String LIST_QC_TASK_WORK_PROCEDURE = HOST + "select/app/procedure-by-split";

    public static final String REWORK_RECORD_ADD = HOST + "rework-record/app/create";
    public static final String SELECTION_STATISTIC_ADD = HOST + "selection-statistic/app/create";

    public static final String listDeviceByTypeWithStatus = HOST + "select/app/list-device-by-type-with-status";
    public static final String listAbnormalEventWithOtherAndCustom = HOST + "select/app/abnormal-event-with-other-and-custom";

    /**
     * The scheme-item and scheme-SOP lists share qc-task/app, while listDeviceByUser uses
     * device-user/app.
     */
    public static final String LIST_QC_SCHEME_ITEM = HOST + "qc-task/app/qc-scheme-item-list";
    public static final String listQcSchemeSopDoc = HOST + "qc-task/app/qc-scheme-sop-doc-list";
    public static final String listDeviceByUser = HOST + "device-user/app/query-list-by-user";


    public static final String getWorkShopList = HOST + "select/app/workshop";

    /**
     * otherAnomalyReport and selectOtherAnomalyUser below share the
     * anomaly-event/other-anomaly/app prefix.
     */
    public static final String otherAnomalyReport = HOST + "anomaly-event/other-anomaly/app/create";

    public static final String getQcCallTaskInspectors = HOST + "qc-scheme/app/qc-call-task-inspectors";

    public static final String selectOtherAnomalyUser = HOST + "anomaly-event/other-anomaly/app/user-list";
    /**
     * listWorkerForJobMap and userForJobMap resolve to the same pull/list/app/job/user URL.
     */
    public static final String listWorkerForJobMap = HOST+"pull/list/app/job/user";
    public static final String userForJobMap = HOST+"pull/list/app/job/user";

    /**
     * The three badge counts share icon-prompt/app and differ only in the final segment.
     */
    public static final String getQcTaskCount = HOST+"icon-prompt/app/qc-task-count";
    public static final String getProductionTaskCount = HOST+"icon-prompt/app/business-order-split-count";
    public static final String getAppReviewCount = HOST+"icon-prompt/app/review-count";

    /**
     * Batch update and paged query of message notifications use message-notification/app, separate
     * from the pushMessage controller above.
     */
    public static final String batchUpdateWithType = HOST+"message-notification/app/modify-batch";
    public static final String selectMessageNotificationPage = HOST+"message-notification/app/query-page";

    /**
     * The create and list calls for back-fill records share business-order-split-back-fill/app.
     */
    public static final String addBusinessOrderSplitBackFill = HOST+"business-order-split-back-fill/app/create";
    public static final String getBusinessOrderSplitBackFillRecordDetail = HOST+"business-order-split-back-fill/app/query-list";

    public static final String PLAN_SYNERGY_LIST = HOST + "production-plan/app/cooperate-rate-list";

    /**
     * searchMyOutput and searchMyPerformance further down are both production-plan-detail/app
     * queries.
     */
    public static final String searchMyOutput = HOST +"production-plan-detail/app/my-output";

    public static final String qualityAnomalyHandle = HOST+"quality-anomaly/app/handle";
    public static final String searchMyPerformance = HOST +"production-plan-detail/app/my-performance";
    public static final String qualityAnomalyListUser = HOST+"quality-anomaly/app/query-user-page";
    public static final String qualityAnomalyHistory = HOST+"quality-anomaly/app/history";
    /**
     * Machine-task operations are split across machine-task/app (list, detail, close, save) and
     * machine-split-task/app (delete, quantities, procedure filter, pre-produce). The log query
     * uses machine-task-log/app.
     */
    public static final String machineTaskList = HOST+"machine-task/app/query-page";
    public static final String LIST_MATERIAL = HOST + "stockInOut/listMaterial";
    public static final String machineTaskDetail = HOST+"machine-task/app/query-detail";
    public static final String machineTaskDelete = HOST+"machine-split-task/app/delete-by-id";
    public static final String machineTaskClose = HOST+"machine-task/app/close-task";
    public static final String machineTaskQuerySubmitQty = HOST+"machine-split-task/app/query-produce-quantity";
    public static final String machineTaskProcedureList = HOST+"machine-split-task/app/filter-procedure-info";
    public static final String machineTaskSubmitData = HOST+"machine-split-task/app/pre-produce-quantity";
    public static final String machineTaskLogQuery = HOST+"machine-task-log/app/query-detail";

    /**
     * Reads the already-reported count from production-plan-detail/app.
     */
    public static final String selectAlreadyReportCount = HOST +"production-plan-detail/app/query-already-report-count";

    public static final String machineTaskSave = HOST+"machine-task/app/save-batch";
    /**
     * PROPERTY_EXTEND lists extended properties through business-order-split-property-extend/app.
     */
    public static final String PROPERTY_EXTEND = HOST +"business-order-split-property-extend/app/query-list";

    /**
     * The plan delete call is a production-plan/app path with a camelCase constant name.
     */
    public static final String productionPlanRemovePlan = HOST+"production-plan/app/delete";
}
