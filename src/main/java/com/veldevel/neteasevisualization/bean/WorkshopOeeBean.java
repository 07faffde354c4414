/*
 * Holds a device's id, code, name, OEE ratio and daily operation and setup begin, end and time
 * figures; only the code and the ratio have getters, and the ratio may be null as a boxed Float.
 */
package com.veldevel.neteasevisualization.bean;

//车间OEE
public class WorkshopOeeBean {

    private String devid;
    private String deviceCode;
    private String deviceName;
    private Float oeeRatio;

    private float dayOpEnd;
    private float dayOpBegin;
    private float dayOpTime;
    private float daySetupEnd;
    private float daySetupBegin;
    private float daySetupTime;

    public String getDeviceCode() {
        return deviceCode;
    }

    public Float getOeeRatio() {
        return oeeRatio;
    }
}
