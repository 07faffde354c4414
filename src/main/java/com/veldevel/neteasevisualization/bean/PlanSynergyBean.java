/*
 * Holds one procedure's production figures for a group: its order and name, the produced,
 * qualified, spoiled and unqualified counts, and the workers and device involved. Names and counts
 * start as the empty string and 0, so those getters return non-null values unless a setter is
 * given null. groupName and workerIds start null.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.Set;

public class PlanSynergyBean {
    private String groupName;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the Integer counts below.
     */
    private int procedureIndex;//工序顺序
    private String procedureName = "";//工序名称
    /**
     * These counts are boxed. They read 0 by default, but after a setter is given null, unboxing
     * the getter result throws NullPointerException.
     */
    private Integer productionCount = 0;//数量
    private Integer qualifiedProcessCount = 0;//合格
    private Integer spoiledProcessCount = 0;//性能报废
    private Integer unqualifiedProcessCount = 0;//不合格数
    /**
     * A Set, so a repeated worker id is kept once. The setter stores the given set itself, not a
     * copy.
     */
    private Set<Long> workerIds;
    /**
     * A single String kept apart from workerIds; nothing here keeps the two in step.
     */
    private String workerName = "";
    private String deviceCode = "";

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Set<Long> getWorkerIds() {
        return workerIds;
    }

    public void setWorkerIds(Set<Long> workerIds) {
        this.workerIds = workerIds;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getProcedureIndex() {
        return procedureIndex;
    }

    public void setProcedureIndex(int procedureIndex) {
        this.procedureIndex = procedureIndex;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public Integer getProductionCount() {
        return productionCount;
    }

    public void setProductionCount(Integer productionCount) {
        this.productionCount = productionCount;
    }

    public Integer getQualifiedProcessCount() {
        return qualifiedProcessCount;
    }

    public void setQualifiedProcessCount(Integer qualifiedProcessCount) {
        this.qualifiedProcessCount = qualifiedProcessCount;
    }

    public Integer getSpoiledProcessCount() {
        return spoiledProcessCount;
    }

    public void setSpoiledProcessCount(Integer spoiledProcessCount) {
        this.spoiledProcessCount = spoiledProcessCount;
    }

    public Integer getUnqualifiedProcessCount() {
        return unqualifiedProcessCount;
    }

    public void setUnqualifiedProcessCount(Integer unqualifiedProcessCount) {
        this.unqualifiedProcessCount = unqualifiedProcessCount;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

}
