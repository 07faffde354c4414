/*
 * Holds one batch split task record: material, batch, sales order, device and quantity fields,
 * with child records of the same type nested in splitTaskDetailVOList. Only extendInfoVO may be
 * omitted, since it defaults to null. Four properties are var, so alreadyCount,
 * businessOrderSplitId, correlateState and reportCount can change after construction.
 */
package com.veldevel.neteasevisualization.bean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the child
 * list. Quantities are Strings, so any arithmetic on them must parse them first.
 */
data class MultitaskOrderBean(
    val showPlan: Boolean,
    val planAmount: String,
    //物料名称
    val materialName: String,
    //物料编号
    val materialCode: String,
    //规格型号
    val specification: String,
    //物料id
    val materialId: Long,
    //批次任务id
    val splitId: Long,
    //已报工量
    val actualFinishedAmount: String,
    //已入库数
    val stockInAmount: String,
    //未报工量
    val remainAmount: String,
    //批次任务拆分印刷行id
    val splitPrintId: Long,
    //批次任务状态
    val splitStatus: Int,
    //批次任务类型
    val splitPlanType: Int,
    //是否通过二维码开工
    val fromQRCode: Boolean,
    //是否可操作
    val couldOperate: Boolean,
    //销售单号
    val erpBusinessOrderCode: String,
    //单位
    val unitOfQuantity: String,
    val postInOrder: Boolean,
    //设备名称
    val deviceName: String,
    //设备编号
    val deviceCode: String,
    //已开工数
    var alreadyCount: String,
    val extendInfoVO: ExtendInfoVO? = null,
    val productionPlanId: Long,
    val processPlanId: Long,
    //批次拆分id
    var businessOrderSplitId: Long,
    val machineSplitTaskId: Long,
    //批次号
    val productionBatchCode: String,
    val splitCount: String,
    val customerName: String,
    //已报工数
    val alreadyReportCount: String,
    //当前设备数
    val currentDeviceCount: String,
    //其他设备数
    val otherDeviceCount: String,
    //串联状态
    var correlateState: Int,
    //开工顺序
    val splitTaskIndex:Int,
    //报工数量
    var reportCount:String,
    val splitTaskDetailVOList:List<MultitaskOrderBean>,
    //未分配数量
    val unAllotCount:String,

)
