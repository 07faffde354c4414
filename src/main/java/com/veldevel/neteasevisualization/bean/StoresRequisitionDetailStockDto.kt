package com.veldevel.neteasevisualization.bean

//仓库
data class StoresRequisitionDetailStockDto(

    val availableAmount: Int,//可配送数量
    val factoryId: Int,//驻场
    val factoryType: Int,//驻场类型
    val itemAmount: Int,//配送数量
    val stockId: Int//仓库ID
)
