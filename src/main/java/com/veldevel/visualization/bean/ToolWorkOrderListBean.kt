/*
 * Holds one tool work order entry: its codes, names, start time and deadline, state and type
 * numbers, plus nullable responsible, repair, creator and shutdown details, and four permission
 * flags.
 */
package com.veldevel.visualization.bean

/**
 * The can flags default to false and, as constructor vars, count in equals, hashCode and copy.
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
    /**
     * 创建人ID
     */
    val creatorId: Long?,
    /**
     * 维修单位ID
     */
    val repairOrganizationId: Long?,
    val repairUserId: Long?,
    val creatorOrganizationId: Long?,
    val repairStatus: Int?,
    val despatchType: Int?,
    /**
     * 是否停机的
     */
    val isShutDown: Boolean?,

    var canEdit: Boolean = false,
    var canAssign: Boolean = false,
    var canExecute: Boolean = false,
    var canCheck: Boolean = false,

)
