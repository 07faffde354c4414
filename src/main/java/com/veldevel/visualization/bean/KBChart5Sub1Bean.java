/*
 * Represents one entry in the exception warning list: a creation time kept as text, a workshop
 * name, an int id for the exception record and an int status code. No status values are
 * interpreted here.
 */
package com.veldevel.visualization.bean;

/**
 * KB图表异常预警列表bean
 */
public class KBChart5Sub1Bean {

    private String gmtCreate;
    /**
     * Both ints read 0 when they were never set, so an unset id or status cannot be told apart
     * from a real 0.
     */
    private int    exceptionInfoId;
    private String workshopName;
    private int    exceptionStatus;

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
