package com.veldevel.neteasevisualization.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One device's row in the workshop status chart: its status blocks over time and its total time
 * per status.
 */
public class ProduceBean {
    private String deviceName;
    private String deviceCode;
    /**
     * Both lists are final and start empty. Fill them through the getters, since they are never
     * null.
     */
    private final List<ProduceItemBean> items = new ArrayList<>();
    private final List<ProduceTotalTimeBean> times = new ArrayList<>();

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public List<ProduceItemBean> getItems() {
        return items;
    }

    public List<ProduceTotalTimeBean> getTimes() {
        return times;
    }
}
