/*
 * Serializable holder for one material record. It mixes stock location, material category,
 * stock-in and stock-out types, order and batch references, quantities, units, applicant and
 * timestamps, with a getter and setter per field and no logic. The class also nests lists of its
 * own type for unit choices, batches and options, so one object can carry a tree of further
 * records. Because it implements Serializable, everything reachable from it is written and read
 * together, nested lists included.
 */
package com.veldevel.neteasevisualization.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value and makes objects serialized earlier fail to deserialize
 * with InvalidClassException.
 */
public class MaterielInfoBean implements Serializable {

//    id	int	物料流水ID（查询物料流水和撤销入库接口使用此ID，不能为0）
//    stockId	int	仓库ID
//    warehouseId	int	库位ID
//    warehouseName	String	库位
//    materialId	int	物料ID
//    smallId	int	物料小类ID
//    smallName	String	物料小类名称
//    stockInType	int	入库类型（编码）
//    stockInTypeDesc	String	入库类型（描述）
//    stockOutType	int	出库类型（编码）
//    orderId	int	流程专委会ID
//    orderCode	String	流程专委单号
//    productionBatchId	int	生产批次ID
//    productionBatchCode	String	生产批次单号
//    productionBatch	String	批次号
//    timeOfStockIn	Long	入库时间
//    timeOfStockOut
//    Long	出库时间
//    itemAmount	Double	批次分配数量（库存数量）
//    amount	Double	出库数量
//    availableAmount	Double	可用数量
//    conversionValue	int	转换号
//    unitType	int	单位类型（编码1 基础单位，2 自定义单位）
//    unitOfQuantity	String	数量单位（描述）
//    remark	String	备注
//    applicantName	String	申请人
//    unitTypeId	int	基础单位
//    materialCode	String	物料编码

    private int id;//	int	物料流水ID（查询物料流水和撤销入库接口使用此ID，不能为0）
    private int stockId;//	int	仓库ID
    private int warehouseId;//	int	库位ID
    private int splitId;// 分配表ID
    private String warehouseName;//	String	库位
    private int materialId;//	int	物料ID
    private String materialCode;//	String	物料编码
    private String smallName;//	String	物料小类名称
    private int smallId;//	int	物料小类ID
    private int stockInType;//	int	入库类型（编码）
    private String stockInTypeDesc;// 入库类型（描述）
    private int stockOutType;//	int	出库类型（编码）
    private int orderId;//	int	流程专委会ID
    private String orderCode;//	String	流程专委单号
    private int productionBatchId;//	int	生产批次ID
    private String productionBatchCode;//	String	生产批次单号
    private int batchId;//	int	批次ID
    private String productionBatch;//	String	批次号
    /**
     * Times are boxed Longs and stay null until set. Unboxing a null one into a long parameter
     * throws NullPointerException.
     */
    private Long timeOfStockIn;//	Long	入库时间
    private Long timeOfStockOut;//	Long	出库时间
    /**
     * Quantities are boxed Doubles, so unset amounts are null rather than 0.0 and need a null
     * check before arithmetic or comparison.
     */
    private Double itemAmount;//	Double	批次分配数量（库存数量）
    private Double amount;//	Double	出库数量
    private Double availableAmount;//	Double	可用数量
    private int conversionValue;//	int	转换号
    /**
     * The int field reads 0 when unset, which matches neither of the two codes its note lists.
     */
    private int unitType;//	int	单位类型（编码1 基础单位，2 自定义单位）
    private int unitTypeId;// 单位
    /**
     * The three self-typed lists below start as null. Each element is a full MaterielInfoBean that
     * may carry its own lists, so serialization walks the whole tree. If a list contains an object
     * already written, Java serialization records a back-reference instead of looping.
     */
    private List<MaterielInfoBean> unitTypeList; // 单位列表
    private List<MaterielInfoBean> batchList;
    private String batchValue;
    private List<MaterielInfoBean> option;
    private String unitOfQuantity;//	String	数量单位（描述）
    private String remark;//	String	备注
    private String applicantName;//	String	申请人
    private int applicantId;
    private String description;
    /**
     * These timestamps are Longs, unlike gmtCreate in KBChart5Sub1Bean, which is a String.
     */
    private Long gmtCreate;
    private Long gmtModified;
    /**
     * validTime is an int, so an unset shelf life reads 0.
     */
    private int validTime; // 保质期

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    /**
     * 生产批次单号
     */
    public String getProductionBatchCode() {
        return productionBatchCode;
    }

    public void setProductionBatchCode(String productionBatchCode) {
        this.productionBatchCode = productionBatchCode;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getSplitId() {
        return splitId;
    }

    public void setSplitId(int splitId) {
        this.splitId = splitId;
    }


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }


    public String getStockInTypeDesc() {
        return stockInTypeDesc;
    }

    public void setStockInTypeDesc(String stockInTypeDesc) {
        this.stockInTypeDesc = stockInTypeDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result affect this
     * object.
     */
    public List<MaterielInfoBean> getUnitTypeList() {
        return unitTypeList;
    }

    public void setUnitTypeList(List<MaterielInfoBean> unitTypeList) {
        this.unitTypeList = unitTypeList;
    }

    public List<MaterielInfoBean> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<MaterielInfoBean> batchList) {
        this.batchList = batchList;
    }

    public List<MaterielInfoBean> getOption() {
        return option;
    }

    public void setOption(List<MaterielInfoBean> option) {
        this.option = option;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns null when no amount was set; assigning the result to a double variable throws
     * NullPointerException in that case.
     */
    public Double getAmount() {
        return amount;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public int getApplicantId() {
        return applicantId;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public void setConversionValue(int conversionValue) {
        this.conversionValue = conversionValue;
    }

    public int getConversionValue() {
        return conversionValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when setId was never called. The field's own note says 0 is not accepted as a flow
     * id, so callers should check the value before using it.
     */
    public int getId() {
        return id;
    }

    public void setItemAmount(Double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public Double getItemAmount() {
        return itemAmount;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setProductionBatch(String productionBatch) {
        this.productionBatch = productionBatch;
    }

    public String getProductionBatch() {
        return productionBatch;
    }

    public void setProductionBatchId(int productionBatchId) {
        this.productionBatchId = productionBatchId;
    }

    public int getProductionBatchId() {
        return productionBatchId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSmallId(int smallId) {
        this.smallId = smallId;
    }

    public int getSmallId() {
        return smallId;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public int getStockId() {
        return stockId;
    }

    public void setStockInType(int stockInType) {
        this.stockInType = stockInType;
    }

    public int getStockInType() {
        return stockInType;
    }

    public void setStockOutType(int stockOutType) {
        this.stockOutType = stockOutType;
    }

    public int getStockOutType() {
        return stockOutType;
    }

    public void setTimeOfStockIn(Long timeOfStockIn) {
        this.timeOfStockIn = timeOfStockIn;
    }

    public Long getTimeOfStockIn() {
        return timeOfStockIn;
    }

    public void setTimeOfStockOut(Long timeOfStockOut) {
        this.timeOfStockOut = timeOfStockOut;
    }

    public Long getTimeOfStockOut() {
        return timeOfStockOut;
    }

    public void setUnitOfQuantity(String unitOfQuantity) {
        this.unitOfQuantity = unitOfQuantity;
    }

    public String getUnitOfQuantity() {
        return unitOfQuantity;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public int getUnitTypeId() {
        return unitTypeId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getBatchValue() {
        return batchValue;
    }

    public void setBatchValue(String batchValue) {
        this.batchValue = batchValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }
}
