/*
 * Holds one status record as an immutable value; as a data class it compares, hashes and copies by
 * every constructor field, and only cncid and cncstatusinfoCncstatus are non-null.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The daily totals and intradayRunTime are nullable strings, so callers must parse them and handle
 * null before any arithmetic.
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
    //今日产量
    val productionCount:String?,
    //今日不良品
    val unqualifiedProcessCount:String?,
    //今日米数
    val meter:String?,
    val intradayRunTime:String?
)
