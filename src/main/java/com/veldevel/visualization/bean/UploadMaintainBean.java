/*
 * Immutable holder of an inspection result for one record: its id, a pass flag, a remark and a
 * passIsNull value, all set once in the constructor and exposed only through getters.
 */
package com.veldevel.visualization.bean;

public class UploadMaintainBean {

    /**
     * id : 1405421287399124994
     * implementUserId : 98
     * implementUserName :
     * inspectionIsPass : 1
     * inspectionRemark : 1111111111111
     * missionAttachmentName :
     * missionAttachmentUrl :
     */

    private final Long id;
    private final Boolean inspectionIsPass;
    private final String inspectionRemark;
    private final Integer passIsNull;

    /**
     * isPass and remark are stored as inspectionIsPass and inspectionRemark; each argument, null
     * included, is kept as given.
     */
    public UploadMaintainBean(Long id,  Boolean isPass, String remark,Integer passIsNull) {
        this.id = id;
        this.inspectionIsPass = isPass;
        this.inspectionRemark = remark;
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
