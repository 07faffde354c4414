/*
 * Holds the details of one production plan entry as a mutable object with a getter and setter for
 * each field, and no other logic. Identifiers, quantities, file names and URLs, permission flags
 * and nested lists are each kept in their own field, so no call order is needed and no field is
 * computed from another. Some Double quantities and many text fields are given 0.0 or an empty
 * string when declared, while the other wrapper fields start as null until a setter runs. The
 * planState field is a primitive int written through two setter overloads and read through an
 * Integer getter, and couldOperate can be read through two getters.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each accessor reads or writes one field directly with no validation, so a setter accepts null,
 * negative or out-of-range values as given and the matching getter returns them unchanged.
 */
public class ProductPlanDetailBean {

    /**
     * The field is a primitive int, so a new instance returns 0 here rather than null, and 0
     * cannot be told apart from a value that was never set.
     */
    public int getSplitPlanType() {
        return splitPlanType;
    }

    public void setSplitPlanType(int splitPlanType) {
        this.splitPlanType = splitPlanType;
    }

    private int splitPlanType;

    /**
     * Unlike the primitive int fields, this Long wrapper stays null until set, so a caller that
     * unboxes it into a long on an untouched instance gets a NullPointerException.
     */
    private Long dispatchGroupId;

    private Long scanDeviceId;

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

    /**
     * Primitive int with a default of 0, so reading it never yields null.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private Long splitId;

    public Long getSplitId() {
        return splitId;
    }

    public void setSplitId(Long splitId) {
        this.splitId = splitId;
    }

    /**
     * As a Boolean wrapper this has three states: true, false and null. Writing if
     * (bean.getNeedBindDevice()) on a fresh instance throws a NullPointerException during
     * unboxing.
     */
    private Boolean needBindDevice;

    public Boolean getNeedBindDevice() {
        return needBindDevice;
    }

    public void setNeedBindDevice(Boolean needBindDevice) {
        this.needBindDevice = needBindDevice;
    }

    private Integer materialId;

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    /**
     * This quantity has no initializer and starts as null, unlike thisQualifiedCount below.
     */
    private Double executeCount;

    public Double getExecuteCount() {
        return executeCount;
    }

    public void setExecuteCount(Double executeCount) {
        this.executeCount = executeCount;
    }

    /**
     * The 0.0 initializer makes getThisQualifiedCount() + 5.0 yield 5.0 on a fresh instance,
     * whereas the same expression on executeCount throws a NullPointerException during unboxing.
     */
    private Double thisQualifiedCount=0.0;

    public Double getThisQualifiedCount() {
        return thisQualifiedCount;
    }

    /**
     * The initializer only applies at construction; passing null here replaces the 0.0, and the
     * getter then returns null.
     */
    public void setThisQualifiedCount(Double thisQualifiedCount) {
        this.thisQualifiedCount = thisQualifiedCount;
    }

    //    选择上一道工序的名称
    private String thePreviousProcedureName;

    /**
     * No default is set, so this returns null until the setter runs, in contrast to procedureName,
     * which starts as an empty string.
     */
    public String getThePreviousProcedureName() {
        return thePreviousProcedureName;
    }

    public void setThePreviousProcedureName(String thePreviousProcedureName) {
        this.thePreviousProcedureName = thePreviousProcedureName;
    }

    //    上道工序的数量
    private Double thePreviousAmount = 0.0;

    /**
     * Like remainAmount, this starts at 0.0, so both can be read as numbers on a fresh instance
     * without a null check.
     */
    public Double getThePreviousAmount() {
        return thePreviousAmount;
    }

    public void setThePreviousAmount(Double thePreviousAmount) {
        this.thePreviousAmount = thePreviousAmount;
    }

    //    剩余生产数量
    private Double remainAmount = 0.0;

    public Double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    private String scanDeviceName;

    public String getScanDeviceName() {
        return scanDeviceName;
    }

    public void setScanDeviceName(String scanDeviceName) {
        this.scanDeviceName = scanDeviceName;
    }

    //        物料申请id
    private int materialRequisitionId;

    /**
     * Stored as a primitive int while most other ids here are Long wrappers, so an unset
     * requisition reads as 0 and values above Integer.MAX_VALUE cannot be held.
     */
    public int getMaterialRequisitionId() {
        return materialRequisitionId;
    }

    public void setMaterialRequisitionId(int materialRequisitionId) {
        this.materialRequisitionId = materialRequisitionId;
    }

    /**
     * Also a primitive int defaulting to 0, with the same range limit as materialRequisitionId.
     */
    private int waitExecuteQcTaskId;

    public int getWaitExecuteQcTaskId() {
        return waitExecuteQcTaskId;
    }

    public void setWaitExecuteQcTaskId(int waitExecuteQcTaskId) {
        this.waitExecuteQcTaskId = waitExecuteQcTaskId;
    }

    /**
     * Null until set; when code iterates over this list, it needs a null check on a fresh
     * instance.
     */
    private ArrayList<MaterialInfoBean> procedureMaterialList;

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes what
     * this object holds.
     */
    public ArrayList<MaterialInfoBean> getProcedureMaterialList() {
        return procedureMaterialList;
    }

    /**
     * Keeps the caller's list object rather than a new one, so later changes the caller makes to
     * that list show through the getter.
     */
    public void setProcedureMaterialList(ArrayList<MaterialInfoBean> procedureMaterialList) {
        this.procedureMaterialList = procedureMaterialList;
    }

    /**
     * Starts as null like procedureMaterialList, and the getter likewise hands back the stored
     * list object.
     */
    private ArrayList<QCTaskResult> qtTaskResultList;

    public ArrayList<QCTaskResult> getQtTaskResultList() {
        return qtTaskResultList;
    }

    public void setQtTaskResultList(ArrayList<QCTaskResult> qtTaskResultList) {
        this.qtTaskResultList = qtTaskResultList;
    }

    /**
     * Starts as an empty string, so calling length() on a fresh instance returns 0 instead of
     * throwing; passing null to the setter removes that guarantee.
     */
    private String orderComment = "";

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    /**
     * No initializer, so this remark is null by default, unlike remark further down, which starts
     * empty.
     */
    private String procedureRemark;

    public String getProcedureRemark() {
        return procedureRemark;
    }

    public void setProcedureRemark(String procedureRemark) {
        this.procedureRemark = procedureRemark;
    }

    private String materialQualityName;

    public String getMaterialQualityName() {
        return materialQualityName;
    }

    public void setMaterialQualityName(String materialQualityName) {
        this.materialQualityName = materialQualityName;
    }

    //    按钮标记，true：显示领料申请等按钮，false:不显示
    private Boolean buttonFlag;

    /**
     * Null is a third state here, distinct from false; using the result directly in a condition
     * throws a NullPointerException when the flag was never set.
     */
    public Boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(Boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    /**
     * Starts as null while thisQualifiedCount starts at 0.0, so the two need different null
     * handling.
     */
    private Double alreadyQualifiedCount;

    public Double getAlreadyQualifiedCount() {
        return alreadyQualifiedCount;
    }

    public void setAlreadyQualifiedCount(Double alreadyQualifiedCount) {
        this.alreadyQualifiedCount = alreadyQualifiedCount;
    }

    //    当前工作组需完成
    private Double currentGroupNeedCount;

    /**
     * No default value; this returns null until a caller sets it.
     */
    public Double getCurrentGroupNeedCount() {
        return currentGroupNeedCount;
    }

    public void setCurrentGroupNeedCount(Double currentGroupNeedCount) {
        this.currentGroupNeedCount = currentGroupNeedCount;
    }

    //  领取工装数量
    private Double needAmount;

    /**
     * Nullable like pickAmount; the two quantities are stored separately, and no method here
     * relates one to the other.
     */
    public Double getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(Double needAmount) {
        this.needAmount = needAmount;
    }

    //  需领用材料数量
    private Double pickAmount;

    public Double getPickAmount() {
        return pickAmount;
    }

    public void setPickAmount(Double pickAmount) {
        this.pickAmount = pickAmount;
    }

    //  物料代码 与物料名称和规格组合使用，显示为：PN-05162（逆变器）
    private String materialCode;

    /**
     * No method here joins code, name and specification; each is stored and returned on its own.
     */
    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    private String materialName;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    private String specification;

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    //    ABC类别 比如 A类，B类，C类
    private String materialType;

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * An Integer wrapper, so an unset status reads as null rather than 0, unlike the int fields
     * type and splitPlanType.
     */
    private Integer splitStatus;

    public Integer getSplitStatus() {
        return splitStatus;
    }

    public void setSplitStatus(Integer splitStatus) {
        this.splitStatus = splitStatus;
    }

    private ExtendInfoVO extendInfoVO;

    /**
     * Returns the stored ExtendInfoVO object itself, so changes made through the result are
     * visible through this object.
     */
    public ExtendInfoVO getExtendInfoVO() {
        return extendInfoVO;
    }

    public void setExtendInfoVO(ExtendInfoVO extendInfoVO) {
        this.extendInfoVO = extendInfoVO;
    }

    /**
     * 缺料工序用的
     */
    private ArrayList<Map<String, String>> stockList;

    /**
     * Each entry is a Map from String to String; the list and its maps are handed back as stored,
     * and the list is null until set.
     */
    public ArrayList<Map<String, String>> getStockList() {
        return stockList;
    }

    public void setStockList(ArrayList<Map<String, String>> stockList) {
        this.stockList = stockList;
    }

    private String unitType;

    /**
     * A primitive boolean that defaults to false, so its getter follows the isXxx naming and can
     * never return null.
     */
    private boolean postInOrder;

    public String getUnitType() {
        return unitType;
    }

    public boolean isPostInOrder() {
        return postInOrder;
    }

    public void setPostInOrder(boolean postInOrder) {
        this.postInOrder = postInOrder;
    }

    /**
     * Nullable Double that starts as null.
     */
    private Double defaultCount;

    public Double getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(Double defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    //    本批数量-->当前这条计划需生产的数量
    private Double quantityOfThisBatch;

    /**
     * Starts as null; nothing here checks it against remainAmount or the other quantities.
     */
    public Double getQuantityOfThisBatch() {
        return quantityOfThisBatch;
    }

    public void setQuantityOfThisBatch(Double quantityOfThisBatch) {
        this.quantityOfThisBatch = quantityOfThisBatch;
    }

    //    计划状态，存在多种
    private int planState;

    /**
     * Two overloads write this field. A call with an int value binds to this one, and a call with
     * an Integer object binds to the Integer overload below.
     */
    public void setPlanState(int planState) {
        this.planState = planState;
    }

    //    是否能操作，包括开始，文件预览，自检，暂停按钮
    private Boolean couldOperate;

    /**
     * Long wrapper that stays null until set.
     */
    private Long splitPrintId;

    /**
     * This getter and isCouldOperate below return the same field, so they always agree.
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
     * Returns a Boolean wrapper rather than a boolean, so unlike isPostInOrder it can return null.
     */
    public Boolean isCouldOperate() {
        return couldOperate;
    }

    public void setCouldOperate(Boolean couldOperate) {
        this.couldOperate = couldOperate;
    }

    //    是否新计划
    private Boolean isNewPlan;

    /**
     * The field is named isNewPlan, but the accessors drop the prefix and become getNewPlan and
     * setNewPlan. The setter assigns without this because the parameter name newPlan does not
     * shadow the field.
     */
    public Boolean getNewPlan() {
        return isNewPlan;
    }

    public void setNewPlan(Boolean newPlan) {
        isNewPlan = newPlan;
    }

    //    是否可开始
    private Boolean couldStart;

    /**
     * Starts as null like couldOperate, so an unset value is neither true nor false.
     */
    public Boolean getCouldStart() {
        return couldStart;
    }

    public void setCouldStart(Boolean couldStart) {
        this.couldStart = couldStart;
    }

    /**
     * Autoboxes the primitive field, so this never returns null, and a fresh instance returns 0.
     */
    public Integer getPlanState() {
        return planState;
    }

    /**
     * Unboxes the argument into the int field. setPlanState(Integer.valueOf(3)) stores 3, while
     * passing null throws a NullPointerException and leaves the field unchanged.
     */
    public void setPlanState(Integer planState) {
        this.planState = planState;
    }

    //    插单拆单标志,是否领班新增计划
    private Boolean isLeaderPlan;

    /**
     * The same prefix dropping as isNewPlan applies: the field isLeaderPlan is reached through
     * getLeaderPlan and setLeaderPlan.
     */
    public Boolean getLeaderPlan() {
        return isLeaderPlan;
    }

    public void setLeaderPlan(Boolean leaderPlan) {
        isLeaderPlan = leaderPlan;
    }

    //  指派设备和人员列表
    private ArrayList<TaskAssignDevicePersonBean> despatchList;

    /**
     * Returns the stored list object and is null until set, following the same pattern as the
     * other list fields.
     */
    public ArrayList<TaskAssignDevicePersonBean> getDespatchList() {
        return despatchList;
    }

    public void setDespatchList(ArrayList<TaskAssignDevicePersonBean> despatchList) {
        this.despatchList = despatchList;
    }

    //    设备类型，0：生产设备，1：测试设备
    private Integer deviceType;

    /**
     * A nullable Integer, so besides the codes noted above it returns null when never set; no
     * check limits it to those codes.
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    //    派单项类型，0：设备派单项采集，1：操作设备派单项
    private Integer splitItemType;

    /**
     * Like deviceType, this accepts and returns any Integer, including null.
     */
    public Integer getSplitItemType() {
        return splitItemType;
    }

    public void setSplitItemType(Integer splitItemType) {
        this.splitItemType = splitItemType;
    }

    //    分派任务的信息,工序item和schedule不会携带这个字段
    private String optional;

    /**
     * Null by default, and no check is made on its content.
     */
    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    //    设备编号
    private String deviceCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    //    当前班组id
    private Long groupId;

    /**
     * Long wrapper that stays null until set.
     */
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    //    发货日期
    private String deliverTime;

    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    //    校验用户与执行人一致性
    private Boolean userMathchWorker = false;

    /**
     * Starts at false, so a fresh instance reports no match until a caller sets true; couldOperate
     * and couldStart differ because they start as null.
     */
    public Boolean getUserMathchWorker() {
        return userMathchWorker;
    }

    public void setUserMathchWorker(Boolean userMathchWorker) {
        this.userMathchWorker = userMathchWorker;
    }

    //    校验用户是否在任务所属班组中
    private Boolean isUserInThisGroup = false;

    /**
     * Defaults to false; the accessors drop the is prefix of the field name.
     */
    public Boolean getUserInThisGroup() {
        return isUserInThisGroup;
    }

    public void setUserInThisGroup(Boolean userInThisGroup) {
        isUserInThisGroup = userInThisGroup;
    }

    // 校验登陆用户是否拥有当前工作总数据的权益：用户是否为该班组的班组长
    private Boolean isUserTheLeaderOfThisOrg = false;

    /**
     * Also defaults to false, so all three permission checks deny until they are set explicitly.
     */
    public Boolean getUserTheLeaderOfThisOrg() {
        return isUserTheLeaderOfThisOrg;
    }

    public void setUserTheLeaderOfThisOrg(Boolean userTheLeaderOfThisOrg) {
        isUserTheLeaderOfThisOrg = userTheLeaderOfThisOrg;
    }

    //    产品内型
    private String productInternalModel;

    /**
     * No initializer, so this returns null until set.
     */
    public String getProductInternalModel() {
        return productInternalModel;
    }

    public void setProductInternalModel(String productInternalModel) {
        this.productInternalModel = productInternalModel;
    }

    /**
     * 半成品数量
     * 半成品指的是：上一道工序加工完的产品
     */
    private Double semifinishedCount = 0.0;

    /**
     * Starts at 0.0 like the other quantities that have initializers, so it can be read as a
     * number on a fresh instance.
     */
    public Double getSemifinishedCount() {
        return semifinishedCount;
    }

    public void setSemifinishedCount(Double semifinishedCount) {
        this.semifinishedCount = semifinishedCount;
    }

    /**
     * 生产订单编号
     */
    private String productionOrderCode = "";

    /**
     * Starts empty and is stored separately from orderCode; the two are never compared or synced.
     */
    public String getProductionOrderCode() {
        return productionOrderCode;
    }

    public void setProductionOrderCode(String productionOrderCode) {
        this.productionOrderCode = productionOrderCode;
    }

    /**
     * 批次号
     */
    private String productionBatchCode = "";

    /**
     * The setter appears before its getter, which has no effect on behaviour.
     */
    public void setProductionBatchCode(String productionBatchCode) {
        this.productionBatchCode = productionBatchCode;
    }

    public String getProductionBatchCode() {
        return productionBatchCode;
    }

    //    产品规格
    private String itemModel = "";

    /**
     * Defaults to an empty string rather than null.
     */
    public String getItemModel() {
        return itemModel;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    //    产品编码
    private String productCode = "";

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    //    实际开始时间  Long
    private Long actualStartTime;

    /**
     * A Long wrapper kept separately from startTime and planningEndTime, with no conversion or
     * ordering check between them.
     */
    public Long getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(Long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    /**
     * Each file name and URL pair is stored in two independent fields; nothing checks that both
     * are set together or that the URL is well formed.
     */
    private String controlPlanFileName = "";

    public String getControlPlanFileName() {
        return controlPlanFileName;
    }

    public void setControlPlanFileName(String controlPlanFileName) {
        this.controlPlanFileName = controlPlanFileName;
    }

    private String controlPlanFileUrl = "";

    public String getControlPlanFileUrl() {
        return controlPlanFileUrl;
    }

    public void setControlPlanFileUrl(String controlPlanFileUrl) {
        this.controlPlanFileUrl = controlPlanFileUrl;
    }

    private Long deviceId;

    /**
     * Separate from scanDeviceId; setting one leaves the other unchanged.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    private String deviceName = "";

    /**
     * Starts as an empty string, whereas scanDeviceName starts as null.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private Long id;

    /**
     * Long wrapper that stays null until set; nothing here makes it unique.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private String operationFileName = "";

    /**
     * Starts empty, like the other file name fields.
     */
    public String getOperationFileName() {
        return operationFileName;
    }

    public void setOperationFileName(String operationFileName) {
        this.operationFileName = operationFileName;
    }

    private String operationFileUrl = "";

    public String getOperationFileUrl() {
        return operationFileUrl;
    }

    public void setOperationFileUrl(String operationFileUrl) {
        this.operationFileUrl = operationFileUrl;
    }

    private String orderCode = "";

    /**
     * Independent of orderId; setting the code does not update the id, or the reverse.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    private String partCode = "";

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    private Double partCount;

    /**
     * No initializer, so this quantity is null until set.
     */
    public Double getPartCount() {
        return partCount;
    }

    public void setPartCount(Double partCount) {
        this.partCount = partCount;
    }

    private String partName = "";

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    private String pfemaFileName = "";

    /**
     * The pfema name and URL both start empty and are set separately, like the other file pairs.
     */
    public String getPfemaFileName() {
        return pfemaFileName;
    }

    public void setPfemaFileName(String pfemaFileName) {
        this.pfemaFileName = pfemaFileName;
    }

    private String pfemaFileUrl = "";

    public String getPfemaFileUrl() {
        return pfemaFileUrl;
    }

    public void setPfemaFileUrl(String pfemaFileUrl) {
        this.pfemaFileUrl = pfemaFileUrl;
    }

    private Long planningEndTime;

    /**
     * Nullable Long; no check ties it to startTime.
     */
    public Long getPlanningEndTime() {
        return planningEndTime;
    }

    public void setPlanningEndTime(Long planningEndTime) {
        this.planningEndTime = planningEndTime;
    }

    private Long procedureId;

    public Long getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(Long procedureId) {
        this.procedureId = procedureId;
    }

    private Integer procedureIndex;

    /**
     * An Integer wrapper, so an unset index reads as null rather than 0.
     */
    public Integer getProcedureIndex() {
        return procedureIndex;
    }

    public void setProcedureIndex(Integer procedureIndex) {
        this.procedureIndex = procedureIndex;
    }

    private String procedureName = "";

    public String getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    private String processFlowFileName = "";

    public String getProcessFlowFileName() {
        return processFlowFileName;
    }

    public void setProcessFlowFileName(String processFlowFileName) {
        this.processFlowFileName = processFlowFileName;
    }

    private String processFlowFileUrl = "";

    public String getProcessFlowFileUrl() {
        return processFlowFileUrl;
    }

    public void setProcessFlowFileUrl(String processFlowFileUrl) {
        this.processFlowFileUrl = processFlowFileUrl;
    }

    private String productName = "";

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    private String productionCycle = "";

    public String getProductionCycle() {
        return productionCycle;
    }

    public void setProductionCycle(String productionCycle) {
        this.productionCycle = productionCycle;
    }

    private Integer productionType;

    /**
     * Nullable Integer with no range check.
     */
    public Integer getProductionType() {
        return productionType;
    }

    public void setProductionType(Integer productionType) {
        this.productionType = productionType;
    }

    private String programFileName = "";

    public String getProgramFileName() {
        return programFileName;
    }

    public void setProgramFileName(String programFileName) {
        this.programFileName = programFileName;
    }

    private String programFileUrl = "";

    public String getProgramFileUrl() {
        return programFileUrl;
    }

    public void setProgramFileUrl(String programFileUrl) {
        this.programFileUrl = programFileUrl;
    }

    private Double qualifiedProcessCount = 0.0;

    /**
     * Starts at 0.0. No method ties the qualified, unqualified and spoiled quantities to each
     * other or to a total; for example, setting 8.0, 1.0 and 1.0 stores each value without
     * checking what they add up to.
     */
    public Double getQualifiedProcessCount() {
        return qualifiedProcessCount;
    }

    public void setQualifiedProcessCount(Double qualifiedProcessCount) {
        this.qualifiedProcessCount = qualifiedProcessCount;
    }

    private String remark = "";

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private Double spoiledProcessCount = 0.0;

    /**
     * Defaults to 0.0, matching qualifiedProcessCount and unqualifiedProcessCount.
     */
    public Double getSpoiledProcessCount() {
        return spoiledProcessCount;
    }

    public void setSpoiledProcessCount(Double spoiledProcessCount) {
        this.spoiledProcessCount = spoiledProcessCount;
    }

    private Long startTime;

    /**
     * Separate from actualStartTime; both are nullable Longs and are never derived from each
     * other.
     */
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    private String technologyCode = "";

    public String getTechnologyCode() {
        return technologyCode;
    }

    public void setTechnologyCode(String technologyCode) {
        this.technologyCode = technologyCode;
    }

    private String technologyFileName = "";

    public String getTechnologyFileName() {
        return technologyFileName;
    }

    public void setTechnologyFileName(String technologyFileName) {
        this.technologyFileName = technologyFileName;
    }

    private String technologyFileUrl = "";

    public String getTechnologyFileUrl() {
        return technologyFileUrl;
    }

    public void setTechnologyFileUrl(String technologyFileUrl) {
        this.technologyFileUrl = technologyFileUrl;
    }

    private Long theoreticalTime;

    /**
     * Long wrapper, null until set.
     */
    public Long getTheoreticalTime() {
        return theoreticalTime;
    }

    public void setTheoreticalTime(Long theoreticalTime) {
        this.theoreticalTime = theoreticalTime;
    }

    private Double unqualifiedProcessCount = 0.0;

    /**
     * Defaults to 0.0; nothing keeps it non-negative.
     */
    public Double getUnqualifiedProcessCount() {
        return unqualifiedProcessCount;
    }

    public void setUnqualifiedProcessCount(Double unqualifiedProcessCount) {
        this.unqualifiedProcessCount = unqualifiedProcessCount;
    }

    private Long workerId;

    /**
     * Null until set, whereas workerName starts as an empty string, so a fresh instance has a name
     * value but no id.
     */
    public Long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    private String workerName = "";

    public String getWorkerName() {
        return workerName;
    }

    /**
     * Like every other setter here, this stores the value as given, including null.
     */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
