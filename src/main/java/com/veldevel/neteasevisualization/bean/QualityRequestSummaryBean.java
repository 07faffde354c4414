/*
 * Carries one quality summary entry as a plain mutable object: an amount tied to an error
 * definition and its value, a remark and a pass flag. Its accessors store and return values
 * unchanged, and every field starts null.
 */
package com.veldevel.neteasevisualization.bean;

public class QualityRequestSummaryBean {
    private Integer amount;
    private Long id;
    private Long qcErrorDefineId;//错误定义ID
    private String errorValue;//错误定义值
    private String remark;//备注
    private Boolean isPass;//是否合格


    public String getErrorValue() {
        return errorValue;
    }

    public void setErrorValue(String errorValue) {
        this.errorValue = errorValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Long getQcErrorDefineId() {
        return qcErrorDefineId;
    }

    public void setQcErrorDefineId(Long qcErrorDefineId) {
        this.qcErrorDefineId = qcErrorDefineId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Named getPass and setPass, so under JavaBeans naming the property is pass, not isPass. The
     * Boolean may be null.
     */
    public Boolean getPass() {
        return isPass;
    }

    public void setPass(Boolean pass) {
        isPass = pass;
    }
}
