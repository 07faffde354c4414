package com.veldevel.neteasevisualization.data.model.bean

//单据模板内容条目
data class CheckTemplateItemVOList(
    var checkItem: String,
    var checkResult: Long?,
    var checkResultName: String?,
    var checkStandard: String,
    var spareParts: String,
    var checkWay: Long,
    var checkWayName: String,
    val id: Long
)
