package com.veldevel.neteasevisualization.data.model.bean

/**
"checkScheduleName": "一级保养", //点检or保养项目名称
"checkLevel": 1, //点检or保养项目等级，等级越大越高级
"checkLevelName": "一级", //等级名称
"itemList":[
{
"checkItemName": "等级项目1", //项目名称
"itemValue": "正常", //项目结果示值
"value":""//输入值,传入设备编码
"resultStatus":""//结果状态
 */
data class DianJianScheduleBean (
    val id: Long,
    val deviceId: Long,
    var checkScheduleName: String,
    var checkLevel: Int,
    var checkLevelName: String,
    val itemList: List<CheckTemplateItemVOList>
)
