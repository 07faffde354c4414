package com.veldevel.neteasevisualization.data.model.bean

/**
 * One dictionary option: the name shown and the key sent back.
 */
data class CommonBean(
    val key: String,
    val name: String
)
