/*
 * Stores one quality summary record as a plain mutable object. Every field is a nullable wrapper
 * that starts as null, and each getter and setter returns or stores the value unchanged. Unlike
 * QualitySubBean it has no Parcel support, and its wrongValue is a String where QualitySubBean
 * stores a Long.
 */
package com.veldevel.visualization.bean;

public class QualitySummaryDataBean {
    private Integer amount;
    private Long gmtCreate;
    private Long gmtModified;
    private Long id;
    /**
     * A Boolean wrapper, so null means no result and is distinct from both true and false.
     */
    private Boolean isPass;
    private Long qcErrorDefineId;
    private Long qcTaskId;
    private String remark;
    private Long subscriptionId;
    private Long wrongId;
    /**
     * A String here, while QualitySubBean holds a Long under the same name, so values cannot be
     * copied directly between the two.
     */
    private String wrongValue;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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
     * Named getPass, so bean-style tools see the property as pass rather than isPass; it returns
     * null when unset.
     */
    public Boolean getPass() {
        return isPass;
    }

    public void setPass(Boolean pass) {
        isPass = pass;
    }

    public Long getQcErrorDefineId() {
        return qcErrorDefineId;
    }

    public void setQcErrorDefineId(Long qcErrorDefineId) {
        this.qcErrorDefineId = qcErrorDefineId;
    }

    public Long getQcTaskId() {
        return qcTaskId;
    }

    public void setQcTaskId(Long qcTaskId) {
        this.qcTaskId = qcTaskId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public Long getWrongId() {
        return wrongId;
    }

    public void setWrongId(Long wrongId) {
        this.wrongId = wrongId;
    }

    public String getWrongValue() {
        return wrongValue;
    }

    public void setWrongValue(String wrongValue) {
        this.wrongValue = wrongValue;
    }
}
