package com.veldevel.visualization.bean

/**
 *销售发货详情的实体类
 */
data class SalesDeliveryDetailBean(
    val deliverTime: Long,//发货单创建时间
    val id: Int,
    val orderCode: String,//订单编号
    val orderCustomerName: String,//销售对象
    val orderState: Int,//订单状态：1未审核 ；2 未完成 ；3 部分完成 ；4 发货完 成 ； 5 关闭-人为操作 "
    val orderTime: Long,//订单日期
    val taskStatus: Int,//1-有效（默认）；2-无效(作废) ；已过期和已完成通过表头状 态是否部分完成、是否完成判断；
    val materialList: List<SalesDeliveryDetailMaterialList>//物料的集合
)
