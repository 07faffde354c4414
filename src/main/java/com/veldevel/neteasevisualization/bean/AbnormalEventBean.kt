/*
 * Holds one abnormal event record; status is its only var, so it can change in place, and
 * deviceCode and deviceName are its only nullable fields.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Because a data class includes every constructor field in equals and hashCode, changing status
 * also changes how the instance compares and hashes.
 */
data class AbnormalEventBean(
    val id: Long,
    val eventCode: String,
    val eventName: String,
    val workOrderCode: String, //拆解工单序号
    val materialCode: String,
    val materialName: String,
    val procedureName: String,
    val conditionQuantity: String, //条件数字 string
    val deviceCode: String?, //设备编码
    val deviceName: String?, //设备
    val conditionHour: String, //条件时间
    val planStartTime: Long,
    val planEndTime: Long,
    val triggerTime: Long,
    val endTime: Long,
    var status: Int, //开始后，会转换
    val conditionMinute: Long, //多少分钟
    val checkTime: Long,
    val content: String, //异常描述
    val gmtModified: Long,
    val isReassignment: Boolean, //是否可以重新分配
    val submitterName: String,
    val dutyUserName: String,
    val dutyUserList: List<DutyUserList>, //接受人
    val processList: List<ProcessList>, //过程
    val configEvent: List<String>, //处置方案选择
    val anomalyCode: String, //异常工单号
    val qcTaskCode: String
)
