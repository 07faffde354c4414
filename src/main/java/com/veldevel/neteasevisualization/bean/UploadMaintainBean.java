/*
 * Immutable record of one inspection result to upload: an id, a pass flag, a remark and a marker
 * for an empty entry. All four values are set once in the constructor and read back through
 * getters; any of them may be null, since all are boxed types.
 */
package com.veldevel.neteasevisualization.bean;

public class UploadMaintainBean {
    private final Long id;//巡检ID
    private final Boolean inspectionIsPass;
    private final String inspectionRemark;//本次巡检结果为离散备注，多次巡检结果存放页面不做备注录入等处理
    private final Integer passIsNull; //1-这次保养没有填内容

    public UploadMaintainBean(Long id, Boolean inspectionIsPass, String inspectionRemark, Integer passIsNull) {
        this.id = id;
        this.inspectionIsPass = inspectionIsPass;
        this.inspectionRemark = inspectionRemark;
        this.passIsNull = passIsNull;
    }

    public Long getId() {
        return id;
    }

    public Boolean getInspectionIsPass() {
        return inspectionIsPass;
    }

    public String getInspectionRemark() {
        return inspectionRemark;
    }

    public Integer getPassIsNull() {
        return passIsNull;
    }
}
