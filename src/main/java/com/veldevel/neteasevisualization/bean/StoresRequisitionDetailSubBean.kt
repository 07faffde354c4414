package com.veldevel.neteasevisualization.bean

//子模块
data class StoresRequisitionDetailSubBean(
    val materialCode: String,//物料编码
    val materialId: Int,//模板物料id
    val materialName: String,//物料名称
    val needAmount: String,//需求数量
    val pickAmount: String,//领取数量
    val pickMaterialId: Int,//领取物料
    val remainAmount: String,//剩余数量
    val specification: String,//规格型号
    val stockDtos: List<StoresRequisitionDetailStockDto>
)
