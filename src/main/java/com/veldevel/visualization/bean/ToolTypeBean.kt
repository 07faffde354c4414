/*
 * Holds one tool type entry, whose id may be null.
 */
package com.veldevel.visualization.bean

data class ToolTypeBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long?,
    val isBase: Boolean,
    val isDeleted: Boolean,
    val subscriptionId: Long,
    val toolTypeName: String
)
