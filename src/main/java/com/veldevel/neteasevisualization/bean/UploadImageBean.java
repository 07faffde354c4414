package com.veldevel.neteasevisualization.bean;

import java.io.Serializable;

/**
 * An image on the server (id, url, compressUrl, fileName as the upload call and the order details
 * return them), or a picked image still only on the device: then it has a local path and no id
 * until its upload answers.
 */
public class UploadImageBean implements Serializable {
    /**
     * The class is Serializable so that a list of these can travel as an intent extra, as
     * ShowImageActivity reads it.
     */
    private Long id;
    private String url;
    private String compressUrl;
    private String fileName;
    /**
     * This is set only for a picked image on the device.
     */
    private String imagePathIfIsFromNative;

    public UploadImageBean() {
    }

    public UploadImageBean(String imagePathIfIsFromNative) {
        this.imagePathIfIsFromNative = imagePathIfIsFromNative;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImagePathIfIsFromNative() {
        return imagePathIfIsFromNative;
    }

    /**
     * An image counts as local whenever it has a path, even after an id has been set.
     */
    public boolean getImageIsFromNative() {
        return imagePathIfIsFromNative != null;
    }
}
