package com.veldevel.neteasevisualization.bean;

/**
 * An order in the order-progress list: its codes, order and delivery times (epoch ms), progress
 * and disassembly ratios in percent, its state code and whether it is postponed.
 */
public class ReportProcessBean {
    private Long id;
    private String orderCode;
    private String productionOrderCode;
    /**
     * Both times are epoch ms. They are boxed, so an absent time is null, not 0.
     */
    private Long orderTime;
    private Long deliverTime;
    /**
     * This is a percent with a fraction, e.g. 37.5. disassemblyRatio is a whole percent.
     */
    private Double processRatio;
    private Integer disassemblyRatio;
    private Integer orderState;
    /**
     * This is primitive, so an absent flag reads as not postponed.
     */
    private boolean postpone;

    public Long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getProductionOrderCode() {
        return productionOrderCode;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public Long getDeliverTime() {
        return deliverTime;
    }

    public Double getProcessRatio() {
        return processRatio;
    }

    public Integer getDisassemblyRatio() {
        return disassemblyRatio;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public boolean isPostpone() {
        return postpone;
    }
}
