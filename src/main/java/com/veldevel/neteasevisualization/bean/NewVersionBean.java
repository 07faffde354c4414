package com.veldevel.neteasevisualization.bean;

import java.util.Date;

/**
 * The latest published app package: its version, notes, download address and whether the update
 * is forced.
 */
public class NewVersionBean {
    private String pdaVersion;
    private String pdaInfo;
    private String downloadUrl;
    /**
     * Absent from the response, this reads false, so the update is then optional.
     */
    private boolean needUpdate;
    private Date gmtCreate;

    public String getPdaVersion() {
        return pdaVersion;
    }

    public String getPdaInfo() {
        return pdaInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }
}
