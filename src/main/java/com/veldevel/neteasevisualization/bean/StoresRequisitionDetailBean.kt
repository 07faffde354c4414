package com.veldevel.neteasevisualization.bean

/**
 * 仓库领料单详情实体类
 *
 * @param codeType 码的类型 0:二维码 1:条形码 ==>码类型(0-2D，1-条形码)
 * @param codeValue 仓库领料单编号==>码的值
 * @param factoryModelName 机型
 * @param gmtModified 计划完成时间==>要求完成时间
 * @param makingTime 预定需求时间
 * @param materialCode 成品编码
 * @param materialName 物料名称
 * @param materialRequisitionCode 仓库领料单编号==>领料单编号
 * @param materialRequisitionId 仓库领料单id
 * @param pickMaterialDtos 领料物料信息
 * @param planEndTime 计划领料完成时间
 * @param planStartTime 计划领料开始时间
 * @param specification 规格型号
 * @param splitCount 拆单序号==>领料单拆分序号
 * @param status 领料单状态 ==>状态 0:待领料 1:待安捷 2:待派工 3:领料中 4:已领料 5:待上架
 * @param productionBatchCode  物料批次
 */
data class StoresRequisitionDetailBean(
    val codeType: Int,
    val codeValue: String,
    val factoryModelName: String?,
    val gmtModified: String,
    val makingTime: String,
    val materialCode: String,
    val materialName: String,
    val materialRequisitionCode: String,
    val materialRequisitionId: Int,
    val pickMaterialDtos: List<StoresRequisitionDetailSubBean>,
    val planEndTime: String,
    val planStartTime: String?,
    val specification: String,
    val productionBatchCode : String,
    val splitCount: String,
    val status: Int,
)
