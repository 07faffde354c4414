/*
 * Holds one quality anomaly record as an immutable data class for a multi-type list adapter, which
 * chooses each row's layout from itemType, taken straight from handleType.
 */
package com.veldevel.neteasevisualization.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Being a data class gives value equality and copy over all constructor fields; counts and amounts
 * stay as strings, not parsed numbers.
 */
data class QualityAnomalyBean(
    val id: Long,
    val bizCode: String,
    val place: String,
    val submissionDate: String,
    val phenomenon: String,
    val supplier: String,
    val department: Long,
    val orderNo: String,
    val materialCode: String,
    val materialName: String,
    val specification: String,
    val principal: Long,
    val principalDepartmentId: Long,
    val principalDepartment: String,
    val batchQuantity: String,
    val samplingAmount: String,
    val unqualifiedQuantity: String,
    val description: String,
    val state: Int,
    val createUserId: Long,
    val createUserDepartment: String,
    val departmentName: String,
    val createTime: String,
    val modifiedTime: String,
    val checkLeader: Long,
    val operablePerson: List<Long>,
    val handleType: Int,
    val closedStatus: Int,
    val correctNo: String,
    val costAmount: String,
    val enableCorrect: Int,
    val imgUrl: String,
    val operatorDepartment: String,
    val suggestion: Int,
    val totalAmount: String,
    val operateTime: String,
    val notifyList: String
) :MultiItemEntity{
    /**
     * Computed on every read, so records with equal handleType share one view type.
     */
    override val itemType: Int
        get() = handleType
}
