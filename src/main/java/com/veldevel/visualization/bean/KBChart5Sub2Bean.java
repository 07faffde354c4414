/*
 * Holds the two totals for exception warning statistics, processed and unprocessed, both as
 * strings that callers must parse before using them as numbers.
 */
package com.veldevel.visualization.bean;

/**
 * KB图表异常预警统计bean
 */
public class KBChart5Sub2Bean {
    private String processedAmount;//已处理异常
    private String untreedAmount;//未处理异常

    public String getProcessedAmount() {
        return processedAmount;
    }

    public void setProcessedAmount(String processedAmount) {
        this.processedAmount = processedAmount;
    }

    public String getUntreedAmount() {
        return untreedAmount;
    }

    public void setUntreedAmount(String untreedAmount) {
        this.untreedAmount = untreedAmount;
    }

}
