/*
 * Holds one maintenance work order's details as read-only values: ids, tool, Long timestamps,
 * executor, content, feedback, state codes and uploaded files.
 */
package com.veldevel.neteasevisualization.bean

/**
 * As a data class, equals and hashCode cover every field, with uploadFileList compared element by
 * element.
 */
data class MouldMaintenanceDetailBean(
    /**
     * 保养工单ID
     */
    val id: Int,
    val workOrderType: Int,
    val actualStartTime: Long,
    val workOrderCode: String,
    val toolCode: String,
    val toolName: String,
    val createTime: Long,
    val executeUserName: String,
    val content: String,
    val feedback: String,
    //工单状态
    val workOrderState: Int,
    //执行人员ID
    val executeUserId: Int,
    val uploadFileList: List<UploadImageInfoBean>,
)
