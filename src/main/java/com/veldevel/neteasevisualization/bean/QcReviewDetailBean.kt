/*
 * Holds one review detail record as an immutable value, with equals, hashCode, toString and copy
 * generated from every constructor property.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Parameters defaulted to null may be omitted when constructing, while all others must be passed.
 * Properties typed Any? accept values of any type unchecked, and some counts are String? rather
 * than numbers.
 */
data class QcReviewDetailBean(
    val id: Long,
    val inspectType: Long,
    val productionBatchCode: String,
    val materialCode: String,
    val materialName: String,
    val itemType: Long,
    val procedureId: Long,
    val procedureName: String,
    val procedureRemark: String,
    val deviceCode: Any? = null,
    val userName: String,
    val operatorName: String,
    val status: Long,
    val checkDate: Any? = null,
    val inspectCount: Long,
    val spotCheckCount: Long? = null,
    val unQualifiedCount: Long? = null,
    val result: Int? = null,
    val checkItemList: Any? = null,
    val deviceName: String,
    val itemList: Any? = null,
    val inspectWay: Long,
    val scrappedCount: String? = null,
    val reworkCount: String? = null,
    val concessionCount: String? = null,
    val unqualifiedNames: String? = null,
    val unqualifiedReasons: Any? = null,
    val reviewStatus: Int
)
