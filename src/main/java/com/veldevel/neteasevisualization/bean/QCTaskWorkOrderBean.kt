package com.veldevel.neteasevisualization.bean

/**
 * 质检任务流程-检测结果填写
 */
data class QCTaskWorkOrderBean(
    val splitId: Long,
    val productionBatchCode: String,//批次号
    val materialId: Long,
    val materialCode: String,//物料编号
    val materialName: String,//物料名称
    val materialQualityName: String,//物料材质名称
    val orderSplitOperator: List<OperatorBean>
)
