/*
 * Holds one sales delivery order, its customer and times, and the materials it ships.
 */
package com.veldevel.neteasevisualization.bean

/**
 * orderState and taskStatus are Int codes listed in the notes beside them.
 */
data class SalesDeliveryDetailBean(
    val deliverTime:Long,
    val id:Int,
    val orderCode:String,
    val orderCustomerName:String,
    //    3	待发货
//    4	已发货
    val orderState:Int,
    val orderTime:Long,
    //    1	未领料
//    2	部分领料
//    3	全部领料
    val taskStatus:Int,
    val materialList:List<SalesDeliveryDetailMaterialList>
)
