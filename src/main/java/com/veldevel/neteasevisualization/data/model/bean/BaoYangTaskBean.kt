/*
 * Holds one task record: the checking, creating, executing and repairing users, the device, four
 * attachment slots, a status code with its display name, and all dates and times as plain strings.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * As a data class it gets value equality, copy and componentN over every constructor property.
 * Only the four attachment ids are nullable, so every other field must have a value to build an
 * instance.
 */
data class BaoYangTaskBean(
    val checkUserId: Long,
    val checkUserName: String,
    val createID: Long,
    val createName: String,
    val executorUser: String, //计划执行人
    val repairUser: String, //检修组
    val executeAssignType: Long,
    val executeAssignTypeName: String ,
    val executeFactoryName:String ,
    val repairAssignType: Long,
    val repairFactoryName: String,
    val deviceCode :String,
    val deviceInfoId: Long,
    val deviceName: String,
    val electricInfoFileName: String,
    val endTime :String,
    val executeDate: String,
    val executorUserId: Long,
    val executorUserName :String,
    val executeUserNameJoin: String,
    val planExecuteUserNameJoin: String,
    val repairUserNameJoin: String,
    val id :Long,
    val maintenanceOrderCode :String,
    val operationInfoFileName :String,
    val orderStatus :Long,
    val orderStatusName: String,
    val orgCode :String,
    val otherInfoFileName :String,
    val repairUserId:Long,
    val repairUserName :String,
    val serviceInfoFileName :String,
    val startTime :String,
    val isCheck: Boolean,
    val electricInfoId :Long ?,
    val operationInfoId :Long ?,
    val serviceInfoId :Long ?,
    val otherInfoId :Long ?,
    val planStartDate: String,
    val planEndDate: String


)
