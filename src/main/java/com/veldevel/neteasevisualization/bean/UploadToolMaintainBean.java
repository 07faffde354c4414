/*
 * Constructed from an id, a pass flag and a remark; declares no fields or accessors.
 */
package com.veldevel.neteasevisualization.bean;

public class UploadToolMaintainBean {
    public UploadToolMaintainBean(Long id, Boolean inspectionIsPass, String inspectionRemark) {
    }
}
