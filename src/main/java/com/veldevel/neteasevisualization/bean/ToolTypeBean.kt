/*
 * Immutable tool type record; its id is nullable, unlike subscriptionId and the timestamps.
 */
package com.veldevel.neteasevisualization.bean

data class ToolTypeBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long?,
    val isBase: Boolean,
    val isDeleted: Boolean,
    val subscriptionId: Long,
    val toolTypeName: String
)
