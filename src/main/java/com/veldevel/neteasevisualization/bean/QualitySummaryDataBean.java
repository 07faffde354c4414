/*
 * Carries one quality summary record as a plain mutable object: an amount tied to an error type,
 * task, subscription and wrong value, plus a remark, a pass flag and create and modify times. Its
 * accessors store and return values unchanged. Every field starts null, so callers unboxing amount
 * or the pass flag must check for null first.
 */
package com.veldevel.neteasevisualization.bean;

public class QualitySummaryDataBean {
    private  Integer amount;//数量
    private  Long gmtCreate;//创建时间
    private  Long gmtModified;//修改时间
    private  Long id;
    private  Boolean isPass;//是否合格
    private  Long qcErrorDefineId;//	错误类型id
    private  Long  qcTaskId;//	检验任务id
    private  String    remark;//	注意事项
    private  Long  subscriptionId;//	用户id
    private  Long   wrongId;//	错误id
    /**
     * Kept as a String here, while QualitySubBean stores wrongValue as a Long, so moving values
     * between them needs conversion.
     */
    private  String  wrongValue;//	错误值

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
     * Named getPass and setPass, so under JavaBeans naming the property is pass rather than
     * isPass.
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
