package com.veldevel.visualization.bean

//货位|批次集合
data class SalesDeliveryDetailLocationAmountList(
    val factoryModelId: Int,//货位id
    val stock_id: Int,//仓库id
    val positionCode: String,//货位
    val positionName: String,//货位名称
    val itemAmount: String,//已出库数量
    val availableAmount: String,//库存	可用库存
)
