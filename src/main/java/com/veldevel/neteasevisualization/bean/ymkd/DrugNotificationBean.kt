package com.veldevel.neteasevisualization.bean.ymkd

/**
 *   desc: 药剂交接通知数据
 */
data class DrugNotificationBean(
    val id: Long,
    val roomId: Long,
    val roomName: String,
    val transferCont: String,
    val dateTime: String,
    val preparationCont: String,
    val operatorId: Long,
    val username: String,
    val gmtCreate: String,
    val status: Int
)
