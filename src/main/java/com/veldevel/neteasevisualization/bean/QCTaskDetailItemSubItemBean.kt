package com.veldevel.neteasevisualization.bean

/**
 * 质检任务流程-检测结果填写-检测数据旗下子项目
 */
data class QCTaskDetailItemSubItemBean(
    val itemId: Long,
    var itemValue: String?,//检验值
    val resultType: Int,//类型 0 定性值 1 定量值 2 选择
    val index: Int,//当前位置
    val itemName: String,//检验项目名称
    val lowerLimit: String?,//控制下限
    val upperLimit: String?//上控制上限
)
