/*
 * Holds one maintenance or repair work order as an immutable data record, with times kept as Long
 * values and states kept as Int codes.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Every field except type is nullable, so callers must handle missing values, while type must
 * always be given.
 */
data class DeviceMaintainAndRepairInfo (
    val deadline : Long?,
    val gmtModified : Long?,
    val id  : Long?,
    val isCurrentUserRes  : Boolean?,
    val repairStatus  : Int?,
    val repairUserId  : Long?,
    val repairUserName  : String?,
    val resName  : String?,
    val responsibleOrganizationId  : Long?,
    val responsibleUserId  : Long?,
    val startTime  : Long?,
    val workOrderCode  : String?,
    val workOrderState  : Int?,
    val workOrderType  : Int?,
    val type: Int,// 用来区分维修还是保养
    val name  : String?,//工单名称
    val orderStatus  : Int?,//工单状态:0--未开始 1--已开始 2--已完成
    val createTime : Long?,
    val planExecuteUserNameJoin  : String?,//计划执行人名字
    val executeUserNameJoin : String?    // 执行人名字
)
