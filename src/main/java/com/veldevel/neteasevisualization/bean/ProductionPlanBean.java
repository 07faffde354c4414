/*
 * Holds one production plan list item as a plain mutable object with a no-argument constructor and
 * a getter and setter for every field, each of which stores or returns the value unchanged with no
 * checks or derived values. Several text fields start as "-" or an empty string and several
 * quantities start at 0.0, so a partly filled item still returns non-null values there until a
 * setter replaces them, while every other wrapper field stays null until set. The primitive fields
 * productionType and isLeaderPlan instead start at 0 and false.
 */
package com.veldevel.neteasevisualization.bean;

/**
 * 生产计划列表项
 */
public class ProductionPlanBean {
    /**
     * Its accessors are named getMine and setMine, so under JavaBeans naming the property is mine,
     * not isMine. The field starts null, so check it before unboxing it into a boolean.
     */
    private Boolean isMine;
    /**
     * Starts null, unlike partCount and the ratio and count fields below that start at 0.0, so
     * arithmetic on it needs a null check first.
     */
    private Double actualFinishedAmount;//实际生产数量
    /**
     * Defaults to "-" rather than an empty string, as materialCode does, so an item with no order
     * code still shows a placeholder. setOrderCode can still replace it with null.
     */
    private String orderCode = "-";//客户订单编号
    private Long dispatchGroupId;
    private Long id;
    private Long orderId;//客户订单ID
    /**
     * Kept as text, while startTime, planningEndTime, deliverTime and the gmt fields are Long
     * values, so the two kinds of end time cannot be compared without conversion.
     */
    private String planEndTime;
    private Long planId;
    private Long productionCount;
    private Long procedureId;//工序ID
    /**
     * Starts at 0.0, so a fresh item reports zero parts instead of null. productionCount, by
     * contrast, is a Long that starts null.
     */
    private Double partCount = 0.0;//产品数量
    private String procedureName = "";//工序名称
    private String procedureRemark;//工序备注
    /**
     * Wrapper types such as this one start null, so comparing it with an int literal through
     * unboxing throws NullPointerException when no state was set.
     */
    private Integer planState;//计划状态
    private Integer splitPlanType;
    private String materialCode = "-";
    private Double needAmount;
    /**
     * processRatio, defaultCount and executeCount all start at 0.0, so reading them on a fresh
     * item returns zero rather than null.
     */
    private Double processRatio = 0.0;
    private Double defaultCount = 0.0;
    private Double executeCount = 0.0;
    /**
     * Empty by default, like the procedure, material, specification, device, product, part and
     * worker name text fields, so these can be displayed or concatenated without a null check
     * until a setter stores null.
     */
    private String productionBatchCode = "";//订单批号
    private Integer processedCount;//工序完成数量
    private String materialQualityName;
    private String materialName = "";
    private String specification = "";
    private String deviceId = "";//工序设备ID
    private String deviceName = "";//工序设备名称
    /**
     * Nullable three-state flag: null until set, then true or false, so a plain if on it needs a
     * null check.
     */
    private Boolean hasDespatchRecord;//是否有派工记录
    private String deviceCode = "";//工序设备代号
    private Double qualifiedProcessCount;//合格工序数量
    private Double unqualifiedProcessCount;//不合格工序数量
    private Double spoiledProcessCount;//报废工序数量
    /**
     * Primitive int, so it reads 0 when never set and can never hold null, unlike the Integer
     * fields planState, splitPlanType and type.
     */
    private int productionType;//生产计划类型
    /**
     * Primitive boolean whose getter is isLeaderPlan and setter setLeaderPlan, so under JavaBeans
     * naming the property is leaderPlan. It reads false when never set.
     */
    private boolean isLeaderPlan; //是否主导计划
    private Long gmtCreate;
    private Long gmtModified;
    private String internalModel;

    private Integer type;//任务单类型
    private Long startTime; //生产计划开始时间
    private Long planningEndTime;//生产计划结束时间;
    private String productName = "";
    private String partName = "";
    private Long deliverTime;
    private Boolean currentUserTurn; //轮到你打卡
    private String itemModel;
    private String optional;
    private String productionOrderCode;

    /**
     * Starts null, and no link to workerName is kept, so setting one does not update the other.
     */
    private Long workerId;//工人id
    private String workerName = "";//工人姓名

    /**
     * Leaves every field at its declared default. Callers fill the item through the setters in any
     * order, since no setter reads another field.
     */
    public ProductionPlanBean() {
    }

    public Double getActualFinishedAmount() {
        return actualFinishedAmount;
    }

    public void setActualFinishedAmount(Double actualFinishedAmount) {
        this.actualFinishedAmount = actualFinishedAmount;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getProductionCount() {
        return productionCount;
    }

    public void setProductionCount(Long productionCount) {
        this.productionCount = productionCount;
    }

    public Boolean getMine() {
        return isMine;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public Long getDispatchGroupId() {
        return dispatchGroupId;
    }

    public void setDispatchGroupId(Long dispatchGroupId) {
        this.dispatchGroupId = dispatchGroupId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Double getProcessRatio() {
        return processRatio;
    }

    public void setProcessRatio(Double processRatio) {
        this.processRatio = processRatio;
    }

    public Double getDefaultCount() {
        return defaultCount;
    }

    public void setDefaultCount(Double defaultCount) {
        this.defaultCount = defaultCount;
    }

    public Double getExecuteCount() {
        return executeCount;
    }

    public void setExecuteCount(Double executeCount) {
        this.executeCount = executeCount;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * instance field that starts null like the rest.
     */
    private String unitType;//工序单元类型

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getProductionBatchCode() {
        return productionBatchCode;
    }

    public void setProductionBatchCode(String productionBatchCode) {
        this.productionBatchCode = productionBatchCode;
    }

    public String getMaterialQualityName() {
        return materialQualityName;
    }

    public void setMaterialQualityName(String materialQualityName) {
        this.materialQualityName = materialQualityName;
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

    public Double getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(Double needAmount) {
        this.needAmount = needAmount;
    }

    public String getProcedureRemark() {
        return procedureRemark;
    }

    public void setProcedureRemark(String procedureRemark) {
        this.procedureRemark = procedureRemark;
    }

    public Integer getSplitPlanType() {
        return splitPlanType;
    }

    public void setSplitPlanType(Integer splitPlanType) {
        this.splitPlanType = splitPlanType;
    }

    public Integer getPlanState() {
        return planState;
    }

    public void setPlanState(Integer planState) {
        this.planState = planState;
    }

    public Boolean getHasDespatchRecord() {
        return hasDespatchRecord;
    }

    public void setHasDespatchRecord(Boolean hasDespatchRecord) {
        this.hasDespatchRecord = hasDespatchRecord;
    }

    public boolean isLeaderPlan() {
        return isLeaderPlan;
    }

    public void setLeaderPlan(boolean leaderPlan) {
        isLeaderPlan = leaderPlan;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getCurrentUserTurn() {
        return currentUserTurn;
    }

    public void setCurrentUserTurn(Boolean currentUserTurn) {
        this.currentUserTurn = currentUserTurn;
    }

    public String getItemModel() {
        return itemModel;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getProductionOrderCode() {
        return productionOrderCode;
    }

    public void setProductionOrderCode(String productionOrderCode) {
        this.productionOrderCode = productionOrderCode;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getPlanningEndTime() {
        return planningEndTime;
    }

    public void setPlanningEndTime(Long planningEndTime) {
        this.planningEndTime = planningEndTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(Long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Double getQualifiedProcessCount() {
        return qualifiedProcessCount;
    }

    public void setQualifiedProcessCount(Double qualifiedProcessCount) {
        this.qualifiedProcessCount = qualifiedProcessCount;
    }

    public Double getUnqualifiedProcessCount() {
        return unqualifiedProcessCount;
    }

    public void setUnqualifiedProcessCount(Double unqualifiedProcessCount) {
        this.unqualifiedProcessCount = unqualifiedProcessCount;
    }

    public Double getSpoiledProcessCount() {
        return spoiledProcessCount;
    }

    public void setSpoiledProcessCount(Double spoiledProcessCount) {
        this.spoiledProcessCount = spoiledProcessCount;
    }

    public int getProductionType() {
        return productionType;
    }

    public void setProductionType(int productionType) {
        this.productionType = productionType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Double getPartCount() {
        return partCount;
    }

    public void setPartCount(Double partCount) {
        this.partCount = partCount;
    }

    public Long getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(Long procedureId) {
        this.procedureId = procedureId;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    /**
     * processedCount is an Integer while the qualified, unqualified and spoiled process counts are
     * Double, so combining them mixes integer and floating-point values.
     */
    public Integer getProcessedCount() {
        return processedCount;
    }

    public void setProcessedCount(Integer processedCount) {
        this.processedCount = processedCount;
    }

    public Long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    /**
     * Returns the empty-string default until setWorkerName is called, so an item with no worker
     * shows a blank name rather than null.
     */
    public String getWorkerName() {
        return workerName;
    }

    /**
     * Stores the argument as given, so passing null overwrites the empty-string default and
     * getWorkerName then returns null.
     */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
