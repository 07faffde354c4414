/*
 * Plain holder for five production counts: completed, not started, postponed, in production and
 * total. It has a getter and setter per field and no logic. Every count is a String, so callers
 * must parse it before doing arithmetic, and each field stays null until set.
 */
package com.veldevel.neteasevisualization.bean;

public class KBChart1Sub1Bean {

    private String completedAmount;
    private String notStartAmount;
    private String postponeAmount;
    private String productionAmount;
    private String total;

    public String getCompletedAmount() {
        return completedAmount;
    }

    public void setCompletedAmount(String completedAmount) {
        this.completedAmount = completedAmount;
    }

    public String getNotStartAmount() {
        return notStartAmount;
    }

    public void setNotStartAmount(String notStartAmount) {
        this.notStartAmount = notStartAmount;
    }

    public String getPostponeAmount() {
        return postponeAmount;
    }

    public void setPostponeAmount(String postponeAmount) {
        this.postponeAmount = postponeAmount;
    }

    public String getProductionAmount() {
        return productionAmount;
    }

    public void setProductionAmount(String productionAmount) {
        this.productionAmount = productionAmount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
