/*
 * Holds a single alarm record: its level, type, device, times and removal flags.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Times stay strings and levels, types and flags stay Long, so the code that reads them parses or
 * maps them.
 */
data class AlarmListDetailBean(
    val alarmLevel: Long,
    val alarmName: String,
    val alarmTime: String,
    val alarmType: Long,
    val alarmInfo: String,
    val deviceCode: String,
    val deviceName: String,
    val id: Long,
    val isManualRemove: Long,
    val isRemove: Long,
    val orgCode: String,
    val paramName: String,
    val recoverTime: String,
    val alarmStatus: Long,
    val recoverUserName: String
)
