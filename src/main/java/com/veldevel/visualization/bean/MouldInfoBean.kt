/*
 * Immutable record of a tool's ids, code, name and specification.
 */
package com.veldevel.visualization.bean

data class MouldInfoBean(
    val id: Int,
    val toolId: Int,
    val toolCode: String,
    val toolName: String,
    val specification: String
)
