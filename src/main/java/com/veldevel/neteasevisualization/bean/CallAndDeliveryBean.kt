/*
 * Immutable record of one material call and its delivery, with times held as Long values.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only callState and deliveryState are nullable, so readers must handle null there; counts are
 * Strings.
 */
data class CallAndDeliveryBean(
    val id: Long,
    val splitCode: String,
    val procedureName: String,
    val materialCode: String,
    val materialName: String,
    val factoryModelName: String,
    val splitCount: String,
    val materialCount: String,
    val callUserName: String,//叫送人
    val distributionUserName: String,//配送人
    val callTime: Long,//呼叫时间
    val endTime: Long,//配送时间
    val callState: Int?,
    val deliveryState: Int?,
    val gmtCreate: Long,//创建时间
    val callUserId: Long,//呼叫人id
    val gmtModified: Long,
)
