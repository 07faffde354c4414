/*
 * Holds one tool work order entry: ids, codes, names, time values and integer state and type
 * codes; nullable fields may be absent.
 */
package com.veldevel.neteasevisualization.bean

/**
 * The can* flags start false and are mutable; data-class equality includes them.
 */
data class ToolWorkOrderListBean(
    val deadline: Long,
    val id: Long,
    val responsibleUserId: Long?,
    val responsibleUserName: String?,
    val specification: String?,
    val startTime: Long,
    val toolCode: String,
    val toolName: String,
    val workOrderCode: String,
    val workOrderState: Int,
    val workOrderType: Int,
    val creatorId: Long?,
    val repairOrganizationId: Long?,
    val repairUserId: Long?,
    val creatorOrganizationId: Long?,
    val repairStatus: Int?,
    val despatchType: Int?,
    val isShutDown: Boolean?,

    var canEdit: Boolean = false,
    var canAssign: Boolean = false,
    var canExecute: Boolean = false,
    var canCheck: Boolean = false,

)
