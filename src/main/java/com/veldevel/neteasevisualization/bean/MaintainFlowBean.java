/*
 * Holder for one inspection record tied to a work order. It covers the inspection method, content,
 * criterion, result, remark, record time and related ids, with a getter and setter per field and
 * no logic.
 */
package com.veldevel.neteasevisualization.bean;

public class MaintainFlowBean {

    /**
     * The ids and recordTime are boxed Longs, so an absent value stays null. Passing a null one to
     * a parameter of type long unboxes it and throws NullPointerException.
     */
    private Long id;
    private String inspectWay;
    private Long inspectionConfigDetailId;
    private String inspectionContent;
    private String inspectionCriterion;
    /**
     * inspectionIsPass is a Boolean and so has three states: true, false and null.
     */
    private Boolean inspectionIsPass;
    private String inspectionRemark;
    /**
     * isPass is typed Object, so the stored value can be of any type. Callers must check it with
     * instanceof before casting.
     */
    private Object isPass;
    private Long recordTime;
    private Long subscriptionId;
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
