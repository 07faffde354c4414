/*
 * Groups pick-material detail data: a list of pick entries and a list of warehouses. Each entry
 * carries amounts, a production batch, stock and warehouse ids, and its own list of parent
 * materials. Every list field starts as an empty ArrayList, so its getter returns a non-null list
 * unless a setter was given null. The nested classes are inner (non-static) classes. An
 * AppPickMaterialDto can only be created through an enclosing PickMateriaDetailBean, as in
 * bean.new AppPickMaterialDto(), and a ParentMaterialDto only through an AppPickMaterialDto.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 提取物料详情
 */
public class PickMateriaDetailBean {
    private List<AppPickMaterialDto> appPickMaterialDtos = new ArrayList<>();
    private List<Warehouse> warehouses = new ArrayList<>();


    public List<AppPickMaterialDto> getAppPickMaterialDtos() {
        return appPickMaterialDtos;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * this bean.
     */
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
     * Inner class: each instance holds a hidden reference to the PickMateriaDetailBean it was
     * created from.
     */
    public class AppPickMaterialDto {
        private Boolean isDisable;
        /**
         * Boxed Double amounts may be null; nothing here compares needAmount with pickAmount.
         */
        private Double needAmount;
        private List<ParentMaterialDto> parentMaterialDtos = new ArrayList<>();
        private Double pickAmount;
        private String productionBatch;
        private Long stockId;

        /**
         * This accessor pair for isDisable is named getDisable and setDisable, so JavaBeans
         * introspection sees a property called disable, not isDisable.
         */
        public Boolean getDisable() {
            return isDisable;
        }

        public void setDisable(Boolean disable) {
            isDisable = disable;
        }

        /**
         * Same Long type as Warehouse.warehouseId; match the two with equals, not ==.
         */
        private Long warehouseId;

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
         * Inner class of AppPickMaterialDto, so constructing one requires an existing entry, as in
         * entry.new ParentMaterialDto().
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
    /**
     * Inner class of the outer bean, created as bean.new Warehouse().
     */
    public class Warehouse{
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
}
