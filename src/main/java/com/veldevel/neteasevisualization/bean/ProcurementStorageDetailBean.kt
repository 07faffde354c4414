package com.veldevel.neteasevisualization.bean

/**
 * Procurement detail row; amounts such as demandAmount, remainAmount and inStockAmount are held as
 * text, so callers must parse them before arithmetic. materialList nests rows of this same type,
 * so a detail can carry child details recursively.
 */
data class ProcurementStorageDetailBean (
    val id: Int,//	数字	采购明细ID
    val subscriptionId: Int,//	数字	采购单ID
    val purchaseCode: String,//	文本	采购单号
    val purchaseType: Int,//	数字	采购单类型
    val planPurchaseTime: Long,//	时间戳	计划采购时间
    val materialCode: String,//	文本	物料编号
    val materialName: String,//	文本	物料名称
    val demandAmount: String,//	文本	需求件数
    val taskStatus: Int,//	数字	明细状态
    val executingStatus: Int,//	数字	执行状态
    val materialId: Int,//	数字	物料ID
    val remainAmount: String,//	文本	剩余可入库数量
    val inStockAmount: String,//	文本	已入库数量
    val stockInAmount: String,
    val batchCode: String,//	文本	批次编号
    val arrivalNoticeId: Int,//	数字	来货通知单ID
    val arrivalCode: String,//	文本	来货通知单编号
    val arrivalTime: Long,//	时间戳	来货日期
    val purchaseDate: Long,//	时间戳	采购日期
    val supplier: String,//	文本	供应商编码
    val materialList: List<ProcurementStorageDetailBean>,
)
