/*
 * Holds one status snapshot of a CNC machine as an immutable data class; only cncid and
 * cncstatusinfoCncstatus are required, every other reading may be null.
 */
package com.veldevel.visualization.bean

/**
 * As a data class it gets equals, hashCode, copy and toString over all fields; the four counter
 * fields at the end are strings, so callers must parse them before doing arithmetic.
 */
data class WorkshopVisualStatusBean(
    val cncid: String,
    val cncstatusinfoAxesinfosX: Int?,
    val cncstatusinfoAxesinfosY: Int?,
    val cncstatusinfoAxesinfosZ8: String?,
    val cncstatusinfoCncnmode: Int?,
    val cncstatusinfoCncstatus: Int,
    val cncstatusinfoFeedact: Int?,
    val cncstatusinfoFeedovrd: Int?,
    val cncstatusinfoFeedset: Int?,
    val cncstatusinfoOptime: Long?,
    val cncstatusinfoPartact: Int?,
    val cncstatusinfoParttotal: Int?,
    val cncstatusinfoSetuptime: Long?,
    val cncstatusinfoSpdlact: Int?,
    val cncstatusinfoSpdlovrd: Int?,
    val cncstatusinfoSpdlset: Int?,
    val cncstatusinfoTno: Int?,
    val cnctype: Int?,
    val devid: String?,
    val programName: String?,
    val sysIp: String?,
    val time: Long?,
    val productionCount:String?,  //生产总件数
    val unqualifiedProcessCount:String?,  //异常次数
    val meter:String?,  //进给量  m
    val intradayRunTime:String?, //当日累计运行时间  sec
)
