/*
 * Carries the details of one order line (material, part, product and planning fields) as a mutable
 * bean with one getter and one setter per field and no other logic. Nothing is computed or
 * validated: each setter stores its argument as given and each getter returns it. Every field has
 * an object type, so each starts null until set, which lets an absent value be told apart from
 * zero or false.
 */
package com.veldevel.visualization.bean;

public class OrderDetailBean {
    private String materialCode;

    private String materialName;

    private String specification;

    private String productInternalModel;

    /**
     * Declared as Object, so it accepts a value of any type, and a reader has to check the runtime
     * type before casting it.
     */
    private Object code;

    private String optional;

    /**
     * Integer, Long and Boolean fields stay null when never set. Assigning one of their getters to
     * an int, long or boolean unboxes it and throws a NullPointerException in that case.
     */
    private Integer semifinishedCount;

    private Boolean finished;

    private Integer hasProcedure;

    private Integer itemType;

    private String partCode;

    private Integer partCount;

    private Long partId;

    private String partMaterialName;

    private String partModel;

    private String partName;

    private Integer partProcessRatio;

    private String partSpec;

    private String partSpecAided;

    /**
     * planedALl and planned are separate fields with separate accessors, and setting one leaves
     * the other unchanged.
     */
    private Boolean planedALl;

    private Boolean planned;

    private Long productId;

    private String productName;

    private Integer productionType;

    /**
     * The Long ids compare by value only with equals. Comparing two boxed ids with == tests
     * identity and can be false for equal numbers outside the small cached range.
     */
    private Long splitItemId;

    private Long technologyId;

    private Integer partIndex;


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

    public String getProductInternalModel() {
        return productInternalModel;
    }

    public void setProductInternalModel(String productInternalModel) {
        this.productInternalModel = productInternalModel;
    }

    /**
     * Returns the stored object itself, not a copy, so if the value is mutable, a change made
     * through it by a caller also changes what this bean holds.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns null, not false, if setFinished was never called.
     */
    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public Integer getHasProcedure() {
        return hasProcedure;
    }

    /**
     * An Integer rather than a Boolean, so any int value is stored as given, and nothing here
     * limits it to particular values.
     */
    public void setHasProcedure(Integer hasProcedure) {
        this.hasProcedure = hasProcedure;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public Integer getPartCount() {
        return partCount;
    }

    public void setPartCount(Integer partCount) {
        this.partCount = partCount;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public Integer getPartIndex() {
        return partIndex;
    }

    public void setPartIndex(Integer partIndex) {
        this.partIndex = partIndex;
    }

    public String getPartMaterialName() {
        return partMaterialName;
    }

    public void setPartMaterialName(String partMaterialName) {
        this.partMaterialName = partMaterialName;
    }

    public String getPartModel() {
        return partModel;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Integer getPartProcessRatio() {
        return partProcessRatio;
    }

    public void setPartProcessRatio(Integer partProcessRatio) {
        this.partProcessRatio = partProcessRatio;
    }

    public String getPartSpec() {
        return partSpec;
    }

    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }

    public String getPartSpecAided() {
        return partSpecAided;
    }

    public void setPartSpecAided(String partSpecAided) {
        this.partSpecAided = partSpecAided;
    }

    public Boolean getPlanedALl() {
        return planedALl;
    }

    public void setPlanedALl(Boolean planedALl) {
        this.planedALl = planedALl;
    }

    public Boolean getPlanned() {
        return planned;
    }

    public void setPlanned(Boolean planned) {
        this.planned = planned;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductionType() {
        return productionType;
    }

    public void setProductionType(Integer productionType) {
        this.productionType = productionType;
    }

    public Integer getSemifinishedCount() {
        return semifinishedCount;
    }

    public void setSemifinishedCount(Integer semifinishedCount) {
        this.semifinishedCount = semifinishedCount;
    }

    public Long getSplitItemId() {
        return splitItemId;
    }

    public void setSplitItemId(Long splitItemId) {
        this.splitItemId = splitItemId;
    }

    public Long getTechnologyId() {
        return technologyId;
    }

    public void setTechnologyId(Long technologyId) {
        this.technologyId = technologyId;
    }
}
