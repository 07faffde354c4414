/*
 * Carries one order line as plain mutable data: material and product naming, part details, counts,
 * planning flags and ids. Each field is exposed through a getter and setter with nothing in
 * between. Every field is a reference type and none is initialized, so each getter returns null
 * until its setter runs. The class neither checks nor relates fields to one another. Consistency
 * between, say, finished and planned, or partCount and semifinishedCount, is left to whoever fills
 * the object.
 */
package com.veldevel.neteasevisualization.bean;

public class OrderDetailBean {

    private String materialCode;
    private String materialName;
    private String specification;
    private String productInternalModel;
    /**
     * Typed Object, so callers must check the runtime type before casting; getCode returns
     * whatever was stored, including null.
     */
    private Object code;
    /**
     * Boolean fields here have three states: TRUE, FALSE or null. Test them with
     * Boolean.TRUE.equals(value) rather than unboxing inside an if, which throws on null.
     */
    private Boolean finished;
    /**
     * Integer rather than int, so the value can be null; assigning a null getter result to an int
     * throws NullPointerException.
     */
    private Integer hasProcedure;
    private Integer itemType;
    private String optional;
    private String partCode;
    private Integer partCount;
    /**
     * Ids are Long. Compare two of them with equals, since == on boxed Longs gives reliable
     * results only within the cached range -128 to 127.
     */
    private Long partId;
    private Integer partIndex;
    private String partMaterialName;
    private String partModel;
    private String partName;
    private Integer partProcessRatio;
    private String partSpec;
    private String partSpecAided;

    /**
     * Kept apart from planned below. The spelling planedALl is baked into getPlanedALl and
     * setPlanedALl, so renaming the field means renaming both accessors as well.
     */
    private Boolean planedALl;
    private Boolean planned;

    private Long productId;
    private String productName;
    private Integer productionType;
    private Integer semifinishedCount;
    private Long splitItemId;
    private Long technologyId;

    /**
     * Each accessor stores or returns the value unchanged, with no validation, trimming or
     * defaulting.
     */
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
     * Returns the stored reference as is; no copy or conversion is made.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public Integer getHasProcedure() {
        return hasProcedure;
    }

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
