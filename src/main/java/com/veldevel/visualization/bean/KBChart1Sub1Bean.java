/*
 * Carries the counts for a production line status chart: completed, not started, postponed and
 * in-production amounts plus the category total. Every count is held as a String, so callers must
 * parse the values before doing any arithmetic, and a null or non-numeric value has to be handled
 * at that point.
 */
package com.veldevel.visualization.bean;

/**
 * 产线状态数据Bean
 */
public class KBChart1Sub1Bean {

    private String completedAmount;//已完成量
    private String notStartAmount;//未开始量
    private String postponeAmount;//延期量
    private String productionAmount;//生产量
    private String total;//分类总数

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
