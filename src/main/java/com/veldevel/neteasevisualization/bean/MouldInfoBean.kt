/*
 * Immutable record pairing a tool id and code with its name and specification.
 */
package com.veldevel.neteasevisualization.bean

data class MouldInfoBean (
        val id: Int,
        val toolId: Int,
        val toolCode: String,
        val toolName: String,
        val specification: String,
)
