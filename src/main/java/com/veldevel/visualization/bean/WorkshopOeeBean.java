/*
 * Holds one device's daily operation and setup figures with its code, name and a ratio; only
 * deviceCode and oeeRatio can be read through methods here.
 */
package com.veldevel.visualization.bean;

public class WorkshopOeeBean {
    /**
     * dayOpBegin : 32.0
     * dayOpEnd : 50.0
     * dayOpTime : 18.0
     * daySetupBegin : 0.0
     * daySetupEnd : 0.0
     * daySetupTime : 0.0
     * deviceCode : 76
     * deviceName : 4中走丝
     * devid : 1405212543109595138
     * oeeRatio : -1.0
     */

    private float dayOpBegin;
    private float dayOpEnd;
    private float dayOpTime;
    private float daySetupBegin;
    private float daySetupEnd;
    private float daySetupTime;
    private String deviceCode;
    private String deviceName;
    private String devid;
    /**
     * Boxed, unlike the float fields, so getOeeRatio can return null and callers must check for
     * it.
     */
    private Float oeeRatio;

    public String getDeviceCode() {
        return deviceCode;
    }

    public Float getOeeRatio() {
        return oeeRatio;
    }
}
