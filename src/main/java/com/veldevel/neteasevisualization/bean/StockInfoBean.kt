package com.veldevel.neteasevisualization.bean

/**
 * 物料库存信息实体类
 *
 * @param id 主键
 * @param materialCode 物料编码
 * @param materialId 物料id
 * @param materialName 物料名称
 * @param specification 规格型号
 * @param totalAmount 总库存
 * @param unitType 计量单位
 * @param unitTypeId 计量单位id
 * @param availableAmount 可用余量
 * @param factoryId 厂家Id
 * @param factoryName 厂家名称
 * @param factoryPositionName 生产车间名称
 * @param factoryType 生产车间类型:0:组装车间  1:物料车间
 * @param factoryWarehouseName 成品仓库
 * @param itemAmount 已插量
 * @param productionBatchCode 物料批次
 * @param stockId 库存id
 * @param warehouseId 仓库ID
 * @param warehouseName 仓库名称
 * @param outAmount 物料领用数量
 */
data class StockInfoBean(
    val id: Int,
    val materialCode: String,
    val materialId: Int,
    val materialName: String,
    val specification: String,
    val totalAmount: String,
    val unitType: String,
    val unitTypeId: Int,
    val availableAmount: String,
    val factoryId: Int,
    val factoryName: String,
    val factoryPositionName: String,
    val factoryType: String,
    val factoryWarehouseName: String,
    val itemAmount: String,
    val productionBatchCode: String,
    val stockId: Int,
    val warehouseId: Int,
    val warehouseName: String,
    var outAmount: String?,
)
