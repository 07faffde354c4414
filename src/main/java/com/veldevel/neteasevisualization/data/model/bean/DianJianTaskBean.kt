/*
 * Holds one check order as a single immutable record: its code and status, the target device, the
 * assigned users and operators, planned and actual dates, and four attached info files.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * As a data class, its equals, hashCode and copy use every constructor property. Only the four
 * info IDs are nullable, each paired with a non-null file name. All dates and times stay raw
 * strings and are never parsed here.
 */
data class DianJianTaskBean(
    val checkOrderCode: String, //点检单号
    val checkUserId: Long,  //点检人员ID
    val checkUserName: String, //点检人员
    val createUserId: Long, //创建人ID
    val createUserName: String,  //创建人
    val createName: String,
    val repairAssignTypeName: String,
    val executeAssignTypeName: String,
    val executeAssignType: Long,
    val executeFactoryName: String,  //执行运营商
    val repairAssignType: Long,
    val repairFactoryName: String,  //运营商
    val electricInfoFileName: String,
    val operationInfoFileName: String,
    val serviceInfoFileName: String,
    val otherInfoFileName: String,
    val electricInfoId: Long?,
    val operationInfoId: Long?,
    val serviceInfoId: Long?,
    val otherInfoId: Long?,
    val deviceCode: String, //设备标识码
    val deviceName: String, //设备名称
    val endTime: String,
    val executeDate: String,
    val executorUserID: Long,
    val executorUserName: String,
    val executeUserNameJoin: String,
    val id: Long,
    val orderStatus: Long,  //点检单状态
    val orderStatusName: String, //  点检单状态名称
    val orgCode: String,
    val repairUserID: Long, //维护人员ID
    val repairUserName: String,  //维护人员
    val executorUser: String,
    val planExecuteUserNameJoin: String,
    val repairUser: String,
    val repairUserNameJoin: String,
    val startTime: String,  // 开始时间
    val isCheck: Boolean,
    val planStartDate:String,
    val planEndDate:String
)
