/*
 * Holder for one exception entry: creation time as a String, an int id, a workshop name and an int
 * status code, with getters and setters only.
 */
package com.veldevel.neteasevisualization.bean;

public class KBChart5Sub1Bean {

    private String gmtCreate;
    private int exceptionInfoId;
    private String workshopName;
    /**
     * The int fields read 0 when unset, so a stored 0 cannot be told apart from a missing value.
     */
    private int exceptionStatus;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getExceptionInfoId() {
        return exceptionInfoId;
    }

    public void setExceptionInfoId(int exceptionInfoId) {
        this.exceptionInfoId = exceptionInfoId;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    public int getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(int exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }
}
