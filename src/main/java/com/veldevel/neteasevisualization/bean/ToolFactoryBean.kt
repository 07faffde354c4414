package com.veldevel.neteasevisualization.bean

import java.io.Serializable

/**
 * description:刀具的工厂和库位信息
 */
data class ToolFactoryBean(
    val toolId: Int,
    val toolCode: String,
    val toolName: String,
    val factoryPositionCode: String
) : Serializable
