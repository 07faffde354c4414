package com.veldevel.neteasevisualization.data.model.bean

//单据内容条目
data class CheckOrderItemAppVOList(
    var checkItem: String,
    var checkResult: Long?,
    var checkResultName: String?,
    var checkStandard: String,
    var spareParts: String,
    var checkWay: Long,
    var checkWayName: String,
    val id: Long
)
