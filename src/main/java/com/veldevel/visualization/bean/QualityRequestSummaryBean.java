/*
 * Holds one summarized inspection result as a plain mutable object. Each field has a getter and
 * setter that store and return the value unchanged, and every field starts as null.
 */
package com.veldevel.visualization.bean;

//质检结果汇总实体类
public class QualityRequestSummaryBean {
    /**
     * Wrapper type, so it is null until set.
     */
    private Long id;
    //缺陷名称
    private String errorValue;
    //缺陷数量
    private Integer amount;
    //缺陷描述id
    private Long qcErrorDefineId;
    //缺陷描述
    private String remark;
    //是否合格
    private Boolean isPass;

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
     * Named getPass rather than getIsPass, so bean-style tools see the property as pass; it
     * returns null when no result has been recorded.
     */
    public Boolean getPass() {
        return isPass;
    }

    public void setPass(Boolean pass) {
        isPass = pass;
    }

    public QualityRequestSummaryBean() {
    }
}
