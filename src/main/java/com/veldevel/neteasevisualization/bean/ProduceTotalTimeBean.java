package com.veldevel.neteasevisualization.bean;

/**
 * A device's total time (hours, as text) in one status (the status code, as text).
 */
public class ProduceTotalTimeBean {
    /**
     * The status code is text here but an int in ProduceItemBean. Convert before comparing the
     * two.
     */
    private String statusType;
    /**
     * Hours are text, e.g. "1.5", and must be parsed before summing.
     */
    private String value;

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
