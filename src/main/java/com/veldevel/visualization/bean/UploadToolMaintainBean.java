package com.veldevel.visualization.bean;

/**
 * Holds no fields, so all instances are alike whatever the constructor received.
 */
public class UploadToolMaintainBean {

    // The arguments are accepted but not stored.
    public UploadToolMaintainBean(Long id, Boolean isPass, String remark) {
    }
}
