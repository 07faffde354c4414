package com.veldevel.neteasevisualization.bean

/**
 * 任务协同页面 任务的item实体
 */
data class TaskSynergyLikeBean(
    val scanDeviceCode: String?,
    var processList: MutableList<TaskSynergyLikeSubBean>?,
    val actualEndTime: Long?,
    val ratio: String?,//效率比
    val actualFinishedAmount: String?, //完成量
    val actualUnqualifiedProcessCount: String?,//不良数量
    val actualSpoiledProcessCount: String?,//实际报废数
    val actualStartTime: Long?,//实际开始时间
    val amountOfPollingTask: Any,
    val deviceCode: String?,//设备编码
    val groupId: Long,//班组id
    val groupName: String?,//班组名称
    val isCurrentUser: Boolean,
    val isError: Boolean,
    val isLeaderPlan: Boolean, //是否是长期计划
    val leaderPlanId: Long,//长期计划
    val planArrayIndex: Int,//列表的标记位置
    val planId: Long, //任务id
    val planState: Int, //任务状态
    val planningEndTime: Long, //计划结束时间
    val procedureId: Long,
    val procedureIndex: Int,
    val procedureName: String, //工序名称
    val productionCount: Double,//完工数量
    val productionEfficiency: Any,
    val qcTaskUserId: Long,
    val qcTaskUserName: String,
    val qualifiedProcessCount: Double,
    val spoiledProcessCount: Long,//报废数量
    val startTime: Long?,//计划开始时间
    val technologyFileId: Long,
    val technologyFileName: String?,//工艺文件名
    val technologyFileUrl: String?,//工艺文件链接
    val unqualifiedProcessCount: String,//不良品数量
    val workerId: Long,
    val workerIds: Any,
    val workerName: String?,
    val productionType: Int,
    val qcTemplateId: Int,
)
