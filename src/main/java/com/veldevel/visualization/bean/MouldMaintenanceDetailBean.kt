/*
 * Holds one work order's details as immutable fields: codes, tool, executing user, content,
 * feedback, state, timestamps as Long values and a mutable list of attached uploads.
 */
package com.veldevel.visualization.bean

data class MouldMaintenanceDetailBean(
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
    val workOrderState:Int,
    val executeUserId:Int,
    val uploadFileList: MutableList<UploadImageInfoBean>
)
