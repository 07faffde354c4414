package com.veldevel.neteasevisualization.bean

/**
 * 报修任务配置实体类
 */
data class RepairTaskConfig (
    /**
     * 指派方式
     */
    val assignWay : Int,
    val objList : List<RepairTaskConfigObj>

)
