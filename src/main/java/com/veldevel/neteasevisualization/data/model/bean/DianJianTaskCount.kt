package com.veldevel.neteasevisualization.data.model.bean

/**
 * The three status counts and sum arrive as separate fields, so sum is not recomputed from them
 * here.
 */
data class DianJianTaskCount(
    val checkNum: Int,  //待核验
    val executeNum: Int,    //待执行
    val waitNum: Int,   //待下发
    val sum: Int    //总数
)
