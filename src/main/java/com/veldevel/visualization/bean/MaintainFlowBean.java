/*
 * Holds one inspection step record in a maintenance flow. Its ids tie it to a work order, a
 * subscription and an inspection config detail, and it carries the inspection method, content and
 * criterion, the outcome fields, a remark and a record time. Every member is a plain getter or
 * setter with no validation, and the numeric fields use wrapper types, so each of them can be
 * null.
 */
package com.veldevel.visualization.bean;

public class MaintainFlowBean {

    /**
     * id : 321
     * inspectWay : 100901
     * inspectionConfigDetailId : 936
     * inspectionContent : 产品配合紧密良好
     * inspectionCriterion : 产品配合紧密良好
     * inspectionIsPass : null
     * inspectionRemark : null
     * isPass : null
     * recordTime : 1631505573224
     * subscriptionId : 263
     * workOrderCode : 49
     * workOrderId : 1285
     */

    private Long id;
    private String inspectWay;
    /**
     * The ids and the record time use Long rather than long, so an absent value stays null instead
     * of turning into 0; unboxing one that is null throws NullPointerException.
     */
    private Long inspectionConfigDetailId;
    private String inspectionContent;
    private String inspectionCriterion;
    /**
     * Boolean wrapper with three states, null, true or false; code that assigns it to a boolean
     * without a null check throws when the value is null.
     */
    private Boolean inspectionIsPass;
    private String inspectionRemark;
    /**
     * Declared as Object, so any value type can be stored here; callers must check the runtime
     * type before casting it.
     */
    private Object isPass;
    private Long recordTime;
    private Long subscriptionId;
    /**
     * Kept as text even though the sample shows a number, so non-digit codes and leading zeros are
     * kept as they are.
     */
    private String workOrderCode;
    private Long workOrderId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInspectWay() {
        return inspectWay;
    }

    public void setInspectWay(String inspectWay) {
        this.inspectWay = inspectWay;
    }

    public Long getInspectionConfigDetailId() {
        return inspectionConfigDetailId;
    }

    public void setInspectionConfigDetailId(Long inspectionConfigDetailId) {
        this.inspectionConfigDetailId = inspectionConfigDetailId;
    }

    public String getInspectionContent() {
        return inspectionContent;
    }

    public void setInspectionContent(String inspectionContent) {
        this.inspectionContent = inspectionContent;
    }

    public String getInspectionCriterion() {
        return inspectionCriterion;
    }

    public void setInspectionCriterion(String inspectionCriterion) {
        this.inspectionCriterion = inspectionCriterion;
    }

    public Boolean getInspectionIsPass() {
        return inspectionIsPass;
    }

    public void setInspectionIsPass(Boolean inspectionIsPass) {
        this.inspectionIsPass = inspectionIsPass;
    }

    public String getInspectionRemark() {
        return inspectionRemark;
    }

    public void setInspectionRemark(String inspectionRemark) {
        this.inspectionRemark = inspectionRemark;
    }

    public Object getIsPass() {
        return isPass;
    }

    public void setIsPass(Object isPass) {
        this.isPass = isPass;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
