/*
 * A mutable holder whose setters store values unchanged; the dates stay strings, so nothing here
 * parses them or checks that beginDate precedes endDate.
 */
package com.veldevel.neteasevisualization.bean;

/**
 * A block of one device status between two times ("yyyy-MM-dd HH:mm:ss").
 */
public class ProduceItemBean {
    /**
     * Stays 0 until setStatusType is called.
     */
    private int statusType;
    private String beginDate;
    private String endDate;

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
