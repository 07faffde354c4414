/*
 * Groups the data for a material-picking detail: a list of pick entries and a list of warehouses,
 * where each entry also carries its own list of parent material records. Both outer lists and each
 * entry's parent list start as empty ArrayLists, so a new object returns empty lists rather than
 * null until a setter replaces them. The three nested classes are inner classes, not static ones,
 * so each instance is tied to an instance of the class that encloses it.
 */
package com.veldevel.visualization.bean;

import java.util.ArrayList;
import java.util.List;

public class PickMateriaDetailBean {


    /**
     * The getter returns this list itself, so adding to or clearing the returned list changes the
     * bean. A setter given null makes later getters return null instead of an empty list.
     */
    private List<AppPickMaterialDto> appPickMaterialDtos = new ArrayList<>();

    private List<Warehouse> warehouses = new ArrayList<>();

    public List<AppPickMaterialDto> getAppPickMaterialDtos() {
        return appPickMaterialDtos;
    }

    public void setAppPickMaterialDtos(List<AppPickMaterialDto> appPickMaterialDtos) {
        this.appPickMaterialDtos = appPickMaterialDtos;
    }

    public List<Warehouse> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<Warehouse> warehouses) {
        this.warehouses = warehouses;
    }

    /**
     * As a non-static inner class it is created as bean.new Warehouse() on an existing
     * PickMateriaDetailBean and keeps a reference to that bean.
     */
    public class Warehouse {

        private Long warehouseId;

        private String warehouseName;


        public Long getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(Long warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }

    public class AppPickMaterialDto {
        /**
         * A boxed Boolean exposed through getDisable and setDisable. It is null until set, so a
         * caller that tests it as a boolean must handle null first.
         */
        private Boolean isDisable;

        /**
         * needAmount and pickAmount are Doubles stored as given, and nothing here checks that they
         * are non-null, non-negative or in any relation to each other.
         */
        private Double needAmount;

        private List<ParentMaterialDto> parentMaterialDtos = new ArrayList<>();

        private Double pickAmount;

        private String productionBatch;

        private Long stockId;

        private Long warehouseId;


        public Boolean getDisable() {
            return isDisable;
        }

        public void setDisable(Boolean disable) {
            isDisable = disable;
        }

        public Double getNeedAmount() {
            return needAmount;
        }

        public void setNeedAmount(Double needAmount) {
            this.needAmount = needAmount;
        }

        public List<ParentMaterialDto> getParentMaterialDtos() {
            return parentMaterialDtos;
        }

        public void setParentMaterialDtos(List<ParentMaterialDto> parentMaterialDtos) {
            this.parentMaterialDtos = parentMaterialDtos;
        }

        public Double getPickAmount() {
            return pickAmount;
        }

        public void setPickAmount(Double pickAmount) {
            this.pickAmount = pickAmount;
        }

        public String getProductionBatch() {
            return productionBatch;
        }

        public void setProductionBatch(String productionBatch) {
            this.productionBatch = productionBatch;
        }

        public Long getStockId() {
            return stockId;
        }

        public void setStockId(Long stockId) {
            this.stockId = stockId;
        }

        public Long getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(Long warehouseId) {
            this.warehouseId = warehouseId;
        }

        /**
         * An inner class of AppPickMaterialDto, so a new instance needs an existing entry, for
         * example entry.new ParentMaterialDto().
         */
        public class ParentMaterialDto {
            private String materialName;

            private String productionBatchCode;

            private Long splitId;

            private String unitType;


            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public String getProductionBatchCode() {
                return productionBatchCode;
            }

            public void setProductionBatchCode(String productionBatchCode) {
                this.productionBatchCode = productionBatchCode;
            }

            public Long getSplitId() {
                return splitId;
            }

            public void setSplitId(Long splitId) {
                this.splitId = splitId;
            }

            public String getUnitType() {
                return unitType;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
            }
        }

    }
}
