/*
 * Holds the server URLs the client calls as string constants, each made by joining one host
 * prefix, HOST, with a relative path, plus two plain message strings at the end. There are no
 * methods and no mutable state, so callers simply read the fields and need no setup or call order.
 * HOST ends in a slash and every path is written without a leading one, so each join gives exactly
 * one separator; a new path written with a leading slash would give a double slash. Every value is
 * a constant expression, so Java treats these fields as compile-time constants and copies their
 * text into the classes that use them; after editing HOST or a path, rebuild those classes too,
 * not just this one.
 */
package com.veldevel.visualization.request;

/**
 * All members are static and the class declares no constructor, so Java gives it a public
 * no-argument one, but an instance holds nothing. Some fields resolve to the same URL:
 * MAINTAIN_DEVICE_DETAIL and REPAIR_ORDER_DETAIL both end in workOrderController/getWorkOrder,
 * MAINTAIN_DEVICE_UPLOAD and REPAIR_ORDER_CLOSE both end in workOrderController/submitWorkOrder,
 * TOOL_WORK_ORDER_LIST and TOOL_WORK_ORDER both end in toolWorkOrder/list, and ERROR_LIST and
 * ERROR_DETAIL both end in exceptionInfo/listExceptionInfoDetail. Each field is its own literal,
 * so changing one path of a pair leaves its twin on the old URL.
 */
public class RequestUtil {

    // 主机地址
    public static final String HOST = "https://server.example/veldevel/";

    //登陆
    public static final String LOGIN = HOST + "user/auth/login";

    //ADFS 登录
    public static final String ADFS_LOGIN = HOST + "aad/login";

    //ADFS token 登录
    public static final String ADFS_TOKEN_LOGIN = HOST + "user/auth/loginOfAzure";

    //token登录
    public static final String TOKEN_LOGIN = HOST + "auth/tokenlogin";

    //刷新token
    public static final String REFRESH_TOKEN = HOST + "auth/refreshToken";

    //注销
    public static final String LOGOUT = HOST + "auth/logout";

    //修改密码
    public static final String CHANGE_PWD = HOST + "user/updatePassword";

    //检查版本
    public static final String CHECK_VERSION = HOST + "appVersion/getLatestVersion";

    /**
     * Its path sits in the auth/ group with TOKEN_LOGIN, REFRESH_TOKEN, LOGOUT and the three
     * push-token fields below. LOGIN and ADFS_TOKEN_LOGIN sit under user/auth/ instead, and auth/x
     * and user/auth/x are different strings, so check which group an endpoint belongs to before
     * adding or moving one.
     */
    public static final String GET_ALI_OSS_TOKEN = HOST + "auth/getAliOSSToken";

    /**
     * This field and the next two share the auth/ prefix and differ only in the last path segment.
     * All three names end in PUSH_TOKEN, but this path and the next one end in RegId while the
     * third ends in Token, so match a field to its endpoint by the string, not by the name.
     */
    public static final String UPLOAD_OPPO_PUSH_TOKEN = HOST + "auth/updateOppoRegId";

    /**
     * Second of the three push-token fields; like the one above, its last segment ends in RegId,
     * and only the word before RegId tells the two URLs apart.
     */
    public static final String UPLOAD_XIAOMI_PUSH_TOKEN = HOST + "auth/updateXiaomiRegId";

    /**
     * Third push-token field; its last segment starts with update like the other two, but it ends
     * in Token, not RegId.
     */
    public static final String UPLOAD_HUAWEI_PUSH_TOKEN = HOST + "auth/updateHuaweiToken";

    //获取用户信息
    public static final String USER_INFO = HOST + "user/getUser";

    //获取未完成维修工单数量
    public static final String MAIN_PAGE_WORK_ORDER_NUM = HOST + "workOrderController/getAmountOfUnfinishRepairOrder";

    //获取消息列表
    public static final String MESSAGE_LIST = HOST + "pushMessage/listPushMessage";

    //标记消息已读
    public static final String MESSAGE_HAS_READ = HOST + "pushMessage/hasRead";
    //全部标记已读
    public static final String MESSAGE_ALL_READ = HOST + "pushMessage/allHasRead";

    //获取维保列表
    public static final String MAINTAIN_DEVICE_LIST = HOST + "workOrderController/listWorkOrder";

    //获取维保详情
    public static final String MAINTAIN_DEVICE_DETAIL = HOST + "workOrderController/getWorkOrder";


    //上传维保
    public static final String MAINTAIN_DEVICE_UPLOAD = HOST + "workOrderController/submitWorkOrder";

    //上传图片
    public static final String UPLOAD_IMAGE = HOST + "file/upload";

    //工单详情
    public static final String REPAIR_ORDER_DETAIL = HOST + "workOrderController/getWorkOrder";

    //修改工单详情
    public static final String REPAIR_ORDER_UPDATE = HOST + "workOrderController/updateWorkOrder";

    //开始/暂停保修
    public static final String REPAIR_ORDER_START_PAUSE = HOST + "workOrderController/executeWorkOrder";

    //关闭保修
    public static final String REPAIR_ORDER_CLOSE = HOST + "workOrderController/submitWorkOrder";

    //提交一线保修
    public static final String REPAIR_ORDER_COMMIT = HOST + "workOrderController/submitRepairWorkOrder";

    //创建保修
    public static final String REPAIR_ORDER_CREATE = HOST + "workOrderController/addWorkOrder";

    //获取保修问题模板
    public static final String REPAIR_PROBLEM_DESC_TEMPLATE = HOST + "repairProblemDefine/listRepairProblem";

    //获取一线维修人员
    public static final String REPAIR_FIRST_WORKER_LIST = HOST + "select/listRepairUser";

    //获取支援人员
    public static final String REPAIR_SUPPORT_PERSON_LIST = HOST + "select/listWorker";

    //获取维修模板分类
    public static final String REPAIR_TEMPLATE_LIST = HOST + "repairTemplate/listRepairTemplate";

    //班长分配给组员
    public static final String DEPARTMENT_LEADER_ASSIGN_TO_MEMBER = HOST + "workOrderController/arrayRepairUser";

    //获取组员
    public static final String DEPARTMENT_MEMBER_LIST = HOST + "select/listOrgUser";

    //保修设备
    public static final String REPAIR_DEVICE_LIST = HOST + "device/listDevice";

    //保修部门
    public static final String REPAIR_DEPARTMENT_LIST = HOST + "select/listOrg";

    //获取工具工单列表
    public static final String TOOL_WORK_ORDER_LIST = HOST + "toolWorkOrder/list";

    //获取工具工单 一线保修人员列表
    public static final String TOOL_WORK_ORDER_FIRST_WORKER_LIST_NEW = HOST + "toolWorkOrder/listDepartmentRepairer";

    //获取工具工单 保修人员列表
    public static final String TOOL_WORK_ORDER_FIRST_WORKER_LIST = HOST + "select/listToolAboutUser";

    //工具工单列表
    public static final String TOOL_WORK_ORDER = HOST + "toolWorkOrder/list";

    //工具工单创建
    public static final String TOOL_WORK_ORDER_CREATE = HOST + "toolWorkOrder/addRepairWorkOrder";

    //工具工单修改
    public static final String TOOL_WORK_ORDER_EDIT = HOST + "toolWorkOrder/updateRepairWorkOrder";

    //工具工单详情
    public static final String TOOL_WORK_ORDER_REPAIR_DETAIL = HOST + "toolWorkOrder/getRepairRecordById";

    //班长指派工单
    public static final String TOOL_WORK_ORDER_ASSIGN = HOST + "toolWorkOrder/distributeToolWorkOrder";

    //开始工单
    public static final String START_TOOL_WORK_ORDER = HOST + "toolWorkOrder/startToolWorkOrder";

    //暂停工单
    public static final String TOOL_WORK_ORDER_PAUSE = HOST + "toolWorkOrder/pauseToolWorkOrder";

    //继续工单
    public static final String TOOL_WORK_ORDER_START = HOST + "toolWorkOrder/executeToolWorkOrder";

    //工具工单确认完成
    public static final String TOOL_WORK_ORDER_EXECUTE = HOST + "toolWorkOrder/completedToolWorkOrder";

    //关闭工具工单
    public static final String TOOL_WORK_ORDER_CLOSE = HOST + "toolWorkOrder/shutdownToolWorkOrder";

    //获取维保详情
    public static final String TOOL_WORK_ORDER_MAINTAIN_DETAIL = HOST + "toolWorkOrder/getToolWorkOrderMaintainById";

    //上传维保
    public static final String TOOL_WORK_ORDER_MAINTAIN_UPLOAD = HOST + "toolWorkOrder/submitToolWorkOrder";

    //获取工具列表
    public static final String TOOL_LIST = HOST + "tool/listTool";

    //获取工具详情
    public static final String TOOL_DETAIL = HOST + "tool/getTool";

    //获取工具可绑定设备列表
    public static final String TOOL_BIND_DEVICE_LIST = HOST + "tool/listDeviceSelect";

    //获取工具类型列表
    public static final String TOOL_TYPE_LIST = HOST + "toolType/listToolType";

    //工具领用
    public static final String PICK_TOOL = HOST + "tool/pickTool";

    //工具出库
    public static final String STOCK_OUT = HOST + "tool/stockOut";

    //工具入库
    public static final String STOCK_IN = HOST + "tool/stockIn";

    //获取笼位列表
    public static final String CAGE_LIST = HOST + "device/cageNoBind/selectCageNoList";

    //修改几楼楼排地址
    public static final String UPDATE_SCREEN = HOST + "device/cageDevice/changeInfo";

    //笼位设备单个检测
    public static final String CAGE_DEVICE_SINGLE_CHECK = HOST + "device/cageDevice/singleCheck";

    //绑定修改
    public static final String CAGE_BIND = HOST + "device/cageNoBind/bindCageNo";

    //多个地址绑定同一个网关
    public static final String CAGES_BINDING = HOST + "device/hardware/multipleCagesBindingGateway";

    //检测绑定的屏幕笼位是否被占
    public static final String CHECK_CAGE_OCCUPY = HOST + "device/cageNoBind/selectCageNoIsToBind";

    //解绑
    public static final String CAGE_UNBIND = HOST + "device/cageNoBind/removeBindCageNoList";

    //保存笼位列表
    public static final String SAVE_CAGE_LIST = HOST + "device/cageNoBind/saveCageNoList";

    //删除行
    public static final String DELETE_CAGE_ROW = HOST + "device/cageNoBind/deleteLineNumber";

    ///检测笼卡是否绑定了屏幕地址
    public static final String CHECK_CAGE_BIND_STATE = HOST + "device/cageNoBind/selectCageCardIsBindCageNo";

    //笼位亮灯
    public static final String CAGE_LIGHT_UP = HOST + "device/animalPosition/pda/cageLights";

    //笼位持续亮绿灯
    public static final String CAGE_LIGHT_UP_GREEN = HOST + "device/animalPosition/pda/cageLightsGreenContinue";

    //笼位持续亮红灯
    public static final String CAGE_LIGHT_UP_RED = HOST + "device/animalPosition/pda/redContinue";

    //获取设备列表
    public static final String DEVICE_LIST = HOST + "device/listDeviceMgt";

    //获取设备类型列表
    public static final String DEVICE_TYPE_LIST = HOST + "device/listDeviceType";

    //设备选择列表
    public static final String LIST_DEVICE_SELECT = HOST + "select/listDeviceSelect";

    //更新设备使用次数
    public static final String UPDATE_DEVICE_USE_COUNT = HOST + "device/updateMoldAmount";

    //设备绑定工具：1、根据设备code获取设备能绑定的工具
    public static final String DEVICE_BIND_TOOL_LIST = HOST + "tool/listToolSelect";

    //设备绑定工具：2、班长确认提交绑定设备与工具
    public static final String DEVICE_TOOL_BIND = HOST + "tool/toolDeviceBind";

    //设备绑定工具：3、根据设备code、工具code解绑定关系
    public static final String DEVICE_TOOL_UNBIND = HOST + "tool/toolDeviceUnBind";

    //可指派设备列表
    public static final String CHOOSE_DEVICE = HOST + "select/productionAssignableDevice";

    //任务指派
    public static final String TASK_ASSIGN = HOST + "productionPlan/despatchToWorker";

    //按工人获取生产计划列表
    public static final String PRODUCE_PLAN_LIST = HOST + "productionPlan/listProductionPlanByWorker";

    //任务填报
    public static final String PRODUCE_PLAN_DETAIL_UPLOAD = HOST + "productionPlanDetail/save";

    //任务填报信息
    public static final String PRODUCE_PLAN_DETAIL_INFO = HOST + "productionPlan/getProductionPlanInfo";

    //获取最新状态
    public static final String PRODUCE_PLAN_DETAIL_STATUS = HOST + "productionPlanDetail/getLastestPlanStatus";

    //加入生产线
    public static final String PLAN_BIND_DEVICE = HOST + "productionPlan/planBindDevice";

    //获取工序列表
    public static final String PLAN_SYNERGY_LIST = HOST + "productionPlan/listPartProcess";

    //绑定设备
    public static final String TASK_INDEPENDENT_SUBMIT_BIND_DEVICE = HOST + "productionPlan/bindDevice";

    //投料
    public static final String FEEDINF_MATERIAL = HOST + "productionPlan/appFeedingMaterial";

    //校验投料物料
    public static final String VERIFY_MATERIAL = HOST + "productionPlan/verifyFeedingMaterial";

    //网关整体盘点
    public static final String PANDIAN = HOST + "device/gateway/wholePoint";

    //网关和房间列表
    public static final String ROOM_LIST_AND_GWCODE_LIST = HOST + "device/gateway/searchAll";

    //确认上传
    public static final String CONFIRM_UPLOAD = HOST + "fileSys/confirmUpload";

    //组长审核流程
    public static final String SUBMIT_PLAN_LEADER = HOST + "productionPlan/submitPlanForLeader";

    //质控任务列表
    public static final String QUALITY_LIST = HOST + "qcTask/listQcTask";

    //获取质控任务详情
    public static final String QUALITY_DETAIL = HOST + "qcTask/getQcTask";

    //提交质控结果
    public static final String QUALITY_COMMIT = HOST + "qcTask/submitTaskResult";

    //获取部门成员
    public static final String PERMISSION_WORKER_LIST = HOST + "select/permissionWorkerList";

    //保存周期点检任务
    public static final String ADD_POLL = HOST + "qcTask/addPollingTask";

    //获取质量登记问题
    public static final String QUALITY_ERROR_LIST = HOST + "qcErrorDefine/ListQcError";

    //质控添加问题
    public static final String APP_ADD_QCTASK = HOST + "qcTask/appAddQcTask";

    //抽取批号点
    public static final String GET_INSPECT_COUNT = HOST + "select/getInspectCountAndQcSchemeItem";

    //获取生产计划单详情
    public static final String GET_INFO_PRODUCTION = HOST + "select/getProductionPlanQcScheme";


    //获取生产信息
    public static final String GET_PRODUCTION_CHART_INFO = HOST + "productionPlan/getProduction";

    //快速入库
    public static final String FAST_STOCK_IN = HOST + "stockInOut/stockIn";

    //快速出库
    public static final String FAST_STOCK_OUT = HOST + "stockInOut/stockOut";

    //判断条码类型
    public static final String JUDGE_CODE = HOST + "stockInOut/judgeCode";

    //获取物料列表
    public static final String LIST_MATERIAL = HOST + "stockInOut/listMaterial";

    //获取物料库存数量
    public static final String GET_ONE_STOCK = HOST + "materialRequisition/getOneStock";

    //列出库位
    public static final String LIST_FACTORY_MODEL = HOST + "stockInOut/listMaterialFactoryModel";

    //领料提交
    public static final String MATERIAL_SUBMIT = HOST + "materialRequisition/submit";

    //领料列表
    public static final String MATERIAL_LIST = HOST + "materialRequisition/list";

    //获取各状态数量
    public static final String REPORT_NUMBERS = HOST + "order/getAmountOfStates";

    //获取生产订单列表
    public static final String REPORT_PROCESS_LIST = HOST + "order/listProductionOrder";

    //获取生产计划详情
    public static final String GET_PRODUCTION_DETAIL = HOST + "productionPlan/getProductionPlanDetailOfApp";

    //获取拆解流程状态
    public static final String PRODUCE_PROCESS_STATUS = HOST + "order/listSplitProcessStatus";

    /**
     * Part of the order/ group, with REPORT_NUMBERS, REPORT_PROCESS_LIST, PRODUCE_PROCESS_STATUS,
     * PRODUCE_PROCESS_LIST and CHECK_PART_DETAIL_IS_DELETED. The field name says DETAIL, but the
     * last segment is listBusinessOrderPart, a list call by its path, so go by the string when
     * deciding what it returns.
     */
    public static final String ORDER_DETAIL_LIST = HOST + "order/listBusinessOrderPart";

    /**
     * Sits under productionPlan/ with the last segment listPartProcessByPartPlan.
     * PLAN_SYNERGY_LIST uses productionPlan/listPartProcess, which is a prefix of this path but a
     * different string, so the two URLs are separate endpoints and can't be swapped for each
     * other.
     */
    public static final String PART_DETAIL_LIST = HOST + "productionPlan/listPartProcessByPartPlan";

    // 任务上报列表
    public static final String TASK_REPORT = HOST + "productionPlan/getProblemReport";

    //获取工人
    public static final String GET_WORKER = HOST + "select/getWorker";

    //根据拆解流水号获取生产计划
    public static final String GET_PRODUCTION_PLAN = HOST + "select/getProductionPlanBySplitPrintId";

    //查看拆解单是否被失效
    public static final String CHECK_PART_DETAIL_IS_DELETED = HOST + "order/checkPlan";

    //获取子仓库列表
    public static final String GET_WAREHOUSE_LIST = HOST + "factoryModel/getMaterialChildWarehouseList";

    // 提交生产仓库入库
    public static final String SUBMIT_PRODUCTION_IN = HOST + "stock/submitProductionStockIn";

    // 查询货物库位二维码绑定情况
    public static final String CHECK_LOCATION_WAREHOUSE = HOST + "factoryModel/checkLocationInTheWarehouse";

    // 根据物料编码列出库位的二维码
    public static final String GET_FACTORY_MODEL_MATERIAL_CODE = HOST + "material/getMaterialFactoryModel";

    //获取其他任务负责人
    public static final String TASK_OTHER_DUTY_PERSON_LIST = HOST + "userResponsibleMissionType/listResponsibleUser";

    //获取其他任务执行人
    public static final String TASK_OTHER_EXECUTE_PERSON_LIST = HOST + "userResponsibleMissionType/listImplementUser";

    //获取其他任务流程
    public static final String TASK_OTHER_PROCESS_LIST = HOST + "missionFlow/listMissionFlowMgt";

    //其他任务列表
    public static final String TASK_OTHER_LIST = HOST + "mission/listMissionMgt";

    //其他任务关闭
    public static final String TASK_OTHER_CLOSE = HOST + "mission/closeMission";

    //驳回其他任务
    public static final String TASK_OTHER_REJECT = HOST + "mission/rejectMission";

    //完成其他任务
    public static final String TASK_OTHER_FINISH = HOST + "mission/finishMission";

    //确认其他任务
    public static final String TASK_OTHER_CONFIRM = HOST + "mission/confirmMission";

    //修改其他任务
    public static final String TASK_OTHER_UPDATE = HOST + "mission/updateMission";

    //驳回其他任务的完成
    public static final String TASK_OTHER_REJECT2 = HOST + "mission/rejectFinishMission";

    //新增其他任务
    public static final String TASK_OTHER_ADD = HOST + "mission/addMission";

    //删除其他任务
    public static final String TASK_OTHER_DELETE = HOST + "mission/removeMission";

    //其他任务指派
    public static final String TASK_OTHER_ASSIGN  = HOST + "mission/assignMission";

    //获取所有房间
    public static final String ROOM_ALL = HOST + "device/addressFourLevel/searchAllRoom";

    // 筛选区域
    public static final String SELECT_ADDRESS = HOST + "device/addressFourLevel/selectFourAddress";

    //创建出库单
    public static final String STOCK_OUT_SUBMIT = HOST + "stock/submitMarketStockOut";

    //获取出库单详情
    public static final String STOCK_OUT_DETAIL = HOST + "stock/getMarketStockOutDetail";

    //获得出库单列表
    public static final String STOCK_OUT_LIST = HOST + "stock/selectMarketStockOutList";


    //出入库管理界面数据
    public static final String GTE_WAREHOUSE_LIST = HOST + "stock/getStockInOutListOfAPP";

    //出入库管理界面的数据
    public static final String GTE_WAREHOUSE_INFO = HOST + "stock/getStockInOutDetailOfAPP";


    //入库单列表
    public static final String IN_STOCK_LIST = HOST + "purchase/selectMayInStockListOfAPP";

    //到货任务单入库
    public static final String IN_STOCK = HOST + "purchase/inStock";

    //新增入库单
    public static final String ADD_STOCKIN_INFO = HOST + "stock/application/stockIn";

    //修改入库单
    public static final String UPDATE_STOCKIN_INFO = HOST + "stock/update/stockIn";

    //获取入库单详情
    public static final String GTE_STOCKIN_DETAIL = HOST + "stock/stockIn/getDetail";

    //处理入库单
    public static final String CHECK_STOCKIN_INFO = HOST + "stock/handleApplication/stockIn";

    //新增出库单
    public static final String ADD_STOCKOUT_INFO = HOST + "stock/application/stockOut";

    //修改出库单
    public static final String UPDATE_STOCKOUT_INFO  = HOST + "stock/update/stockOut";

    //获取出库单详情
    public static final String GTE_STOCKOUT_DETAIL = HOST + "stock/stockOut/getDetail";

    //处理出库单
    public static final String CHECK_STOCKOUT_INFO = HOST + "stock/handleApplication/stockOut";

    //仓库列表
    public static final String SELECT_WAREHOUSE_LIST = HOST + "select/listWarehouseOfAPP";

    //到货通知解析
    public static final String DECODE_ARRIVAL_NOTICE = HOST + "arrivalNotice/decodeArrivalNotice";

    //采购入库单处理
    public static final String GET_INSTOCK_DETAIL = HOST + "purchase/getInStockDetail";

    //库存列表
    public static final String GET_STOCK_LIST = HOST + "stock/listStock";

    //获得物品详情
    public static final String GET_STOCK_DETAIL_BY_ID = HOST + "stock/listStockById";

    //物品的详情
    public static final String GET_MATERIAL_INFO = HOST + "select/getDetailInfoOfMaterialByCode";

    //物料列表
    public static final String SELECT_MATERIAL_LIST = HOST + "select/listMaterialNameOfAPP";

    //按物料获取所有库存
    public static final String GET_MATERIAL_LIST = HOST + "stock/getAllStocksViaMaterial";

    //通过条形码查询采购登记
    public static final String DECODE_PURCHASE_CODE = HOST + "purchase/decodePurchaseCode";


    //异常列表查询
    public static final String ERROR_LIST = HOST + "exceptionInfo/listExceptionInfoDetail";

    //详情查询
    public static final String ERROR_DETAIL = HOST + "exceptionInfo/listExceptionInfoDetail";

    //异常处理
    public static final String ERROR_HANDLE = HOST + "exceptionInfo/handleExceptionInfoDetail";

    //综合看板 车间管控
    public static final String WORK_SHOP_CONTROL = HOST + "AppKanban/workshopControl";

    //SOP文档列表
    public static final String LIST_SOP_DOC = HOST + "sopDoc/list";

    //获取该拆解单是否能生成领料单
    public static final String VALIDATE_PRODUCTION_BATCH = HOST + "materialRequisition/getProductionBatchCodeBySplitPrintId";

    //检查该物料是否存在
    public static final String VALIDATE_MATERIAL_CODE = HOST + "materialRequisition/getMaterialByMaterialCode";

    //列出领用清单
    public static final String LIST_PICK_MATERIAL = HOST + "pickMaterial/listPickMaterial";

    //领料领用申请查看单据
    public static final String GET_PICK_MATERIAL_DETAIL = HOST + "pickMaterial/getPickMaterial";

    //领料单据查看（新）
    public static final String NEW_GET_PICK_MATERIAL_DETAIL = HOST + "materialRequisition/getPickMaterial";

    //APP查看领料
    public static final String APPLOOK_PICK_MATERIAL = HOST + "pickMaterial/appLookPickMaterial";

    //提交耗材领用申请
    public static final String SUBMIT_PICK_MATERIAL = HOST + "pickMaterial/submitPickMaterial";

    //异常记录
    public static final String ABNORMAL_RECORD = HOST + "device/projectTaskAbnormalInfo/searchAll";

    //添加新药品
    public static final String DRUG_NOTICE_ADD = HOST + "device/preparation/pda/add";

    //药品通知列表
    public static final String DRUG_NOTICE_LIST = HOST + "device/preparation/pda/select";

    //通过二维码获取库位信息
    public static final String GET_FACTORY_INFO = HOST + "factoryModel/getFactoryPositionOfQRCode";

    //获取项目动物
    public static final String PROJECT_ANIMAL = HOST + "device/animal/getProjectAnimal";

    //获取项目备用动物
    public static final String PROJECT_RESERVE_ANIMAL = HOST + "device/animal/getProjectReserveAnimal";

    //动物替换
    public static final String ANIMAL_REPLACE = HOST + "device/hardware/pda/groupReplace";

    //动物拆分
    public static final String ANIMAL_SPLIT = HOST + "device/hardware/pda/groupBreak";

    //添加异常
    public static final String ADD_ABNORMAL = HOST + "device/projectTaskAbnormalInfo/add";

    /**
     * Part of the device/animal/ group with PROJECT_ANIMAL, PROJECT_RESERVE_ANIMAL and
     * SEARCH_ANIMAL_TATNUM; its last segment is getCommunalReserveAnimal. The other animal fields
     * nearby, ANIMAL_REPLACE, ANIMAL_SPLIT and UPDATE_ANIMAL, use device/hardware/ instead, so the
     * middle segment has to be taken from each string as written.
     */
    public static final String COMMUNAL_RESERVE_ANIMAL = HOST + "device/animal/getCommunalReserveAnimal";

    //更新项目动物
    public static final String UPDATE_ANIMAL = HOST + "device/hardware/updateProCodeAnimal";

    //按项目编号查询
    public static final String SEARACH_PRO_CODE = HOST + "device/projectTask/getByProCode";

    //按条件查询动物
    public static final String SEARCH_ANIMAL = HOST + "device/animalPosition/pda/searchByCondition";

    //按纹身号查询动物位置
    public static final String SEARCH_ANIMAL_BY_TATTOO_NUM = HOST + "device/animalPosition/pda/searchByAniTatNum";

    //按笼卡查询
    public static final String SEARCH_CAGE_CARD = HOST + "device/animalCageCard/searchByCageCard";

    //每日操作日志
    public static final String OPERATION_LOG = HOST + "device/projectTask/pda/dailyOperationLog";

    //按操作人查询异常日志
    public static final String OPERATOR_LOG = HOST + "device/exceptionLog/pda/searchByOperatorId";

    //PDA包列表
    public static final String PACKAGE_LIST = HOST + "device/pdaPackage/getPdaPackageListPagePDA";

    //按执行状态查询所有任务
    public static final String PREPARATION_TASK_ALL = HOST + "device/projectTaskOperationInfo/pda/searchAllByExeStatus";

    //更新动物给药状态
    public static final String PREPARATION_TASK_ANIMAL_EXE = HOST + "device/dailyMedication/pda/updateStatus";

    //撤销任务动物
    public static final String PREPARATION_TASK_ANIMAL_REVOKE = HOST + "device/projectTask/pda/taskAnimalCancel";

    //按执行状态查询当前用户任务
    public static final String PREPARATION_TASK_CURRENT_USER = HOST + "device/projectTaskOperationInfo/pda/searchIndividualByExeStatus";

    //任务动物详情
    public static final String PREPARATION_TASK_DETAIL_INFO = HOST + "device/proTaskAnimalOperInfo/pda/searchDetailByProTaskOperInfoId";

    //任务动物概要
    public static final String PREPARATION_TASK_OUTLINE_INFO = HOST + "device/proTaskAnimalOperInfo/pda/searchByProTaskOperInfoId";

    //撤销任务
    public static final String PREPARATION_TASK_REVOKE = HOST + "device/projectTask/pda/taskCancel";

    //下拉配置
    public static final String SELECT_ADDRESS_2 = HOST + "device/dropConfig/select";

    //获取盘点库位数据
    public static final String GET_FACTORY_DATA = HOST + "inventory/getFactoryPositionData";

    //获得盘点清单
    public static final String I_LIST_DATA = HOST + "inventory/listAppData";

    //获取盘点详情
    public static final String I_GET_DATA = HOST + "inventory/getAppData";

    //提交盘点
    public static final String I_SUBMIT = HOST + "inventory/submitInventory";

    //提交盘点明细
    public static final String I_DETAIL_SUBMIT = HOST + "inventory/submitInventoryDetail";

    //根据纹身号查询动物
    public static final String SEARCH_ANIMAL_TATNUM = HOST + "device/animal/searchByAnimalTatNum";

    //扫码获取库位
    public static final String SCAN_CODE_FACTORY = HOST + "materialRequisition/scanCodeFactory";

    //条形码扫描工单
    public static final String BIND_SCAN_CODE = HOST +  "productionPlan/scanCode";

    //获取所有的工序
    public static final String PROCEDURE_LIST = HOST + "select/listProcedureName";


    //通过拆解流水号（splitPrintId）获取生产计划单号、工序名、机台编码
    public static final String CHECK_PROCEDURE_LIST = HOST + "productionPlan/getPlanOrProceduresBySplitPrintId";

    //通过生产计划ID获取工序信息
    public static final String PROCEDURE_INFO_BY_PRODUCTION_PLAN_ID = HOST + "productionPlan/getPlanOrProceduresByProductionPlanId";


    //通过拆解流水号（splitPrintId）获取工厂模块和库存数量
    public static final String GET_FACTORY_MODEL_SPLITPRINT_ID = HOST + "productionPlan/getFactoryModelBySplitPrintId";


    //获取生产计划单扫码列表
    public static final String SEARCH_PRODUCTION = HOST + "select/listProductionPlan";

    //个人信息的界面
    public static final String USER_INFO_BY_ID = HOST + "user/user/getUserInfoById";

    // 获取拆解信息
    public static final String GET_SPLIT = HOST + "productionPlan/getSplit";

    // 获取拆解打印信息
    public static final String GET_SPLITPRINT = HOST + "productionPlan/getSplitPrint";

    //获取拆解流程列表
    public static final String PRODUCE_PROCESS_LIST = HOST + "order/listSplitProcess";

    //车间实时状态
    public static final String WORKSHOP_STATUS = HOST + "workshop/getWorkshopRealtimeState";

    // 车间生产信息
    public static final String WORKSHOP_PRODUCE_DATA = HOST + "workshop/getDeviceStatusBlock";


    // 生产页面OEE看板
    public static final String WORKSHOP_OEE = HOST + "workshop/listWorkshopOeeOverview";

    //个人报表
    public static final String PERSONAL_REPORT = HOST + "user/calculateSalary";


    //综合看板（ 账户 --》 未读异常数量）
    public static final String UNTREATED_EXCEPTION_COUNT = HOST + "AppKanban/untreatedExceptionCount";

    //综合看板（ 账户 --》 当天所有异常数量统计）
    public static final String DAILY_ALL_EXCEPTION_COUNT = HOST + "AppKanban/dailyAllExceptionCount";

    //综合看板（ 账户 --》 本月流程数量）
    public static final String MONTH_ORDER_COUNT = HOST + "AppKanban/monthOrderCount";

    //综合看板（ 账户 --》 每日异常数量）
    public static final String EVERYDAY_EXCEPTION_COUNT = HOST + "AppKanban/everydayExceptionCount";

    //综合看板（ 账户 --》 当天异常详情数据（未处理的））
    public static final String EXCEPTION_DETAIL = HOST + "AppKanban/dailyUntreatedExceptionDetail";

    //综合看板（ 账户 --》 投产人数和到岗人数）
    public static final String OUPPUT_ARRIVAL_STAFF_AMOUNT = HOST + "AppKanban/oupPutANDArrivalStaffAmount";

    //综合看板（ 品质 --》 质量管控）
    public static final String QUALITY_CONTROL = HOST + "AppKanban/qualityControl";

    //车间数据模型列表
    public static final String WORKSPACE_CANVAS = HOST + "workshop/getDataModelList";

    //车间画布详情
    public static final String WORKSPACE_CANVAS_DETAIL = HOST + "canvas/getWorkshopCanvas";

    // 获取工单可用机台列表
    public static final String DISPATCH_GROUP_BY_DEVICE = HOST + "productionPlan/listDeviceDispatchGroup";

    // 获取机台派工组详情
    public static final String DISPATCH_GROUP_DETAIL = HOST + "productionPlan/getDeviceDispatchGroup";

    // 获取可下发机台列表
    public static final String GET_DISPATCH_GROUP_DATA = HOST + "businessOrderDispatch/getDispatchGroupData";

    //调模执行
    public static final String MOULD_ADJUST_EXECUTE = HOST + "mouldAdjust/execute";

    //调模最近记录
    public static final String RECENT_RECORD = HOST + "mouldAdjust/recentRecord";

    //试产列表
    public static final String TRIAL_LIST = HOST + "trialProduction/list";

    //试产提交
    public static final String TRIAL_PRODUCTION_SUBMIT = HOST + "trialProduction/submit";

    //返工计划绑定设备
    public static final String REWORK_BIND_DEVICE_PATH = HOST + "reworkPlan/bindDevice";

    //按编码获取返工计划详情
    public static final String REWORK_DETAIL_BY_CODE_PATH = HOST + "reworkPlan/getAppReworkPlanDetailByCode";

    //返工计划详情
    public static final String REWORK_DETAIL_PATH = HOST + "reworkPlan/getAppReworkPlanDetail";

    //返工计划列表
    public static final String REWORK_LIST_PATH = HOST + "reworkPlan/listAppReworkPlan";

    //提交返工计划明细
    public static final String REWORK_SUBMIT_PATH = HOST + "reworkPlan/submitReworkPlanDetail";

    /**
     * Fixed message text, not a URL: HOST is not part of it. It has no public modifier, so it has
     * package access, and only classes in com.veldevel.visualization.request can read it; code in
     * any other package that names it fails to compile.
     */
    static final String REQUEST_DECODE_ERROR = "解析失败";
    /**
     * Also plain message text with no HOST prefix, but public, so any package can read it. Its
     * text differs from REQUEST_DECODE_ERROR, so a caller can compare a message with equals
     * against each constant to tell which one it got.
     */
    public static final String REQUEST_ERROR = "数据请求失败";



}
