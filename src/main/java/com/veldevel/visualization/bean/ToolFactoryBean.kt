/*
 * Immutable record pairing a tool's id, code and name with a factory position code.
 */
package com.veldevel.visualization.bean

import java.io.Serializable

/**
 * Serializable, so instances can travel through Java object serialization.
 */
data class ToolFactoryBean(
    val toolId: Int,
    val toolCode: String,
    val toolName: String,
    val factoryPositionCode: String
) : Serializable
