/*
 * Holds the full detail of one production plan step as a mutable value object: order, part and
 * product identity, assigned device and worker, file names and addresses, counts, times,
 * permission flags and attached lists. No method computes, validates or converts anything; each
 * accessor only stores or returns the field it pairs with. Callers fill the object through setters
 * and read it back through getters. The one cross-field rule is in the defaults: many String and
 * count fields start as "" or 0.0, while the others start as null, false or 0, so what an unset
 * field reads as depends on how it is declared.
 */
package com.veldevel.visualization.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 生产计划详细数据
 */

public class ProductPlanDetailBean {

    /**
     * Time values are boxed Long fields with no initializer, so each one reads as null until its
     * setter runs, and unboxing it in arithmetic or comparison throws NullPointerException before
     * then.
     */
    private Long actualStartTime;                    //实际开始时间

    /**
     * String fields given "" here read as empty rather than null when never set, so string calls
     * on them only fail if a caller explicitly passes null to the setter.
     */
    private String controlPlanFileName = "";           //控法图文件名称

    private String controlPlanFileUrl = "";            //控法图文件地址

    private Long deviceId;                         //设备Id

    private String deviceName = "";                     //设备名称

    private Long id;                              //记录Id

    private String operationFileName = "";               //作业文件名称

    private String operationFileUrl = "";                //作业文件地址

    private String orderCode = "";                      //生产订单号码

    private Long orderId;                       // 订单ID

    private String partCode = "";                       //零件码

    /**
     * Unlike the process counts further down, partCount has no initializer, so it is null until
     * set and cannot be unboxed or added to without a null check.
     */
    private Double partCount;                    //总数量

    private String partName = "";                       //零件名称

    private String pfemaFileName = "";                //PFEMA文件名称

    private String pfemaFileUrl = "";                  //PFEMA文件地址

    private Long planningEndTime;             //计划结束时间

    private Long procedureId;                    //工序Id

    private Integer procedureIndex;                       //序号

    private String procedureName = "";                //工序名称

    private String processFlowFileName = "";            //过程流程图文件名称

    private String processFlowFileUrl = "";           //过程流程图地址

    private String productName = "";                    //产品名称

    private String productionCycle = "";                //生产节拍

    private Integer productionType;                     //维修1  正常0

    private String programFileName = "";                   //程序文件名称

    private String programFileUrl = "";                     //程序文件地址

    /**
     * The process counts start at 0.0, so a freshly built object can be summed directly: 0.0 + 0.0
     * + 0.0 gives 0.0 instead of a NullPointerException, unless a setter has stored null.
     */
    private Double qualifiedProcessCount = 0.0;             //已加工合格数量

    private Double thisQualifiedCount = 0.0;     //本工序合格数量

    /**
     * alreadyQualifiedCount and currentGroupNeedCount have no initializer and start as null,
     * unlike the 0.0 counts around them.
     */
    private Double alreadyQualifiedCount;       //已生产合格数量

    private Double currentGroupNeedCount;        //本班组还需生产数量

    private String remark = "";                           //备注

    private Double spoiledProcessCount = 0.0;               //加工报废数量

    private Long startTime;                      //开始时间

    private String technologyCode = "";                 //工艺规程单号

    private String technologyFileName = "";              //工艺规程文件名

    private String technologyFileUrl = "";                //工艺规程地址

    private Long theoreticalTime;                //理论工时

    private Double unqualifiedProcessCount = 0.0;          //加工下线数量

    private Long workerId;                       // 工种ID

    private String workerName = "";                     //工种名称

    /**
     * productionOrderCode is stored apart from orderCode; setting one leaves the other unchanged,
     * so callers that need both must set both.
     */
    private String productionOrderCode = "";          //生产订单号
    private Double semifinishedCount = 0.0;        //半成品数量

    /**
     * thePreviousAmount and remainAmount start at 0.0 and are only changed by their setters;
     * nothing here derives the remainder from the other counts.
     */
    private Double thePreviousAmount = 0.0;     //上工序加工数量

    private Double remainAmount = 0.0;           //剩余数量
    private String productionBatchCode = "";            //生产批次号

    /**
     * itemModel starts as "", so it reads as empty rather than null when never set.
     */
    private String itemModel="";

    private Long dispatchGroupId;  //调度步骤 ID

    private String orderComment="";   //成品订单备注
    /**
     * optional and the fields through unitType have no initializer, so they read as null until
     * set, unlike the "" Strings above.
     */
    private String optional;   //选配件
    private Double needAmount;         // 需求数量
    private Double pickAmount;          // 领用数量

    private Double defaultCount;          // 工序计划数量(默认值)

    private String materialCode;             //物料编码
    private String materialName;             //物料名称
    private String specification;            // 规格
    private String materialType;             // 物料类型
    private String unitType;                //计量单位
    /**
     * Each element is a map from String keys to String values; the setter keeps the caller's own
     * list rather than a copy, so later changes to that list show through the getter.
     */
    private ArrayList<Map<String, String>> stockList;   //仓库列表

    private String productInternalModel;      // 产品内部型号

    private Integer deviceType;  // 设备类型

    private String deviceCode;  // 设备代号
    private Long groupId; // 组ID

    /**
     * deliverTime is a String, unlike the Long time fields, so it is held as whatever text the
     * caller supplies and is never parsed here.
     */
    private String deliverTime; // 生产订单交货日期
    /**
     * These three flags start as false, so an object whose flags were never set reads as false in
     * a condition rather than throwing when unboxed.
     */
    private Boolean userMathchWorker = false;   //当前登录用户所属工种是否有匹配该工步
    private Boolean isUserInThisGroup = false;
    private Boolean isUserTheLeaderOfThisOrg = false;

    /**
     * isNewPlan has no initializer and is null until set; its accessors are named
     * getNewPlan/setNewPlan, so JavaBeans introspection exposes it as property newPlan, not
     * isNewPlan.
     */
    private Boolean isNewPlan;   //判断是否是下料计划

    /**
     * couldOperate and couldStart have no initializer and start as null, unlike the false flags
     * above, so a condition that unboxes them throws NullPointerException when they are unset.
     */
    private Boolean couldOperate;
    private Boolean couldStart;
    /**
     * planState is a primitive int, so it starts at 0 and can never hold null, even though it is
     * read as an Integer and can be set through an int overload or an Integer overload.
     */
    private int planState;

    /**
     * As a primitive boolean, postInOrder starts false; its getter uses the is prefix, which
     * JavaBeans introspection recognizes for primitive boolean.
     */
    private boolean postInOrder;   //必须按顺序

    /**
     * The accessors are getLeaderPlan/setLeaderPlan, so introspection exposes the property as
     * leaderPlan; the field starts as null.
     */
    private Boolean isLeaderPlan;       //是否是 leader 派的
    private Integer splitItemType;
    private Integer materialId;
    /**
     * The setter stores the caller's list itself, so the getter hands back that same instance and
     * changes made through it alter this object's content.
     */
    private ArrayList<TaskAssignDevicePersonBean> despatchList; //派工人、派工设备列表
    private Double  executeCount; // 本次总执行数量
    private Long splitPrintId;

    /**
     * quantityOfThisBatch has no initializer and is null until set.
     */
    private Double quantityOfThisBatch; //在加工

    private Long scanDeviceId;
    /**
     * type is a primitive int with no initializer, so an unset object reads 0, which is none of
     * the 1, 2, 3 values in the comment and so can be told apart from a set one.
     */
    private int type;//1:首检   2：在检  3： 尾检

    /**
     * splitId starts as "", not null, while scanDeviceName below has no initializer and starts as
     * null.
     */
    private String splitId="";// 拆分Id
    private Boolean  needBindDevice;    //是否需要绑定设备

    private String scanDeviceName;

    /**
     * Both ids are primitive int fields with no initializer, so an unset id reads as 0 and cannot
     * be told apart from an id of 0.
     */
    private int materialRequisitionId;
    private int waitExecuteQcTaskId;
    /**
     * Both lists have no initializer and stay null until their setters run; callers should check
     * for null before iterating.
     */
    private ArrayList<MaterialInfoBean> procedureMaterialList;

    private ArrayList<QCTaskResult> qtTaskResultList;

    /**
     * thePreviousProcedureName has no initializer, so it starts as null, unlike procedureName,
     * which starts as "".
     */
    private String thePreviousProcedureName;   //上工序名称


    public Long getDispatchGroupId() {
        return dispatchGroupId;
    }

    public void setDispatchGroupId(Long dispatchGroupId) {
        this.dispatchGroupId = dispatchGroupId;
    }

    public Long getScanDeviceId() {
        return scanDeviceId;
    }

    public void setScanDeviceId(Long scanDeviceId) {
        this.scanDeviceId = scanDeviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSplitId() {
        return splitId;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public Boolean getNeedBindDevice() {
        return needBindDevice;
    }

    public void setNeedBindDevice(Boolean needBindDevice) {
        this.needBindDevice = needBindDevice;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public Double getExecuteCount() {
        return executeCount;
    }

    public void setExecuteCount(Double executeCount) {
        this.executeCount = executeCount;
    }

    public Double getThisQualifiedCount() {
        return thisQualifiedCount;
    }

    public void setThisQualifiedCount(Double thisQualifiedCount) {
        this.thisQualifiedCount = thisQualifiedCount;
    }

    public String getThePreviousProcedureName() {
        return thePreviousProcedureName;
    }

    public void setThePreviousProcedureName(String thePreviousProcedureName) {
        this.thePreviousProcedureName = thePreviousProcedureName;
    }

    public Double getThePreviousAmount() {
        return thePreviousAmount;
    }

    public void setThePreviousAmount(Double thePreviousAmount) {
        this.thePreviousAmount = thePreviousAmount;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getScanDeviceName() {
        return scanDeviceName;
    }

    public void setScanDeviceName(String scanDeviceName) {
        this.scanDeviceName = scanDeviceName;
    }

    public int getMaterialRequisitionId() {
        return materialRequisitionId;
    }

    public void setMaterialRequisitionId(int materialRequisitionId) {
        this.materialRequisitionId = materialRequisitionId;
    }

    public int getWaitExecuteQcTaskId() {
        return waitExecuteQcTaskId;
    }

    public void setWaitExecuteQcTaskId(int waitExecuteQcTaskId) {
        this.waitExecuteQcTaskId = waitExecuteQcTaskId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * object too.
     */
    public ArrayList<MaterialInfoBean> getProcedureMaterialList() {
        return procedureMaterialList;
    }

    public void setProcedureMaterialList(ArrayList<MaterialInfoBean> procedureMaterialList) {
        this.procedureMaterialList = procedureMaterialList;
    }

    public ArrayList<QCTaskResult> getQtTaskResultList() {
        return qtTaskResultList;
    }

    public void setQtTaskResultList(ArrayList<QCTaskResult> qtTaskResultList) {
        this.qtTaskResultList = qtTaskResultList;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public Double getAlreadyQualifiedCount() {
        return alreadyQualifiedCount;
    }

    public void setAlreadyQualifiedCount(Double alreadyQualifiedCount) {
        this.alreadyQualifiedCount = alreadyQualifiedCount;
    }

    public Double getCurrentGroupNeedCount() {
        return currentGroupNeedCount;
    }

    public void setCurrentGroupNeedCount(Double currentGroupNeedCount) {
        this.currentGroupNeedCount = currentGroupNeedCount;
    }

    public Double getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(Double needAmount) {
        this.needAmount = needAmount;
    }

    public Double getPickAmount() {
        return pickAmount;
    }

    public void setPickAmount(Double pickAmount) {
        this.pickAmount = pickAmount;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * Returns the stored list reference; after setStockList(null), or when it was never set, this
     * returns null.
     */
    public ArrayList<Map<String, String>> getStockList() {
        return stockList;
    }

    public void setStockList(ArrayList<Map<String, String>> stockList) {
        this.stockList = stockList;
    }

    public String getUnitType() {
        return unitType;
    }

    /**
     * Returns the primitive flag directly, so it reads false when never set.
     */
    public boolean isPostInOrder() {
        return postInOrder;
    }

    public void setPostInOrder(boolean postInOrder) {
        this.postInOrder = postInOrder;
    }

    public Double getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(Double defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Double getQuantityOfThisBatch() {
        return quantityOfThisBatch;
    }

    public void setQuantityOfThisBatch(Double quantityOfThisBatch) {
        this.quantityOfThisBatch = quantityOfThisBatch;
    }

    /**
     * Chosen by the compiler for int arguments; an Integer argument goes to the overload further
     * down, and both write the same primitive field.
     */
    public void setPlanState(int planState) {
        this.planState = planState;
    }

    /**
     * getCouldOperate and isCouldOperate both return the same field; introspection only counts an
     * is prefix for primitive boolean, so for this Boolean it uses the get form.
     */
    public Boolean getCouldOperate() {
        return couldOperate;
    }

    public Long getSplitPrintId() {
        return splitPrintId;
    }

    public void setSplitPrintId(Long splitPrintId) {
        this.splitPrintId = splitPrintId;
    }

    /**
     * Returns the same value as getCouldOperate, including null when the flag was never set.
     */
    public Boolean isCouldOperate() {
        return couldOperate;
    }

    public void setCouldOperate(Boolean couldOperate) {
        this.couldOperate = couldOperate;
    }

    /**
     * Returns null when setNewPlan has never been called, because the field has no initializer.
     */
    public Boolean getNewPlan() {
        return isNewPlan;
    }

    public void setNewPlan(Boolean newPlan) {
        isNewPlan = newPlan;
    }

    public Boolean getCouldStart() {
        return couldStart;
    }

    public void setCouldStart(Boolean couldStart) {
        this.couldStart = couldStart;
    }

    /**
     * The int field is boxed on return, so this never returns null; an unset plan reads as 0.
     */
    public Integer getPlanState() {
        return planState;
    }

    /**
     * The Integer argument is unboxed into the int field, so setPlanState(Integer.valueOf(3))
     * stores 3, while passing a null Integer throws NullPointerException and leaves the previous
     * value in place.
     */
    public void setPlanState(Integer planState) {
        this.planState = planState;
    }

    public Boolean getLeaderPlan() {
        return isLeaderPlan;
    }

    public void setLeaderPlan(Boolean leaderPlan) {
        isLeaderPlan = leaderPlan;
    }

    /**
     * Returns the stored list instance, so adding to it changes this object's dispatch list
     * directly.
     */
    public ArrayList<TaskAssignDevicePersonBean> getDespatchList() {
        return despatchList;
    }

    public void setDespatchList(ArrayList<TaskAssignDevicePersonBean> despatchList) {
        this.despatchList = despatchList;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getSplitItemType() {
        return splitItemType;
    }

    public void setSplitItemType(Integer splitItemType) {
        this.splitItemType = splitItemType;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    /**
     * Returns false when never set, because the field starts false rather than null.
     */
    public Boolean getUserMathchWorker() {
        return userMathchWorker;
    }

    public void setUserMathchWorker(Boolean userMathchWorker) {
        this.userMathchWorker = userMathchWorker;
    }

    /**
     * The accessors drop the is prefix, so introspection exposes the property as userInThisGroup;
     * the field starts false.
     */
    public Boolean getUserInThisGroup() {
        return isUserInThisGroup;
    }

    public void setUserInThisGroup(Boolean userInThisGroup) {
        isUserInThisGroup = userInThisGroup;
    }

    /**
     * As with the group flag, the property name loses the is prefix and the value starts false.
     */
    public Boolean getUserTheLeaderOfThisOrg() {
        return isUserTheLeaderOfThisOrg;
    }

    public void setUserTheLeaderOfThisOrg(Boolean userTheLeaderOfThisOrg) {
        isUserTheLeaderOfThisOrg = userTheLeaderOfThisOrg;
    }

    public String getProductInternalModel() {
        return productInternalModel;
    }

    public void setProductInternalModel(String productInternalModel) {
        this.productInternalModel = productInternalModel;
    }


    public Double getSemifinishedCount() {
        return semifinishedCount;
    }

    public void setSemifinishedCount(Double semifinishedCount) {
        this.semifinishedCount = semifinishedCount;
    }

    public String getProductionOrderCode() {
        return productionOrderCode;
    }

    public void setProductionOrderCode(String productionOrderCode) {
        this.productionOrderCode = productionOrderCode;
    }

    /**
     * The setter comes before its getter here; the ordering has no effect, both touch the same
     * field.
     */
    public void setProductionBatchCode(String productionBatchCode) {
        this.productionBatchCode = productionBatchCode;
    }

    public String getProductionBatchCode() {
        return  productionBatchCode;
    }

    public String getItemModel() {
        return itemModel;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    /**
     * productCode is declared below its accessors, which Java allows because fields are visible
     * anywhere in the class body; it starts as "".
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * productCode is the only field declared after methods, but it is initialized to "" like the
     * other String fields when the object is built.
     */
    private String productCode = "";


    public Long getActualStartTime() {
        return actualStartTime;
    }
    public void setActualStartTime(Long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }


    public String getControlPlanFileName() {
        return controlPlanFileName;
    }

    public void setControlPlanFileName(String controlPlanFileName) {
        this.controlPlanFileName = controlPlanFileName;
    }

    public String getControlPlanFileUrl() {
        return controlPlanFileUrl;
    }

    public void setControlPlanFileUrl(String controlPlanFileUrl) {
        this.controlPlanFileUrl = controlPlanFileUrl;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOperationFileName() {
        return operationFileName;
    }

    public void setOperationFileName(String operationFileName) {
        this.operationFileName = operationFileName;
    }

    public String getOperationFileUrl() {
        return operationFileUrl;
    }

    public void setOperationFileUrl(String operationFileUrl) {
        this.operationFileUrl = operationFileUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    /**
     * Returns null unless a count has been set, because partCount has no initializer.
     */
    public Double getPartCount() {
        return partCount;
    }

    public void setPartCount(Double partCount) {
        this.partCount = partCount;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPfemaFileName() {
        return pfemaFileName;
    }

    public void setPfemaFileName(String pfemaFileName) {
        this.pfemaFileName = pfemaFileName;
    }

    public String getPfemaFileUrl() {
        return pfemaFileUrl;
    }

    public void setPfemaFileUrl(String pfemaFileUrl) {
        this.pfemaFileUrl = pfemaFileUrl;
    }

    public Long getPlanningEndTime() {
        return planningEndTime;
    }

    public void setPlanningEndTime(Long planningEndTime) {
        this.planningEndTime = planningEndTime;
    }

    public Long getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(Long procedureId) {
        this.procedureId = procedureId;
    }

    public Integer getProcedureIndex() {
        return procedureIndex;
    }

    public void setProcedureIndex(Integer procedureIndex) {
        this.procedureIndex = procedureIndex;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public String getProcessFlowFileName() {
        return processFlowFileName;
    }

    public void setProcessFlowFileName(String processFlowFileName) {
        this.processFlowFileName = processFlowFileName;
    }

    public String getProcessFlowFileUrl() {
        return processFlowFileUrl;
    }

    public void setProcessFlowFileUrl(String processFlowFileUrl) {
        this.processFlowFileUrl = processFlowFileUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductionCycle() {
        return productionCycle;
    }

    public void setProductionCycle(String productionCycle) {
        this.productionCycle = productionCycle;
    }

    /**
     * Returns the Integer as stored, so null is possible when productionType was never set; the 0
     * or 1 meaning is not checked here.
     */
    public Integer getProductionType() {
        return productionType;
    }

    public void setProductionType(Integer productionType) {
        this.productionType = productionType;
    }

    public String getProgramFileName() {
        return programFileName;
    }

    public void setProgramFileName(String programFileName) {
        this.programFileName = programFileName;
    }

    public String getProgramFileUrl() {
        return programFileUrl;
    }

    public void setProgramFileUrl(String programFileUrl) {
        this.programFileUrl = programFileUrl;
    }

    /**
     * Starts as 0.0, so an unset qualified count reads as zero rather than null.
     */
    public Double getQualifiedProcessCount() {
        return qualifiedProcessCount;
    }

    public void setQualifiedProcessCount(Double qualifiedProcessCount) {
        this.qualifiedProcessCount = qualifiedProcessCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getSpoiledProcessCount() {
        return spoiledProcessCount;
    }

    public void setSpoiledProcessCount(Double spoiledProcessCount) {
        this.spoiledProcessCount = spoiledProcessCount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getTechnologyCode() {
        return technologyCode;
    }

    public void setTechnologyCode(String technologyCode) {
        this.technologyCode = technologyCode;
    }

    public String getTechnologyFileName() {
        return technologyFileName;
    }

    public void setTechnologyFileName(String technologyFileName) {
        this.technologyFileName = technologyFileName;
    }

    public String getTechnologyFileUrl() {
        return technologyFileUrl;
    }

    public void setTechnologyFileUrl(String technologyFileUrl) {
        this.technologyFileUrl = technologyFileUrl;
    }

    /**
     * Returns null until set, because theoreticalTime has no initializer.
     */
    public Long getTheoreticalTime() {
        return theoreticalTime;
    }

    public void setTheoreticalTime(Long theoreticalTime) {
        this.theoreticalTime = theoreticalTime;
    }

    /**
     * Starts at 0.0 like the other process counts and changes only through its setter.
     */
    public Double getUnqualifiedProcessCount() {
        return unqualifiedProcessCount;
    }

    public void setUnqualifiedProcessCount(Double unqualifiedProcessCount) {
        this.unqualifiedProcessCount = unqualifiedProcessCount;
    }

    /**
     * workerId has no initializer and reads as null until set, while workerName starts as "".
     */
    public Long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
