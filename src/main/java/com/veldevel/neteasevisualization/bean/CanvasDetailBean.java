package com.veldevel.neteasevisualization.bean;

/**
 * One element drawn on a workshop canvas: its class name (the device shape), its top-left
 * position in canvas pixels and the device bound to it, if any.
 */
public class CanvasDetailBean {
    /**
     * There are no setters, so values are filled only by reflection, the way a JSON parser fills
     * them.
     */
    private String elementClassName;
    /**
     * The position is the element's top-left corner in canvas pixels.
     */
    private float positionX;
    private float positionY;
    /**
     * The device fields stay null for an element with no device bound.
     */
    private String deviceId;
    private String deviceCode;
    private String deviceName;
    private String deviceModel;
    private String vendor;
    private String osType;

    public String getElementClassName() {
        return elementClassName;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getVendor() {
        return vendor;
    }

    public String getOsType() {
        return osType;
    }
}
