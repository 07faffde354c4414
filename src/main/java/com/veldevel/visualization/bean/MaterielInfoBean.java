/*
 * Describes a material stock entry: material and batch identifiers, warehouse, applicant, stock-in
 * and stock-out types and times, quantities and unit details, plus a remark, a description and
 * creation and modification times. The same class is reused for nested items: batchList,
 * unitTypeList and option each hold further MaterielInfoBean instances, so one object can carry
 * its batches, unit choices and options. Because it implements Serializable, writing one object
 * also writes every nested list and its elements, and each list implementation must itself be
 * serializable.
 */
package com.veldevel.visualization.bean;

import java.io.Serializable;
import java.util.List;

public class MaterielInfoBean implements Serializable {

    /**
     * materialCode : 2
     * materialId : 2
     * productionBatchCode : 321
     * batchId : 321
     * splitId : 1
     * orderId : 1
     * stockInTypeDesc : sasdsa
     */
    private String materialCode;
    /**
     * Primitive int ids read 0 when they were never set, so a missing id cannot be told apart from
     * a real id of 0; this holds for every int field in the class.
     */
    private int materialId;
    /**
     * productionBatchCode and productionBatch are separate strings, and batchId and
     * productionBatchId are separate ints. The setters never copy one into the other, so code that
     * fills one of each pair must set the matching field itself.
     */
    private String productionBatchCode;
    private int batchId;
    private int splitId;
    private int orderId;
    private String stockInTypeDesc;
    /**
     * The three nested lists start as null rather than empty, so a caller must null-check them
     * before iterating. Each element is a full MaterielInfoBean, and elements may have nested
     * lists of their own.
     */
    private List<MaterielInfoBean> batchList;
    private List<MaterielInfoBean> unitTypeList;
    private List<MaterielInfoBean> option;
    /**
     * Double wrappers are null when absent; assigning one to a double without a null check throws
     * NullPointerException. The same applies to availableAmount and itemAmount.
     */
    private Double amount;//物料总数
    private int applicantId;//申请人ID
    private String applicantName;
    private Double availableAmount;//可用库存
    /**
     * Held as an int, so only whole-number conversion values can be stored.
     */
    private int conversionValue;//转换值
    private int id;
    private Double itemAmount;//子项总量
    private String orderCode;//单据编号
    private String productionBatch;//批次号
    private int productionBatchId;//批次ID
    private String remark;//备注
    private int smallId;
    private String smallName;
    private int stockId;
    /**
     * stockInType and stockOutType are numeric codes with no meaning assigned here;
     * stockInTypeDesc holds a separate text description and is not derived from stockInType.
     */
    private int stockInType;//入库类型
    private int stockOutType;//出库类型
    /**
     * Long wrappers, so an absent time stays null instead of reading 0. The unit of these values
     * is not fixed by this class, and the same holds for gmtCreate and gmtModified.
     */
    private Long timeOfStockIn;//入库时间
    private Long timeOfStockOut;//出库时间
    private String unitOfQuantity;//数量单位
    /**
     * unitType and unitTypeId are independent ints alongside the unitOfQuantity text, and nothing
     * here keeps the three consistent.
     */
    private int unitType;//数量单位类型
    private int unitTypeId;//数量单位类型ID
    private int warehouseId;//仓库ID
    private String warehouseName;//仓库名
    private String batchValue;
    private String description;
    private Long gmtCreate;
    private Long gmtModified;
    /**
     * Stored as a plain int with no unit given in this class.
     */
    private int validTime;//有效期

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
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object; the other list getters behave the same way.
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

    /**
     * The class defines no equals or hashCode, so two instances with identical ids still count as
     * different objects in sets, maps and list lookups.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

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
