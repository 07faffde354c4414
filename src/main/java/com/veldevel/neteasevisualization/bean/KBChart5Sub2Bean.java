/*
 * Holder for two String counts, processed and not processed, with getters and setters only. Each
 * stays null until set.
 */
package com.veldevel.neteasevisualization.bean;

public class KBChart5Sub2Bean {

    private String processedAmount;
    private String untreedAmount;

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
