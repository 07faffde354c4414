/*
 * Holds one production plan record as a mutable data object with a public no-argument constructor
 * and a getter and setter per field, and no logic beyond storing values. Text fields shown to
 * users mostly start as "" or "-", and several quantity fields start at 0.0, so a freshly built
 * instance can be read without null checks on those. Every other wrapper field stays null until it
 * is set. Each setter stores exactly what it is given, including null, and so replaces any
 * default.
 */
package com.veldevel.visualization.bean;

/**
 * 生产计划
 */
public class ProductionPlanBean {
    /**
     * Wrapper type, so it is null until a value is set; nothing in this class assigns it.
     */
    private Long id;

    /**
     * Long like gmtModified; both are null on a new instance and change only through their
     * setters.
     */
    private Long gmtCreate;

    private Long gmtModified;

    /**
     * 完成数量（爽方共同确认数量）
     */
    private Double qualifiedProcessCount;

    /**
     * 未完成数量（爽方共同确定的未完成数量）
     */
    private Double unqualifiedProcessCount;

    /**
     * 废品数量
     */
    private Double spoiledProcessCount;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单号
     */
    private String orderCode = "-";

    /**
     * 排产最终工序id
     */
    private Long procedureId;

    /**
     * 工序名称
     */
    private String procedureName = "";

    /**
     * 需生产数量
     */
    private Integer processedCount;

    /**
     * 负责人id
     */
    private Long workerId;

    /**
     * 负责人
     */
    private String workerName = "";

    /**
     * 状态( 0:工单未开始计划 ,1 启动工单开始计划,2 :部分开工 ,3:部分完工 ,4:全部完工)
     */
    private Integer planState;

    /**
     * 有无派工记录
     */
    private Boolean hasDespatchRecord;

    /**
     * 设备名称
     */
    private String deviceName="" ;


    /**
     * 生产类型(1自制  2外协  3 外采)
     */

    private int productionType;

    /**
     * 设备编号
     */
    private String deviceId = "";

    /**
     * Stored as a Long with no default, so callers must check for null before doing arithmetic or
     * formatting with it.
     */
    private Long deliverTime;

    /**
     * 零件图号/名称
     */
    private String partName = "";

    /**
     * Starts at 0.0 rather than null, unlike the Double counts declared above it, so
     * getPartCount() returns 0.0 until a value is set.
     */
    private Double partCount = 0.0;

    /**
     * 零件编号
     */
    private String materialCode="-";

    //加工比率
    private Double processRatio = 0.0;

    //默认投入量
    private Double defaultCount = 0.0;

    //实际投入量
    private Double executeCount = 0.0;

    //计件单位
    private String unitType;

    //生产批号
    private String productionBatchCode = "";

    //物料名称
    private String materialName = "";

    //规格
    private String specification = "";

    /**
     * No default, so getNeedAmount() returns null on a new instance, unlike the nearby quantity
     * fields that start at 0.0.
     */
    private Double needAmount;

    //预计开始时间
    private Long startTime;
    //预计结束时间
    private Long planningEndTime;

    //操作者是否可操作
    private Boolean currentUserTurn;

    //是否是真实工序
    private Integer type;

    //是否是虚拟总工单
    private boolean isLeaderPlan;

    //机加键号
    private String internalModel;

    //机加键号
    private String itemModel;

    /**
     * Wrapper type with no default; null means no value has been set.
     */
    private Long dispatchGroupId;

    /**
     * Kept as a String, apart from the Long planningEndTime. This class does not keep the two in
     * step, so setting one leaves the other unchanged.
     */
    private String planEndTime;

    //零件名称
    private String productName="";

    //设备编码
    private String deviceCode="";


    /**
     * No default, so it reads null until set.
     */
    private String optional;

    /**
     * Separate from orderCode: this field starts as null, while orderCode starts as "-".
     */
    private String productionOrderCode;


    /**
     * Returns the stored text unchanged; nothing is parsed or formatted.
     */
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

    /**
     * Returns null until a state has been set. A caller that unboxes it to compare against the
     * state codes gets a NullPointerException in that case.
     */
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

    /**
     * Because the field is a primitive boolean read through an is-prefixed getter, it reads false
     * on a new instance, and bean-style tools see the property as leaderPlan.
     */
    public boolean isLeaderPlan() {
        return isLeaderPlan;
    }

    /**
     * Assigns the field without this, which works because the parameter name leaderPlan differs
     * from the field name isLeaderPlan.
     */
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

    /**
     * Primitive int, so an unset instance returns 0, which is not among the codes 1, 2 and 3
     * listed for this field.
     */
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

    /**
     * Returns "-" rather than null on a new instance; setOrderCode(null) replaces that default
     * with null.
     */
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
     * Held as an Integer, while the completed, unfinished and spoiled counts are Doubles, so
     * comparing them needs a type conversion and a null check.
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

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    /**
     * Leaves every field at its declared default: "" or "-" for the initialized strings, 0.0 for
     * the initialized counts, 0 and false for the primitives, and null for the rest.
     */
    public ProductionPlanBean() {
    }
}
