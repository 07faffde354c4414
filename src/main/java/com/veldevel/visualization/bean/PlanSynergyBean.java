/*
 * Holds one procedure's production counts together with the worker, group and device linked to it,
 * as a mutable bean with plain accessors. Most String and Integer fields have non-null defaults,
 * so a row that was never filled in reads as empty text and zero counts.
 */
package com.veldevel.visualization.bean;

import java.util.Set;

public class PlanSynergyBean {
    /**
     * workerIds and groupName have no initializer, so they stay null until set. The setter keeps
     * the given Set itself, not a copy.
     */
    private Set<Long> workerIds;
    private String groupName;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the boxed counts below.
     */
    private int procedureIndex;
    private String procedureName = "";
    /**
     * The counts start at 0 but are boxed Integers, so passing null to a setter makes the matching
     * getter return null.
     */
    private Integer productionCount = 0;
    private Integer qualifiedProcessCount = 0;
    private Integer spoiledProcessCount = 0;
    private Integer unqualifiedProcessCount = 0;
    /**
     * The empty-string defaults let a value be shown or concatenated without a null check, but
     * only until a setter stores null.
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
