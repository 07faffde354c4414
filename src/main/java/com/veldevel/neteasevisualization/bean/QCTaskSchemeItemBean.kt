package com.veldevel.neteasevisualization.bean

/**
 * 质检任务列表-查看详情-获取检验项目
 */
data class QCTaskSchemeItemBean(
    val itemId: Long,//检验项目id
    val itemName: String,//检验项目名称
    val inspectWay: String,//检验方法
    val inspectUnitType: String,//检验单位
    val resultType: Int,//类型 0 定性值 1 定量值 2 选择
    val lowerLimit: String,//控制下限
    val upperLimit: String,//上控制上限
    val qcAmount: String,//抽检数量
    val qcWay: Int, //抽检方式 1 自检 2 专检 3 外检
    var itemValue: String? = null,//检验值
    var qcInspectorUserNameList: List<String>?//质检人员
)
