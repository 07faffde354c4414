/*
 * Carries one machine task record with its device, material and procedure details, plus two lists
 * of MultitaskOrderBean split orders; it only holds values.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The count fields are Strings, so callers must parse them before doing arithmetic; equals and
 * hashCode include both split lists, compared element by element.
 */
data class MultitaskBean(

    val machineTaskId: Long,

    val subscriptionId: Long,

    /**
     * 创建人ID
     */
    val createId: Long,

    val taskNumber: String,

    val deviceName: String,

    val deviceId: Long,

    val materialId: Long,

    val deviceCode: String,


    val materialName: String,

    val materialCode: String,

    val specification: String,

    val procedureName: String,

    val procedureRemark: String,

    val procedureInfo: String,

    val startMachineCount: String,

    val currentMachineCount: String,

    val changeCount: String,

    val productionCount: String,

    val machineAllotCount: String,

    val unAllotCount: String,

    val state: Int,

    /**
     * 拆分工单
     */
    val splitTaskList: List<MultitaskOrderBean>,

    /**
     * 拆分工单
     */
    val splitTaskDetailVOList: List<MultitaskOrderBean>,


)
